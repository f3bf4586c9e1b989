/*
 * Shows RefreshLayout's state as fixed text in a centred, padded TextView. Each state callback
 * just swaps the text. Position updates during a pull switch the text once the pull has reached
 * the header's height.
 */
package ixrilor.com.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text header of RefreshLayout: tells the user to pull, to release, or that it is refreshing.
 */
public class DefaultRefreshHeader extends TextView implements RefreshHeader {

    public DefaultRefreshHeader(Context context) {
        super(context);
        // The 16 dp of vertical padding, scaled by density, adds to the header's measured height,
        // which RefreshLayout uses as its refresh threshold.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        reset();
    }

    @Override
    public void onPositionChange(float totalPullOffsetPer, float totalPullOffset, float headerHeight, boolean finger, State state) {
        // Acts only in PULL; a ratio of 1 or more means the offset has reached the header height,
        // for example 120 px pulled over a 120 px header.
        if (state == State.PULL) {
            setText(totalPullOffsetPer >= 1 ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }

    @Override
    public void pull() {
        setText("下拉刷新");
    }

    @Override
    public void refreshing() {
        setText("正在刷新...");
    }

    @Override
    public void complete() {
        setText("刷新完成");
    }
}
