/*
 * Header contract: receives pull position updates with the current state, plus state-change calls.
 */
package ixrilor.com.refreshlayout;

public interface RefreshHeader {
    void onPositionChange(float totalPullOffsetPer, float totalPullOffset, float headerHeight, boolean finger, State state);
    void reset();
    void pull();
    void refreshing();
    void complete();
}
