/*
 * Maps the course category reply into DataBean rows of id and name; all getters return "" or an
 * empty list rather than null.
 */
package com.dralero.schooleducation.bean.kc;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类 (kecheng/course_cate): one tab per category.
 */
public class KcCateListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        // Returns a fresh empty list on each call when data is absent.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both fields read as "" when absent, so a row missing cate_name gives a blank tab label.
         */
        private String id;
        private String cate_name;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCate_name() {
            return cate_name == null ? "" : cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
