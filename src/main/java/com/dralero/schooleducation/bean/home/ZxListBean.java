/*
 * Maps a page reply of ZxBean rows; getCode, getMsg and getData never return null.
 */
package com.dralero.schooleducation.bean.home;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of ZxBean rows (news, messages, VIP courses).
 */
public class ZxListBean {

    private String code;
    private String msg;
    private List<ZxBean> data;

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

    public List<ZxBean> getData() {
        // A missing list gives a fresh empty list, so an empty page and a reply without data look
        // the same to callers.
        return data == null ? new ArrayList<ZxBean>() : data;
    }

    public void setData(List<ZxBean> data) {
        this.data = data;
    }
}
