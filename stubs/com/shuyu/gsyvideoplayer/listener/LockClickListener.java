package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer (the fullscreen lock listener): told the new lock state after each
 * tap on the lock button.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
