/*
 * Stand-in for GSYVideoPlayer (the progress listener): called on every play tick with the played
 * percent, the buffered percent, the position and the duration (both in ms).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
