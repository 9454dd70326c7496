/*
 * Wraps a list of KcBean items with code and msg strings read as "" when null.
 */
package com.dralero.schooleducation.bean.kc;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程收藏列表
 */
public class KcSkListBean {

    private String code;
    private String msg;
    private List<KcBean> data;

    public String getCode() {
        return code == null ? "":code;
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

    public List<KcBean> getData() {
        // A null data gives back a fresh, unstored empty list, so loops work but additions to it
        // are lost.
        return data==null?new ArrayList<KcBean>():data;
    }

    public void setData(List<KcBean> data) {
        this.data = data;
    }

}
