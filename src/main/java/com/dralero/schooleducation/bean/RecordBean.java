package com.dralero.schooleducation.bean;

/**
 * Saved watch position of a video: vals is the position in milliseconds.
 */
public class RecordBean {

    private String code;
    private long vals;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getVals() {
        return vals;
    }

    public void setVals(long vals) {
        this.vals = vals;
    }
}
