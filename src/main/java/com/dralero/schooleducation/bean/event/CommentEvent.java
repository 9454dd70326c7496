package com.dralero.schooleducation.bean.event;

/**
 * EventBus message between screens. code 3: user info changed; 4: refund changed; 5: course
 * bought; 200: a download finished, ms is the file name.
 */
public class CommentEvent {

    private int code;
    private String ms;

    public CommentEvent(int code) {
        this.code = code;
    }

    public CommentEvent(int code, String ms) {
        this.code = code;
        this.ms = ms;
    }

    public int getCode() {
        return code;
    }

    public String getMs() {
        return ms == null ? "" : ms;
    }
}
