/*
 * Wraps a list of YearBean entries with code and msg strings read as "" when null.
 */
package com.dralero.schooleducation.bean.kc;

import java.util.ArrayList;
import java.util.List;

/**
 * 年份接口
 */
public class YearListBean {

    private String code;
    private String msg;
    private List<YearBean> data;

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

    public List<YearBean> getData() {
        // When data is null each call builds a new empty list that is never assigned back, so
        // callers can iterate without a null check but must use setData to keep additions.
        return data == null ? new ArrayList<YearBean>():data;
    }

    public void setData(List<YearBean> data) {
        this.data = data;
    }
}
