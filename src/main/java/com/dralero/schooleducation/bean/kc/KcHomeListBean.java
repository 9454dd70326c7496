/*
 * Wraps a list of KcHomeBean entries with code and msg strings that read as "" when null.
 */
package com.dralero.schooleducation.bean.kc;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程首页
 */
public class KcHomeListBean {

    private String code;
    private String msg;
    private List<KcHomeBean> data;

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

    public List<KcHomeBean> getData() {
        // A null data yields a new empty list that is not kept, so adding to the result does not
        // change this object.
        return data == null ? new ArrayList<KcHomeBean>():data;
    }

    public void setData(List<KcHomeBean> data) {
        this.data = data;
    }
}
