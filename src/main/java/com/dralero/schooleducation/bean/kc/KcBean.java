/*
 * Holds one item's values as mutable fields, each with a getter and setter and no other logic.
 * Setters store whatever they receive, including null, and the String getters swap a null for a
 * default only when read, so callers never get null back from them. Most String getters default to
 * the empty string; getJiage alone defaults to "0". The boolean isPlaying and the ints iskg and
 * times are primitives, so they read false or 0 until set.
 */
package com.dralero.schooleducation.bean.kc;

public class KcBean {

    public String getKcid() {
        // Null becomes the empty string only on read and the field itself stays null, so through
        // this getter an unset kcid cannot be told apart from one set to the empty string.
        return kcid == null ? "" : kcid;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    private String kcid;//课程id
    private String content;//课程描述或支付页面需要展示的字段
    private String is_goumai;//是否已经购买

    public String getContent() {
        return content == null ? "":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_goumai() {
        return is_goumai == null ? "":is_goumai;
    }

    public void setIs_goumai(String is_goumai) {
        this.is_goumai = is_goumai;
    }

    /**
     * Unlike the String fields, isPlaying has no null case: it starts false and changes only
     * through setPlaying, so every new instance reads as not playing.
     */
    private boolean isPlaying = false;
    /**
     * iskg starts at 0 and holds whatever int setIskg is given; nothing here limits its range.
     */
    private int iskg = 0;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getIskg() {
        return iskg;
    }

    public void setIskg(int iskg) {
        this.iskg = iskg;
    }

    private String id;
    private String bids;
    private String spid;
    private String kclistid;//课程列表ID
    private String title;
    private String addtimes;
    private String time;
    private String usid;
    /**
     * times is a primitive int, so an unset value reads as 0 and getTimes does no substitution,
     * unlike the String fields around it.
     */
    private int times;
    private String fmpic;
    private String jiage;
    private String issk;
    private String hcurl;

    public String getHcurl() {
        return hcurl == null ? "":hcurl;
    }

    public void setHcurl(String hcurl) {
        this.hcurl = hcurl;
    }

    public String getIssk() {
        return issk == null ? "":issk;
    }

    public void setIssk(String issk) {
        this.issk = issk;
    }

    public String getBids() {
        return bids == null ? "":bids;
    }

    public void setBids(String bids) {
        this.bids = bids;
    }

    public String getFmpic() {
        return fmpic == null ? "":fmpic;
    }

    public void setFmpic(String fmpic) {
        this.fmpic = fmpic;
    }

    public String getJiage() {
        // jiage is the only String here whose null default is "0" rather than empty, so a caller
        // that parses it as a number gets 0 for an unset value; a non-null value comes back
        // exactly as set, even if it is empty or not numeric.
        return jiage == null ? "0":jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getTitle() {
        return title == null ? "":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpid() {
        return spid == null ? "":spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getUsid() {
        return usid == null ? "":usid;
    }

    public void setUsid(String usid) {
        this.usid = usid;
    }
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getTime() {
        return time == null ? "":time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String jindu;//进度

    public String getJindu() {
        return jindu == null ? "":jindu;
    }

    public void setJindu(String jindu) {
        this.jindu = jindu;
    }

    public String getId() {
        return id == null ? "":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String kctitle;
    private String zjname;

    public String getKctitle() {
        return kctitle == null ? "":kctitle;
    }

    public void setKctitle(String kctitle) {
        this.kctitle = kctitle;
    }

    public String getZjname() {
        return zjname == null ? "":zjname;
    }

    public void setZjname(String zjname) {
        this.zjname = zjname;
    }

    public String getAddtimes() {
        return addtimes == null ? "":addtimes;
    }

    public void setAddtimes(String addtimes) {
        this.addtimes = addtimes;
    }

    private String spjj;//视频简介/内容
    private String sppdf;//视频对应的PDF文件

    public String getSpjj() {
        return spjj == null ? "":spjj;
    }

    public void setSpjj(String spjj) {
        this.spjj = spjj;
    }

    public String getSppdf() {
        return sppdf == null ? "":sppdf;
    }

    public void setSppdf(String sppdf) {
        this.sppdf = sppdf;
    }

    private String spwjm;//视频所带文件名
    private String spurl;//视频对应的视频链接

    public String getSpwjm() {
        return spwjm == null ? "":spwjm;
    }

    public void setSpwjm(String spwjm) {
        this.spwjm = spwjm;
    }

    public String getSpurl() {
        return spurl == null ? "":spurl;
    }

    public void setSpurl(String spurl) {
        this.spurl = spurl;
    }

    private String kcpic;

    public String getKcpic() {
        return kcpic == null ? "":kcpic;
    }

    public void setKcpic(String kcpic) {
        this.kcpic = kcpic;
    }

    public String getKclistid() {
        return kclistid == null ? "":kclistid;
    }

    public void setKclistid(String kclistid) {
        this.kclistid = kclistid;
    }
}
