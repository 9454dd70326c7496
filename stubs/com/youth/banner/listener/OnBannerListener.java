/*
 * Stand-in for Banner 1.4.x (its page click listener): position is the 0-based image index.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
