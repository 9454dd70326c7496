/*
 * Wraps a list reply: its code and msg plus the ZjlxBean rows. The getters give "" or an empty
 * list for null, so a missing data array reads as no rows.
 */
package com.dralero.schooleducation.bean.tk;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of ZjlxBean rows (courses, chapters, wrong questions, exams).
 */
public class ZjlxListBean {

    private String code;
    private String msg;
    private List<ZjlxBean> data;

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

    /**
     * The empty list is new on each call and not stored, so adding to it leaves the bean
     * unchanged.
     */
    public List<ZjlxBean> getData() {
        return data == null ? new ArrayList<ZjlxBean>() : data;
    }

    public void setData(List<ZjlxBean> data) {
        this.data = data;
    }
}
