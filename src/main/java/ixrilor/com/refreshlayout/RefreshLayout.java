/*
 * Puts a header above a single content child and shifts both down by offset, so the header slides
 * into view as the content is pulled. Interception starts a drag only for a downward move past the
 * touch slop while the content cannot scroll up. onTouchEvent then turns the drag into offset at
 * half speed and, on release, either starts a refresh or springs back. state drives the header's
 * text through changeState and blocks new drags while LOADING. moveTo stores the offset and
 * requests layout, and onLayout places the children from it.
 */
package ixrilor.com.refreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container around one content child. Pulling the content down past the header's
 * height, or autoRefresh(), shows the header as refreshing and calls the listener; finishRefresh()
 * hides it again. The listener is called from the message queue, so one set right after
 * autoRefresh() still gets the call.
 */
public class RefreshLayout extends ViewGroup {

    /**
     * Ratio of finger travel to offset: a 200 px pull moves the content 100 px.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Lets the listener call be posted to the main thread's queue rather than made inline.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final DefaultRefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    /**
     * Current phase; LOADING blocks new drags as well as repeated autoRefresh calls.
     */
    private State state = State.RESET;
    /**
     * Pixels by which the header and content are pushed down; moveTo clamps it at zero.
     */
    private int offset;
    private float downY;
    /**
     * Set once a move counts as a pull; returning it from onInterceptTouchEvent gives the rest of
     * the gesture to this view's onTouchEvent.
     */
    private boolean dragging;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new DefaultRefreshHeader(context);
        // The header is added in the constructor, ahead of any inflated content, so content() has
        // to skip it rather than use a fixed index.
        addView(header);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void autoRefresh() {
        // Ignored while loading, so one refresh does not call the listener twice.
        if (state == State.LOADING) {
            return;
        }
        startRefresh();
    }

    public void finishRefresh() {
        // Hides the header at once by moving straight to offset zero, from whatever state it is
        // in.
        changeState(State.COMPLETE);
        moveTo(0, false);
        changeState(State.RESET);
    }

    private void startRefresh() {
        changeState(State.LOADING);
        // Before the first measure the header's measured height is 0, so its minimum height is
        // used to open it instead.
        moveTo(header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : header.getMinimumHeight(), false);
        // The listener field is read when the posted task runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    /**
     * Stores the new state first, then calls the header method for that phase; the switch has a
     * case for each of the four states.
     */
    private void changeState(State newState) {
        state = newState;
        switch (newState) {
            case RESET:
                header.reset();
                break;
            case PULL:
                header.pull();
                break;
            case LOADING:
                header.refreshing();
                break;
            case COMPLETE:
                header.complete();
                break;
        }
    }

    private void moveTo(int newOffset, boolean finger) {
        // Pulls that go back above the starting point are clamped to 0.
        offset = Math.max(0, newOffset);
        // The max with 1 keeps the division defined before the header is measured; the ratio then
        // equals the offset in pixels.
        int headerHeight = Math.max(1, header.getMeasuredHeight());
        header.onPositionChange(offset * 1f / headerHeight, offset, headerHeight, finger, state);
        // Layout is requested, not just a redraw, because the offset moves the children in
        // onLayout.
        requestLayout();
    }

    /**
     * Finds the content lazily and caches it: the loop keeps the last child that is not the
     * header, which is the content when there is one.
     */
    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != header) {
                    content = getChildAt(i);
                }
            }
        }
        return content;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets this view's own size from the specs; the children are then measured by hand
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The header gets the full inner width and an unbounded height, so it takes its natural
        // height from the text and padding.
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (content() != null) {
            // The content fills the inner area exactly; the offset only moves it in onLayout and
            // never shrinks it.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Both children hang from top: the header's bottom meets the content's top, so at offset 0
        // the header lies above the top padding.
        int top = getPaddingTop() + offset;
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        if (content() != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only when not loading, when the finger is more than the touch slop
                // below the down point, and when the content is absent or cannot scroll further
                // up.
                if (state != State.LOADING && ev.getY() - downY > touchSlop
                        && (content() == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
        }
        // Returning true takes the rest of the gesture from the content, which then gets a cancel
        // event.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the following
                // moves coming here.
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // While loading, moves are taken but ignored, so the header stays where it is.
                if (state == State.LOADING) {
                    return true;
                }
                // The first move enters PULL, so the header shows the pull text before any
                // position update arrives.
                if (state != State.PULL) {
                    changeState(State.PULL);
                }
                // The offset is measured from the down point, not added up: a finger 240 px below
                // downY gives an offset of 120.
                moveTo((int) ((event.getY() - downY) * DRAG_RATE), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == State.PULL) {
                    // Releasing at or past the header height refreshes; releasing at 100 px with a
                    // 120 px header springs back and resets.
                    if (offset >= header.getMeasuredHeight()) {
                        startRefresh();
                    } else {
                        moveTo(0, false);
                        changeState(State.RESET);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
