/*
 * Stand-in for GSYVideoPlayer (the player manager): only the back-from-fullscreen helper, which
 * looks for fullscreen players in the activity's window.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /** Takes every player in the activity's window out of fullscreen; true if one was in it. */
    public static boolean backFromWindowFull(Context context) {
        return context instanceof Activity && quit(((Activity) context).getWindow().getDecorView());
    }

    private static boolean quit(View view) {
        boolean quit = view instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) view).quitFullscreen();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                quit |= quit(group.getChildAt(i));
            }
        }
        return quit;
    }
}
