/*
 * Draws the adapter's items as a vertical column around currentItem and turns finger drags into a
 * pixel offset that shifts the drawn rows. onTouchEvent adds to that offset while the finger
 * moves. On release, settle() turns it into whole rows, updates currentItem, clears the offset and
 * notifies the listener. onDraw reads currentItem, offset and isLoop on every frame, so the
 * setters reset the offset and invalidate. In cyclic mode indices wrap around the item count;
 * otherwise rows past either end are skipped and the selection is clamped.
 */
package ixrilor.com.pickerview.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ixrilor.com.pickerview.adapter.WheelAdapter;
import ixrilor.com.pickerview.listener.OnItemSelectedListener;
import ixrilor.com.pickerview.model.IPickerViewData;

/**
 * A vertical wheel of text items. Dragging moves the items; on release the wheel settles on the
 * nearest item and tells the listener. The item in the middle is the current one.
 */
public class WheelView extends View {

    /**
     * Rows that fit in the measured height; onDraw also paints one more row past each edge, so
     * rows sliding in during a drag are already drawn.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row pitch in pixels, 36 dp times the density; it sets the row spacing, the centre band and
     * the drag distance that counts as one item.
     */
    private final float itemHeight;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop;
    /**
     * Item drawn at the centre when offset is zero; setCurrentItem and settle keep it within
     * 0..count-1 for the adapter they saw.
     */
    private int currentItem;
    /**
     * Drag distance in pixels since the last settle; positive when the finger moved down, which
     * brings earlier items towards the centre.
     */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only its own delta to offset.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and multiplied by density, so the wheel keeps the same physical
        // size on screens of any density.
        itemHeight = 36 * density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(18 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter may have another count, so the drag offset is dropped; currentItem is not
        // touched here.
        offset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** An index outside the items (such as -1 for "none chosen") selects the nearest item. */
    public void setCurrentItem(int currentItem) {
        // Clamps into range: with 10 items, -1 becomes 0 and 12 becomes 9. With no adapter or no
        // items, min gives -1 and max lifts it to 0.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        this.currentItem = Math.max(0, Math.min(currentItem, count - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Items implementing IPickerViewData supply their own text and others use toString. A null
     * item, such as an adapter's out-of-range answer, draws as an empty string.
     */
    private String label(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height asks for seven rows, so 7 × 36 dp, and
        // resolveSize lets an exact or a smaller spec win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        // The two divider lines frame the centre row, and they are drawn even when there are no
        // items.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        // Nine rows, i from -4 to 4, relative to currentItem.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (isLoop) {
                // The double modulo keeps negatives in range: with 5 items, index -2 gives (-2 % 5
                // + 5) % 5 = 3.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Only a row within half a row of the centre gets the larger dark paint, so the
            // highlight passes to the next item once a drag goes past half a row.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : textPaint;
            // drawText's y is the baseline, so subtracting half of descent plus ascent centres the
            // glyphs on y.
            canvas.drawText(label(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps parents such as a scrolling container from taking over the gesture once
                // the wheel is touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds only the delta since the previous event, then stores the new Y so the same
                // movement is not added twice.
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like release, so an interrupted gesture still settles on a
                // whole item.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the current item by the whole items dragged past and tells the listener.
     */
    private void settle() {
        int count = count();
        // Rounds to the nearest row: with a 100 px row, an offset of -160 gives round(1.6) = 2 and
        // the wheel moves on two items, while -40 gives 0 and it snaps back.
        int moved = Math.round(-offset / itemHeight);
        // Cleared before the empty check so that an empty wheel also comes back to rest.
        offset = 0;
        if (count == 0) {
            invalidate();
            return;
        }
        int index = currentItem + moved;
        if (isLoop) {
            index = ((index % count) + count) % count;
        } else {
            // Without cycling the move is clamped: with 3 items, currentItem 1 and moved 5, the
            // index becomes 2.
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        invalidate();
        // Runs after every release on a non-empty wheel, even when the index did not change.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
