/*
 * Tests the SimplePickView, DatePickView and TimePickView popups on a bare activity. Each test
 * shows the popup at the bottom and runs the main looper so that the wheels are laid out. Where a
 * selection has to change, the test drags a wheel with a synthetic down, move, up sequence. It
 * then presses the confirm text and checks what the dismiss listeners wrote into chosen.
 */
package ixrilor.com.pickerview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import ixrilor.com.pickerview.core.WheelView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickViewTest {

    private Activity activity;
    /**
     * Collects every listener's output in call order, so "深圳3" also shows that the text callback
     * runs before the index callback.
     */
    private final StringBuilder chosen = new StringBuilder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void show(ixrilor.com.pickerview.view.BaseView pickView) {
        pickView.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Idling the looper lets the popup lay out; until then the wheel height used by drag would
        // be zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void simplePickViewReturnsTheDraggedItemAsTextAndIndex() {
        SimplePickView pickView = new SimplePickView(activity);
        pickView.setWheelViewData(new ArrayList<>(Arrays.asList("北京", "上海", "广州", "深圳")));
        pickView.setItemIndex(1);
        pickView.setOnDialogDisMissListener(new SimplePickView.OnDialogDisMissListener() {
            @Override
            public void onDisMiss(String date) {
                chosen.append(date);
            }
        });
        pickView.setOnPickViewDisMissListener(new SimplePickView.OnPickViewDisMissListener() {
            @Override
            public void onDisMiss(int index) {
                chosen.append(index);
            }
        });
        show(pickView);
        WheelView wheelView = (WheelView) pickView.getContentView().findViewById(R.id.wheelView);
        // The drag moves up by two sevenths of the wheel height, taken here as two rows, so the
        // selection moves from index 1 to 3, "深圳".
        drag(wheelView, -wheelView.getHeight() / 7f * 2);

        pickView.getContentView().findViewById(R.id.textView_sure).performClick();
        assertEquals("深圳3", chosen.toString());
        // Confirming also dismisses the popup.
        assertEquals(false, pickView.isShowing());
    }

    @Test
    public void datePickViewKeepsTheDayWithinTheChosenMonth() {
        DatePickView pickView = new DatePickView(activity);
        // Day 31 is set in January. One row up on the month wheel picks February, which has 29
        // days in that leap year, so the day is clamped and the result is "2024-02-29".
        pickView.setDateData(new GregorianCalendar(2024, Calendar.JANUARY, 31).getTime());
        pickView.setOnDialogDisMissListener(new DatePickView.OnDateDialogDisMissListener() {
            @Override
            public void onDisMiss(String date) {
                chosen.append(date);
            }
        });
        show(pickView);
        WheelView monthWheel = (WheelView) pickView.getContentView().findViewById(R.id.wheelView_month);
        drag(monthWheel, -monthWheel.getHeight() / 7f);

        pickView.getContentView().findViewById(R.id.textView_sure).performClick();
        assertEquals("2024-02-29", chosen.toString());
    }

    @Test
    public void timePickViewJoinsPaddedHourAndMinute() {
        TimePickView pickView = new TimePickView(activity);
        // Without a drag, confirming returns the set time, with the hour 7 and the minute 5 each
        // padded to two digits.
        pickView.setTimeData(new GregorianCalendar(2024, Calendar.MAY, 1, 7, 5).getTime());
        pickView.setOnDialogDisMissListener(new TimePickView.OnTimeDialogDisMissListener() {
            @Override
            public void onDisMiss(String date) {
                chosen.append(date);
            }
        });
        show(pickView);
        pickView.getContentView().findViewById(R.id.textView_sure).performClick();
        assertEquals("07:05", chosen.toString());
    }

    /**
     * A negative distance drags upward, from the wheel's middle, at x 10 and 100 ms in total.
     */
    private static void drag(WheelView wheelView, float distance) {
        long time = SystemClock.uptimeMillis();
        float x = 10;
        float y = wheelView.getHeight() / 2f;
        wheelView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        wheelView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y + distance, 0));
        wheelView.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y + distance, 0));
    }
}
