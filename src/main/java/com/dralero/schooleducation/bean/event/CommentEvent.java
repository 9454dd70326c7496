package com.dralero.schooleducation.bean.event;

/**
 * EventBus message between screens. code 3: user info changed; 4: refund changed; 5: course
 * bought; 200: a download finished, msg is the file name.
 */
public class CommentEvent {

    private int code;
    private String msg;

    public CommentEvent(int code) {
        this.code = code;
    }

    public CommentEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
