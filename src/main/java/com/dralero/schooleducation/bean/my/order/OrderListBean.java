/*
 * Wraps a response carrying a code, a message and a list of OrderBean.
 */
package com.dralero.schooleducation.bean.my.order;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    private String code;
    private String msg;
    private List<OrderBean> data;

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
     * A null list yields a new empty list on each call; additions to it are not stored, so use
     * setData.
     */
    public List<OrderBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }

}
