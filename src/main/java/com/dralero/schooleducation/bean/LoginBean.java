/*
 * Holds the profile reply; the string getters turn null into "", but getData can return null.
 */
package com.dralero.schooleducation.bean;

/**
 * Reply carrying the user's profile: the login reply and myindex/mymsg.
 */
public class LoginBean {

    private String code;
    private String msg;
    private UserInfoBean data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when the reply carries no data object, so check it before reading uid or token.
     */
    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
