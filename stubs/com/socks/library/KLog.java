/*
 * Stand-in for KLog (a logging helper): writes the app's debug messages to android.util.Log at
 * error level, under the tag "KLog" or the tag given.
 */
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void e(Object msg) {
        Log.e("KLog", String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        StringBuilder text = new StringBuilder();
        for (Object o : objects) {
            text.append(text.length() > 0 ? " " : "").append(o);
        }
        Log.e(tag, text.toString());
    }
}
