/*
 * Stand-in for GSYVideoPlayer (the standard video view): a plain FrameLayout with a thumb, a
 * title, a back, a start and a fullscreen button, that decodes nothing. While "playing" it
 * ticks every 500 ms on the main looper, advancing its position by the time elapsed since the
 * last tick, and reports it to the progress listener. With no decoder the length is unknown, so
 * every video lasts DURATION (10 minutes). Fullscreen is only a flag on this same view (the
 * screen's orientation is not touched).
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    /** The nominal length of every video, in ms. */
    public static final int DURATION = 10 * 60 * 1000;
    private static final int TICK = 500;
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2, DONE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView back;
    private final ImageView fullscreen;
    private final ImageView lock;
    protected final ImageView startButton;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;
    private GSYVideoProgressListener progressListener;
    private boolean needLockFull, full, locked;
    private int enlargeRes, shrinkRes;
    private String url, titleText;
    private long seekOnStart;
    private int state = IDLE;
    private int position;
    private long lastTick;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        back = addButton(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(48);
        params.topMargin = dp(10);
        addView(title, params);
        startButton = addButton(android.R.drawable.ic_media_play, Gravity.CENTER);
        startButton.setOnClickListener(v -> {
            if (state == PLAYING) onVideoPause();
            else if (state == PAUSED) onVideoResume(false);
            else startPlayLogic();
        });
        fullscreen = addButton(0, Gravity.BOTTOM | Gravity.END);
        lock = addButton(android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.START);
        lock.setVisibility(GONE);
        lock.setAlpha(0.5f);
        lock.setOnClickListener(v -> {
            // Locked, the start and fullscreen buttons ignore taps.
            locked = !locked;
            lock.setAlpha(locked ? 1f : 0.5f);
            startButton.setEnabled(!locked);
            fullscreen.setEnabled(!locked);
            if (lockClickListener != null) lockClickListener.onClick(v, locked);
        });
    }

    private ImageView addButton(int image, int gravity) {
        ImageView button = new ImageView(getContext());
        if (image != 0) button.setImageResource(image);
        addView(button, new LayoutParams(dp(40), dp(40), gravity));
        return button;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public ImageView getBackButton() {
        return back;
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    /** The fullscreen button's image outside fullscreen. */
    public void setEnlargeImageRes(int res) {
        enlargeRes = res;
        showFullscreenButton();
    }

    /** The fullscreen button's image in fullscreen. */
    public void setShrinkImageRes(int res) {
        shrinkRes = res;
        showFullscreenButton();
    }

    private void showFullscreenButton() {
        int res = full ? shrinkRes : enlargeRes;
        if (res != 0) fullscreen.setImageResource(res);
    }

    /** Shown in place of the video until it plays and again once it has ended. */
    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    /** Stops what was playing and takes a new video; nothing is downloaded, so cache is unused. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        halt(IDLE);
        position = 0;
        this.url = url;
        titleText = title;
        this.title.setText(title);
        show();
        return true;
    }

    /** Where the next startPlayLogic starts, in ms; used once. */
    public void setSeekOnStart(long msec) {
        seekOnStart = msec;
    }

    /** "Prepares" at once (onPrepared), then plays from the seek-on-start position. */
    public void startPlayLogic() {
        halt(IDLE);
        position = (int) Math.min(seekOnStart, DURATION);
        seekOnStart = 0;
        play();
        if (callBack != null) callBack.onPrepared(url, titleText, this);
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            halt(PAUSED);
            show();
        }
    }

    /** Plays on from where it paused (the position is kept, so seek makes no difference). */
    public void onVideoResume(boolean seek) {
        if (state == PAUSED) play();
    }

    public void release() {
        halt(IDLE);
        position = 0;
        show();
    }

    /** DURATION once a video has been started, 0 before. */
    public int getDuration() {
        return state == IDLE ? 0 : DURATION;
    }

    /** The position reached at the last tick, in ms. */
    public int getCurrentPositionWhenPlaying() {
        return position;
    }

    /** There is no separate fullscreen view here: the current player is always this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Marks this player fullscreen (with the lock button if asked for) and returns it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        full = true;
        lock.setVisibility(needLockFull ? VISIBLE : GONE);
        showFullscreenButton();
        return this;
    }

    /** Leaves fullscreen (unlocking) and tells onQuitFullscreen; false if it was not fullscreen. */
    public boolean quitFullscreen() {
        if (!full) return false;
        full = false;
        if (locked) lock.performClick();
        lock.setVisibility(GONE);
        showFullscreenButton();
        if (callBack != null) callBack.onQuitFullscreen(url, titleText, this);
        return true;
    }

    /** Landscape enters fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!full) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            quitFullscreen();
        }
    }

    private void play() {
        state = PLAYING;
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postAtTime(tick, lastTick + TICK);
        show();
    }

    private void halt(int newState) {
        handler.removeCallbacks(tick);
        state = newState;
    }

    private void tick() {
        long now = SystemClock.uptimeMillis();
        position = (int) Math.min(DURATION, position + now - lastTick);
        lastTick = now;
        show();
        // Nothing is streamed, so the buffer is reported full.
        if (progressListener != null) {
            progressListener.onProgress((int) ((long) position * 100 / DURATION), 100, position, DURATION);
        }
        if (state != PLAYING) return; // the listener paused or released it
        if (position >= DURATION) {
            halt(DONE);
            show();
            if (callBack != null) callBack.onAutoComplete(url, titleText, this);
        } else {
            handler.postAtTime(tick, now + TICK);
        }
    }

    private void show() {
        thumb.setVisibility(state == IDLE || state == DONE ? VISIBLE : GONE);
        startButton.setImageResource(state == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        onPlayProgress(position, getDuration());
    }

    /** Called whenever the position or the state changes; for subclasses that show progress. */
    protected void onPlayProgress(int position, int duration) {
    }
}
