/*
 * Stand-in for GSYVideoPlayer (the fullscreen lock listener): told the new lock state after each
 * tap on the lock button.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
