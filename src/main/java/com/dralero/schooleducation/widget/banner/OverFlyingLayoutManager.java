package com.dralero.schooleducation.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner layout manager: items of equal width in one horizontal row, scrolled so that one item
 * at a time sits in the centre. It tells which item is centred and how far it is off centre
 * (CenterScrollListener snaps with that and reports page changes to onPageChangeListener).
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public OnPageChangeListener onPageChangeListener;
    /* scrolled distance; 0 centres the first item */
    private int offset;
    private int itemWidth;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            offset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
        recycler.recycleView(first);
        offset = Math.min(offset, maxOffset());
        layoutItems(recycler);
    }

    private int maxOffset() {
        return (getItemCount() - 1) * itemWidth;
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int start = (getWidth() - itemWidth) / 2 - offset;
        for (int i = 0; i < getItemCount(); i++) {
            int left = start + i * itemWidth;
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, left, getPaddingTop(), left + itemWidth,
                    getPaddingTop() + getDecoratedMeasuredHeight(view));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            return 0;
        }
        int newOffset = Math.max(0, Math.min(maxOffset(), offset + dx));
        int consumed = newOffset - offset;
        offset = newOffset;
        layoutItems(recycler);
        return consumed;
    }

    /* the item nearest the centre */
    public int getCurrentPosition() {
        return itemWidth == 0 ? 0 : Math.round((float) offset / itemWidth);
    }

    /* the scroll that puts the current item exactly in the centre */
    public int getOffsetToCenter() {
        return getCurrentPosition() * itemWidth - offset;
    }

    public int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }
}
