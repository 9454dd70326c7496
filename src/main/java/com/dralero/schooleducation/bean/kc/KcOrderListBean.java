/*
 * Wraps a list of KcOrderBean records with code and msg strings read as "" when null.
 */
package com.dralero.schooleducation.bean.kc;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程订单列表
 */
public class KcOrderListBean {
    private String code;
    private String msg;
    private List<KcOrderBean> data;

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

    public List<KcOrderBean> getData() {
        // For a null data this returns a new empty list on each call without storing it, so
        // changes made to that list are dropped.
        return data==null?new ArrayList<KcOrderBean>():data;
    }

    public void setData(List<KcOrderBean> data) {
        this.data = data;
    }
}
