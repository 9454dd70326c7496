/*
 * Wraps a response carrying a code, a message and a list of AddressBean.
 */
package com.dralero.schooleducation.bean.my;

import java.util.ArrayList;
import java.util.List;

public class AddressListBean {

    private String code;
    private String msg;
    private List<AddressBean> data;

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
     * When data is null, each call returns a new empty list, so items added to it are not kept;
     * use setData to store a list.
     */
    public List<AddressBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }

}
