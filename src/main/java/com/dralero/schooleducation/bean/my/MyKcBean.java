/*
 * Maps one course group whose getters never return null: a missing name reads as "" and a missing
 * list as a fresh empty list.
 */
package com.dralero.schooleducation.bean.my;

import com.dralero.schooleducation.bean.kc.KcBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程 group: a name and its courses.
 */
public class MyKcBean {

    private String name;
    private List<KcBean> list;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KcBean> getList() {
        return list == null ? new ArrayList<KcBean>() : list;
    }

    public void setList(List<KcBean> list) {
        this.list = list;
    }
}
