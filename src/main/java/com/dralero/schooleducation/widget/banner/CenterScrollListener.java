/*
 * Snaps a RecyclerView driven by OverFlyingLayoutManager so an item rests centered, and forwards
 * every scroll state to that manager's page listener. When an idle state finds the item off-center
 * it starts a corrective smooth scroll along the manager's orientation. Page selection is reported
 * on idle only when mAutoSet is still set or the offset is already zero.
 */
package com.dralero.schooleducation.widget.banner;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private boolean mAutoSet = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The cast throws ClassCastException for any other layout manager.
        OverFlyingLayoutManager layoutManager = (OverFlyingLayoutManager) recyclerView.getLayoutManager();

        OverFlyingLayoutManager.OnPageChangeListener listener = layoutManager.onPageChangeListener;
        if (listener != null) {
            listener.onPageScrollStateChanged(newState);
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mAutoSet) {
                if (listener != null) {
                    listener.onPageSelected(layoutManager.getCurrentPosition());
                }
                mAutoSet = false;
            } else {
                // For example, delta 40 on a horizontal manager calls smoothScrollBy(40, 0).
                int delta = layoutManager.getOffsetToCenter();
                if (delta != 0) {
                    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                        recyclerView.smoothScrollBy(0, delta);
                    } else {
                        recyclerView.smoothScrollBy(delta, 0);
                    }
                    mAutoSet = true;
                } else {
                    if (listener != null) {
                        listener.onPageSelected(layoutManager.getCurrentPosition());
                    }
                    mAutoSet = false;
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            mAutoSet = false;
        }
    }
}
