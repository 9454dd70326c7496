/*
 * Maps one row from several replies into a flat set of optional fields. Each endpoint sends only
 * some of them, so every string getter returns "" for a field that was left out, and isgm falls
 * back to 0.
 */
package com.dralero.schooleducation.bean.home;

/**
 * A news item, a message or a VIP course row: the endpoints share it and each fills its own
 * fields. count stays a String because it is shown with setText. isgm: 0 not bought.
 */
public class ZxBean {

    private String id;
    private String title;
    private String describe;//描述
    private String addtime;
    /**
     * An absent count reads as "", so setText gets an empty string and the label is blank.
     */
    private String count;//阅读数
    private String time;
    private String miaoshu;//描述
    /**
     * Holds HTML, so plain setText would show the tags as text; it needs an HTML-aware view to
     * render it.
     */
    private String msg;//消息内容（HTML）
    /**
     * Compare as text: "0".equals(getIsno()) is true only when there are unread messages, and an
     * absent flag reads as "" and so as nothing unread.
     */
    private String isno;//"0"：有未读消息
    private String newsid;
    private String pic;
    /**
     * An int, so a row without isgm keeps the default 0 and reads as not bought.
     */
    private int isgm;//是否已购买

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMiaoshu() {
        return miaoshu == null ? "" : miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsno() {
        return isno == null ? "" : isno;
    }

    public void setIsno(String isno) {
        this.isno = isno;
    }

    public String getNewsid() {
        return newsid == null ? "" : newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getIsgm() {
        return isgm;
    }

    public void setIsgm(int isgm) {
        this.isgm = isgm;
    }
}
