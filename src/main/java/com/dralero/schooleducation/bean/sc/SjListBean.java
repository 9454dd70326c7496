/*
 * Wraps a response carrying a code, a message and a list of SjBean.
 */
package com.dralero.schooleducation.bean.sc;

import java.util.ArrayList;
import java.util.List;

public class SjListBean {

    private String code;
    private String msg;
    private List<SjBean> data;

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
     * A null list gives a new empty list on each call, so additions to it are not kept; use
     * setData.
     */
    public List<SjBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    public void setData(List<SjBean> data) {
        this.data = data;
    }

}
