/*
 * Pairs code and msg strings, read as "" when null, with one KcOrderBean payload that getData
 * returns as stored, so a null payload reaches callers unchanged and must be checked.
 */
package com.dralero.schooleducation.bean.kc;

public class KcOrderDetailBean {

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

    private String code;
    private String msg;

    public KcOrderBean getData() {
        return data;
    }

    public void setData(KcOrderBean data) {
        this.data = data;
    }

    private KcOrderBean data;
}
