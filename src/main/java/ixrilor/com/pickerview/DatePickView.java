/*
 * Shows a year, month and day wheel picker and reports the chosen date as a yyyy-MM-dd string.
 * setDateData seeds the wheels from a Date, or from the current time when given null, and attaches
 * handlers to the year and month wheels. Those handlers share currentYear and currentMonth: each
 * updates its own field and rebuilds the day wheel from getDaysOfMonth, so the day count follows
 * the selected pair. Confirm turns the three wheel indices back into numbers, notifies the
 * listener if one is set, and dismisses.
 */
package ixrilor.com.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import ixrilor.com.pickerview.adapter.NumericWheelAdapter;
import ixrilor.com.pickerview.core.WheelView;
import ixrilor.com.pickerview.listener.OnItemSelectedListener;
import ixrilor.com.pickerview.view.BaseView;

public class DatePickView extends BaseView {
    WheelView yearWheelPicker;
    WheelView monthWheelPicker;
    WheelView dayWheelPicker;
    TextView sureTextView;
    TextView cancelTextView;
    OnDateDialogDisMissListener mOnDateDialogDisMissListener;
    /**
     * Wheel ranges are years 1900 to 2100 and months 1 to 12; a wheel index is the value minus its
     * start, so index 0 is 1900 or January.
     */
    int startYear = 1900;
    int endYear = 2100;
    int startMonth = 1;
    int endMonth = 12;
    int startDay = 1;
    /**
     * The last selected year and month, kept in step by the two wheel handlers so that either
     * handler can compute the day count for the pair.
     */
    int currentYear = 1900;
    int currentMonth = 1;
    int currentDay = 1;

    public DatePickView(Context context) {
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
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.layout_date_pickview, null);
        setContentView(view);
        yearWheelPicker = (WheelView) view.findViewById(R.id.wheelView_year);
        monthWheelPicker = (WheelView) view.findViewById(R.id.wheelView_month);
        dayWheelPicker = (WheelView) view.findViewById(R.id.wheelView_day);
        sureTextView = (TextView) view.findViewById(R.id.textView_sure);
        cancelTextView = (TextView) view.findViewById(R.id.textView_cancel);
        yearWheelPicker.setCyclic(false);
        monthWheelPicker.setCyclic(false);
        dayWheelPicker.setCyclic(false);

        setListener();
    }

    public void setDateData(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;// Calendar.MONTH 从0开始计算
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);


        yearWheelPicker.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // The index is the year offset from startYear, so 2024 maps to index 124.
        yearWheelPicker.setCurrentItem(currentYear - startYear);

        monthWheelPicker.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
        monthWheelPicker.setCurrentItem(currentMonth - startMonth);

        // The day wheel runs from 1 to the month's length, so day d sits at index d - 1.
        dayWheelPicker.setAdapter(new NumericWheelAdapter(startDay, getDaysOfMonth(currentYear, currentMonth)));
        dayWheelPicker.setCurrentItem(currentDay - 1);

        yearWheelPicker.setOnItemSelectedListener(onItemSelectedListener_year);
        monthWheelPicker.setOnItemSelectedListener(onItemSelectedListener_month);
    }

    OnItemSelectedListener onItemSelectedListener_year = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            currentYear = startYear + index;
            int maxDay = getDaysOfMonth(currentYear, currentMonth);
            dayWheelPicker.setAdapter(new NumericWheelAdapter(startDay, maxDay));
            // Clamps a day past the new month's end: 29 February 2024 is index 28, and switching
            // the year to 2023 gives maxDay 28, so the index moves to 27, day 28.
            if (dayWheelPicker.getCurrentItem() > maxDay - 1) {
                dayWheelPicker.setCurrentItem(maxDay - 1);
            }
        }
    };

    OnItemSelectedListener onItemSelectedListener_month = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            currentMonth = startMonth + index;
            int maxDay = getDaysOfMonth(currentYear, currentMonth);
            // Same clamp for a month change: index 30 (day 31) moving to a 30-day month becomes
            // index 29, day 30.
            dayWheelPicker.setAdapter(new NumericWheelAdapter(startDay, maxDay));
            if (dayWheelPicker.getCurrentItem() > maxDay - 1) {
                dayWheelPicker.setCurrentItem(maxDay - 1);
            }
        }
    };

    private void setListener() {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer sb = new StringBuffer();
                // Adding 1 to the index gives the month and day because both start at 1, and
                // values below 10 get a leading zero, so indices 124, 2 and 4 give "2024-03-05".
                sb.append(yearWheelPicker.getCurrentItem() + startYear).
                        append("-").
                        append(monthWheelPicker.getCurrentItem() + 1 < 10 ? "0" + (monthWheelPicker.getCurrentItem() + 1) : (monthWheelPicker.getCurrentItem() + 1)).
                        append("-").
                        append(dayWheelPicker.getCurrentItem() + 1 < 10 ? "0" + (dayWheelPicker.getCurrentItem() + 1) : (dayWheelPicker.getCurrentItem() + 1));
                if (mOnDateDialogDisMissListener != null) {
                    mOnDateDialogDisMissListener.onDisMiss(sb.toString());
                }
                dismiss();
            }
        });
    }

    public void setOnDialogDisMissListener(OnDateDialogDisMissListener onDialogDisMissListener) {
        this.mOnDateDialogDisMissListener = onDialogDisMissListener;
    }

    public interface OnDateDialogDisMissListener {
        void onDisMiss(String date);
    }

    /**
     * Uses the Gregorian leap rule: February has 29 days in 2000 and 2024 and 28 in 1900 and 2023.
     * Any month number not in the two lists takes the February branch.
     */
    public static int getDaysOfMonth(int year, int month) {
        int days = 0;
        if (month == 1 || month == 3 || month == 5 || month == 7
                || month == 8 || month == 10 || month == 12) {
            days = 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            days = 30;
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))
                days = 29;
            else
                days = 28;
        }
        return days;
    }
}
