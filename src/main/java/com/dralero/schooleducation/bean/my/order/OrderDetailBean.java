/*
 * Wraps a response carrying a code, a message and a single OrderBean.
 */
package com.dralero.schooleducation.bean.my.order;

public class OrderDetailBean {

    private String code;
    private String msg;
    private OrderBean data;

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
     * Unlike code and msg, a missing order is returned as null, so callers must check before use.
     */
    public OrderBean getData() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }
}
