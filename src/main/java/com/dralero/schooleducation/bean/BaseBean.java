package com.dralero.schooleducation.bean;

/**
 * The common reply {code, msg, data}. data stays untyped: callers cast it to String where the
 * server sends text there (an uploaded file name, an order id, an Alipay order string, a URL).
 */
public class BaseBean {

    private String code;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
