/*
 * Shows an hour and minute wheel picker and reports the choice as an HH:mm string. setTimeData
 * takes the hour and minute from a Date, or from the current time when given null, then fills both
 * wheels with zero-padded labels and selects them. Confirm reads the displayed labels back from
 * the adapters and joins them with a colon before notifying the listener and dismissing.
 */
package ixrilor.com.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ixrilor.com.pickerview.adapter.ArrayWheelAdapter;
import ixrilor.com.pickerview.core.WheelView;
import ixrilor.com.pickerview.view.BaseView;

public class TimePickView extends BaseView {

    WheelView hourWheelPicker;
    WheelView minuteWheelPicker;
    TextView sureTextView;
    TextView cancelTextView;

    OnTimeDialogDisMissListener mOnTimeDialogDisMissListener;
    /**
     * Label ranges for the wheels, inclusive at both ends, giving 24 hours and 60 minutes.
     */
    int startHour = 0;
    int endHour = 23;
    int startMinute = 0;
    int endMinute = 59;
    int currentHour = 0;
    int currentMinute = 0;

    public TimePickView(Context context) {
        super(context);
        initAttrs();
    }

    private void initAttrs() {
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setBackgroundDrawable(new BitmapDrawable());
    }


    @Override
    public void initView() {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.layout_time_pickview, null);
        setContentView(view);
        hourWheelPicker = (WheelView) view.findViewById(R.id.wheelView_hour);
        minuteWheelPicker = (WheelView) view.findViewById(R.id.wheelView_minute);
        sureTextView = (TextView) view.findViewById(R.id.textView_sure);
        cancelTextView = (TextView) view.findViewById(R.id.textView_cancel);
        hourWheelPicker.setCyclic(false);
        minuteWheelPicker.setCyclic(false);

        setListener();
    }

    public void setTimeData(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        // HOUR_OF_DAY gives 0 to 23, which matches the 24-hour labels.
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        hourWheelPicker.setAdapter(new ArrayWheelAdapter<>(getHourData()));
        // The hour and minute are used directly as indices, which works only because both label
        // lists start at 0; a nonzero startHour or startMinute would need that offset subtracted.
        hourWheelPicker.setCurrentItem(currentHour);

        minuteWheelPicker.setAdapter(new ArrayWheelAdapter<>(getMinuteData()));
        minuteWheelPicker.setCurrentItem(currentMinute);
    }

    /**
     * Produces two-digit labels from startHour to endHour inclusive: 7 becomes "07" and 13 stays
     * "13".
     */
    private ArrayList<String> getHourData() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = startHour; i <= endHour; i++) {
            String str = "";
            if (i < 10) {
                str = "0" + i;
            } else {
                str = "" + i;
            }
            list.add(str);
        }
        return list;
    }

    /**
     * Same padding for minutes, giving "00" through "59".
     */
    private ArrayList<String> getMinuteData() {

        ArrayList<String> list = new ArrayList<>();
        for (int i = startMinute; i <= endMinute; i++) {
            String str = "";
            if (i < 10) {
                str = "0" + i;
            } else {
                str = "" + i;
            }
            list.add(str);
        }
        return list;
    }

    private void setListener() {
        cancelTextView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer sb = new StringBuffer();
                // Reads the labels rather than the indices, so the padding carries through: hour 9
                // and minute 5 give "09:05".
                sb.append(String.valueOf(hourWheelPicker.getAdapter().getItem(hourWheelPicker.getCurrentItem()))).
                        append(":").
                        append(String.valueOf(minuteWheelPicker.getAdapter().getItem(minuteWheelPicker.getCurrentItem())));
                if (mOnTimeDialogDisMissListener != null) {
                    mOnTimeDialogDisMissListener.onDisMiss(sb.toString());
                }
                dismiss();
            }
        });
    }


    public void setOnDialogDisMissListener(OnTimeDialogDisMissListener onDialogDisMissListener) {
        this.mOnTimeDialogDisMissListener = onDialogDisMissListener;
    }

    public interface OnTimeDialogDisMissListener {
        void onDisMiss(String date);
    }
}
