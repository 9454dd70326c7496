/*
 * Stand-in for OkGo 3.x (the request library): a download's state, handed to downloadProgress on
 * the main thread.
 */
package com.lzy.okgo.model;

public class Progress {
    // This stand-in reports only LOADING and FINISH.
    public static final int LOADING = 10;
    public static final int FINISH = 11;
    public static final int NONE = -1;
    public static final int WAITING = -2;
    public static final int PAUSE = -3;
    public static final int ERROR = -4;

    public int status;
}
