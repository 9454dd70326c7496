package com.dralero.schooleducation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dralero.schooleducation.util.TimeUtils;

/**
 * The course video player: the standard player plus a progress row along its bottom (played
 * time / total time and a bar), hidden until the screen shows it through getProgressCv().
 * The bar only shows progress; it does not seek.
 */
public class SampleVideo extends StandardGSYVideoPlayer {
    private final LinearLayout progressCv;
    private final TextView tvTime;
    private final ProgressBar progressBar;

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressCv = new LinearLayout(context);
        progressCv.setGravity(Gravity.CENTER_VERTICAL);
        progressCv.setVisibility(GONE);
        tvTime = new TextView(context);
        tvTime.setTextColor(Color.WHITE);
        progressCv.addView(tvTime);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(DURATION);
        progressCv.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Leaves room for the fullscreen button in the bottom right corner.
        params.rightMargin = getFullscreenButton().getLayoutParams().width;
        addView(progressCv, params);
        onPlayProgress(0, 0);
    }

    public View getProgressCv() {
        return progressCv;
    }

    /** Visibility (View.VISIBLE, GONE...) of the controls over the video: start and fullscreen. */
    public void setIsVisible(int visibility) {
        startButton.setVisibility(visibility);
        getFullscreenButton().setVisibility(visibility);
    }

    @Override
    protected void onPlayProgress(int position, int duration) {
        tvTime.setText(TimeUtils.convertSecToTimeString(position / 1000) + "/" + TimeUtils.convertSecToTimeString(duration / 1000));
        progressBar.setProgress(position);
    }
}
