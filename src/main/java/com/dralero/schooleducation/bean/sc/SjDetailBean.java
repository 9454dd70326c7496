/*
 * Wraps a response carrying a code, a message and a single SjBean.
 */
package com.dralero.schooleducation.bean.sc;

public class SjDetailBean {

    private String code;
    private String msg;
    private SjBean data;

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no item is stored, unlike the code and msg getters.
     */
    public SjBean getData() {
        return data;
    }

    public void setData(SjBean data) {
        this.data = data;
    }
}
