/*
 * Maps one banner or category row, and each getter turns a missing value into "". A caller that
 * branches with "1".equals(getType()) therefore sends an absent type to neither the article case
 * nor the course case.
 */
package com.dralero.schooleducation.bean.home;

/**
 * A banner, a home category or a shop category. Banner: banner is the picture, type "1" opens
 * title/detail/time as an article, type "2" opens course kcid. Category: type, title and icon.
 */
public class BannerBean {

    private String id;
    private String banner;
    private String type;
    private String title;
    private String detail;
    private String time;
    /**
     * Meaningful for type "2" banners; a row without it returns "" here, never null.
     */
    private String kcid;
    /**
     * Category rows show icon where banner rows show banner; whichever one the reply lacks reads
     * as "".
     */
    private String icon;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBanner() {
        return banner == null ? "" : banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getKcid() {
        return kcid == null ? "" : kcid;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
