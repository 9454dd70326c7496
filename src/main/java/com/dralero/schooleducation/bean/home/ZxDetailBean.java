package com.dralero.schooleducation.bean.home;

/**
 * A reply whose data is one ZxBean (a message, the announcement, the home picture, the unread
 * flag).
 */
public class ZxDetailBean {

    private String code;
    private ZxBean data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ZxBean getData() {
        return data;
    }

    public void setData(ZxBean data) {
        this.data = data;
    }
}
