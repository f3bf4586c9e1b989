/*
 * Tests RefreshLayout's auto refresh and its pull to refresh by counting calls to onRefresh. setUp
 * places the layout with one child view as a full-screen activity content and runs the looper so
 * it is measured. The pull helper feeds touch events in ten steps and then idles the looper so
 * that posted work runs.
 */
package ixrilor.com.refreshlayout;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {

    private RefreshLayout refreshLayout;
    private int refreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new RefreshLayout(activity);
        // The empty child stands in as the layout's content, which the pull moves.
        refreshLayout.addView(new View(activity));
        activity.setContentView(refreshLayout, new FrameLayout.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final RefreshLayout.OnRefreshListener listener = new RefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshes++;
        }
    };

    @Test
    public void autoRefreshReachesAListenerSetAfterIt() {
        // The screens call autoRefresh() in initView(), before setListener().
        refreshLayout.autoRefresh();
        // A second autoRefresh while one is already pending adds no call, as the count of 1 shows.
        refreshLayout.autoRefresh();
        // The listener is set after the calls; it is still reached when the looper runs, because
        // the refresh is delivered later.
        refreshLayout.setRefreshListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes);

        // finishRefresh ends the running refresh, so the next autoRefresh fires again and the
        // count becomes 2.
        refreshLayout.finishRefresh();
        refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, refreshes);
    }

    @Test
    public void pullingDownPastTheHeaderRefreshes() {
        refreshLayout.setRefreshListener(listener);
        // 40 px is too short to trigger a refresh; 600 px is enough.
        pull(40);
        assertEquals("a short pull only springs back", 0, refreshes);
        pull(600);
        assertEquals(1, refreshes);
    }

    /**
     * For example, a distance of 40 moves 4 px per step, 10 ms apart, and releases at y 140 after
     * 200 ms.
     */
    private void pull(float distance) {
        long time = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 1; step <= 10; step++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 100, 100 + distance * step / 10, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
