/*
 * Pairs a code and msg string, each read back as the empty string when null, with one KcDetailBean
 * payload; getData returns the stored object unchanged, so callers must check it for null.
 */
package com.dralero.schooleducation.bean.kc;

public class KcDetail2Bean {
    private String code;

    public String getCode() {
        return code == null ? "":code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;
    private KcDetailBean data;

    public KcDetailBean getData() {
        return data;
    }

    public void setData(KcDetailBean data) {
        this.data = data;
    }
}
