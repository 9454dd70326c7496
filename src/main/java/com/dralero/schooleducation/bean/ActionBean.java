package com.dralero.schooleducation.bean;

/**
 * Reply of an action whose only result is its code (saving the watch position).
 */
public class ActionBean {

    private String code;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
