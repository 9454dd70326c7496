/*
 * Maps the hot-search reply into DataBean rows that each carry one term in names.
 */
package com.dralero.schooleducation.bean.sc;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索 (shangcheng/hotss): the search terms of a book type.
 */
public class HotSearchBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        // Absent data gives a new empty list on each call, so nothing added to it stays.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String names;

        /**
         * A term missing from a row reads as "" rather than null.
         */
        public String getNames() {
            return names == null ? "" : names;
        }

        public void setNames(String names) {
            this.names = names;
        }
    }
}
