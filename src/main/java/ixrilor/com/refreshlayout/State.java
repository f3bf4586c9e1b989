/*
 * Four refresh states; RefreshHeader.onPositionChange receives the current one.
 */
package ixrilor.com.refreshlayout;

public enum State {
    RESET, PULL, LOADING, COMPLETE
}
