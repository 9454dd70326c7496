/*
 * Maps one page of LnztBean past papers with the reply's code and message; no getter returns null.
 */
package com.dralero.schooleducation.bean.tk;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of past papers (Tiku/lnztlist).
 */
public class LnztListBean {

    private String code;
    private String msg;
    private List<LnztBean> data;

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

    public List<LnztBean> getData() {
        // Absent data gives a fresh empty list, so an empty page and a reply with no data look
        // alike.
        return data == null ? new ArrayList<LnztBean>() : data;
    }

    public void setData(List<LnztBean> data) {
        this.data = data;
    }
}
