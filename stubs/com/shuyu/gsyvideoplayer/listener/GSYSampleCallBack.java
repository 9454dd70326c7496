/*
 * Stand-in for GSYVideoPlayer (the player's event callback): empty handlers that a screen
 * overrides. The player passes the url, then the title and the player itself.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
