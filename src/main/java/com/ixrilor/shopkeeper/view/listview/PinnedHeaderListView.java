/*
 * Draws a copy of the current section's header over the top of a list fed by a
 * SectionedBaseAdapter, and maps clicks to a section and a row. After the children are drawn,
 * dispatchDraw finds the section of the first visible position, builds or reuses the header view
 * from the adapter, measures and lays it out to the padded width, and draws it, pushed up as the
 * next header approaches. The nested click listener reads the adapter stored by
 * setAdapter(SectionedBaseAdapter), so it works only on this class with an adapter set that way.
 */
package com.ixrilor.shopkeeper.view.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 分组列表：当前组的组头固定在顶部，点击分别报告组头和组内的行
 */
public class PinnedHeaderListView extends ListView {

    private SectionedBaseAdapter adapter;
    private View pinnedHeader;
    /**
     * Set to -1 when no header is cached. Together with pinnedHeader it forms the cache that is
     * reused while the top section stays the same.
     */
    private int pinnedSection = -1;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int rawPosition, long id) {
            SectionedBaseAdapter adapter = ((PinnedHeaderListView) adapterView).adapter;
            int section = adapter.getSectionForPosition(rawPosition);
            int position = adapter.getPositionInSectionForPosition(rawPosition);
            // A position of -1 marks the section's header row. With sections of 2 and 3 rows, raw
            // position 3 is section 1's header and raw position 4 is its row 0.
            if (position == -1) {
                onSectionClick(adapterView, view, section, id);
            } else {
                onItemClick(adapterView, view, section, position, id);
            }
        }

        public abstract void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }

    public void setAdapter(SectionedBaseAdapter adapter) {
        this.adapter = adapter;
        // Clearing the cache stops a header built from the previous adapter being drawn for the
        // new one.
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null || getChildCount() == 0 || adapter.getCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        int section = adapter.getSectionForPosition(first);
        // No pinned copy is needed when the top row is itself a header lying fully in view. A
        // negative section means the first position lies past all of the adapter's sections.
        if (section < 0 || (adapter.isSectionHeader(first) && getChildAt(0).getTop() >= 0)) {
            return;
        }
        if (section != pinnedSection || pinnedHeader == null) {
            // Asks the adapter for a header only when the top section changes or nothing is
            // cached; otherwise the cached view is redrawn each frame.
            pinnedHeader = adapter.getSectionHeaderView(section, section == pinnedSection ? pinnedHeader : null, this);
            pinnedSection = section;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // An exact padded width and an unspecified height let the header take its natural height.
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedHeader.layout(0, 0, width, pinnedHeader.getMeasuredHeight());
        // 下一组的组头把固定的组头推上去
        float offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (adapter.isSectionHeader(first + i)) {
                // The offset is the next header's top minus the pinned height, capped at 0. With a
                // 40 px header and the next header at top 25, the copy moves up 15 px; at a top of
                // 40 or more it stays put.
                offset = Math.min(0, getChildAt(i).getTop() - pinnedHeader.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        // Shifts by the left padding so the copy lines up with the rows; the top padding is not
        // added.
        canvas.translate(getPaddingLeft(), offset);
        pinnedHeader.draw(canvas);
        canvas.restore();
    }
}
