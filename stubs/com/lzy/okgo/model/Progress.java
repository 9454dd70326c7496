/*
 * Stand-in for OkGo 3.x (the request library): a snapshot of a download's progress, handed to
 * downloadProgress on the main thread.
 */
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public float fraction;   // 0..1, 0 while the total size is unknown
    public long currentSize; // bytes written so far
    public long totalSize;   // bytes announced by the server, -1 when unknown
    public int status;
}
