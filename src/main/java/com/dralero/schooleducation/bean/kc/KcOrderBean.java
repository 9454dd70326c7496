/*
 * Holds the fields of one order record as plain Strings with getters and setters and no other
 * logic. Every getter, getJiage included, turns a null field into the empty string, and setters
 * store values unchanged.
 */
package com.dralero.schooleducation.bean.kc;

/**
 * 课程订单
 */
public class KcOrderBean {
    private String pingz; //凭证

    public String getContent() {
        return content == null ? "":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content; //description
    public String getPingz() {
        return pingz == null ? "":pingz;
    }

    public void setPingz(String pingz) {
        this.pingz = pingz;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKcid() {
        return kcid==null?"":kcid;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public String getState() {
        return state==null?"":state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZftime() {
        // zftime is kept as an unparsed String; a null reads as "", so an unset time cannot be
        // told apart from one explicitly set to the empty string.
        return zftime==null?"":zftime;
    }

    public void setZftime(String zftime) {
        this.zftime = zftime;
    }

    public String getUsersid() {
        return usersid==null?"":usersid;
    }

    public void setUsersid(String usersid) {
        this.usersid = usersid;
    }

    public String getKcddh() {
        return kcddh==null?"":kcddh;
    }

    public void setKcddh(String kcddh) {
        this.kcddh = kcddh;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJiage() {
        // Unlike KcBean and KcDetailBean, which read a null jiage as "0", this getter returns "",
        // so a caller that parses the price as a number must handle the empty string; for example
        // Integer.parseInt("") throws NumberFormatException.
        return jiage==null?"":jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getNianfen() {
        return nianfen==null?"":nianfen;
    }

    public void setNianfen(String nianfen) {
        this.nianfen = nianfen;
    }

    public String getFmpic() {
        return fmpic==null?"":fmpic;
    }

    public void setFmpic(String fmpic) {
        this.fmpic = fmpic;
    }

    private String id ; //订单id
    private String kcid; //课程id
    private String state; //订单状态

    public String getZftype() {
        return zftype==null?"":zftype;
    }

    public void setZftype(String zftype) {
        this.zftype = zftype;
    }

    private String zftype; //支付方式
    private String zftime; //支付时间
    private String usersid; //用户id
    private String kcddh; //课程订单号
    private String title; //课程标题
    private String jiage;//课程价格
    private String nianfen;//年份
    private String fmpic;//课程封面图
}
