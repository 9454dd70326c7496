/*
 * Stand-in for FlycoTabLayout (its tab selection listener): onTabSelect when another tab is
 * chosen, onTabReselect when the current one is clicked again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
