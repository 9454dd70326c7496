/*
 * Maps the hot-book reply into type groups, with getters that never return null so callers can
 * iterate without checks.
 */
package com.dralero.schooleducation.bean;

import com.dralero.schooleducation.bean.sc.SjBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot books of the shop (shangcheng/hotsp), grouped by type: each group has a type name and its
 * books.
 */
public class HotProBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        // A missing list gives a new empty list on every call, so items added to the returned list
        // are not kept in the bean.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type_name;
        private List<SjBean> list;

        public String getType_name() {
            return type_name == null ? "" : type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * Follows the same null rule as getData: a group with no books gives an empty list that
         * the bean does not keep.
         */
        public List<SjBean> getList() {
            return list == null ? new ArrayList<SjBean>() : list;
        }

        public void setList(List<SjBean> list) {
            this.list = list;
        }
    }
}
