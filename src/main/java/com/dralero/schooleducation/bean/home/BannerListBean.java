/*
 * Maps any of the list replies that share the {code, data} shape and hold BannerBean rows; getData
 * never returns null.
 */
package com.dralero.schooleducation.bean.home;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of banners or categories (index/bannerlsit, index/category, index/startpic,
 * Shangcheng/scbanner, shangcheng/sptype_list).
 */
public class BannerListBean {

    private String code;
    private List<BannerBean> data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<BannerBean> getData() {
        // A missing list gives a fresh empty list on each call, so anything added to it is lost.
        return data == null ? new ArrayList<BannerBean>() : data;
    }

    public void setData(List<BannerBean> data) {
        this.data = data;
    }
}
