/*
 * Holds one item record with picture, text, title, price, zuoze and description fields, all
 * strings. Every getter maps null to "" except getJiage, which maps null to "0".
 */
package com.dralero.schooleducation.bean.sc;

public class SjBean {
    /**
     * pic and text sit apart from the record fields below and have their own accessors.
     */
    private String pic;
    private String text;

    private String id;
    private String pics;
    private String sptitle;
    private String jiage;
    private String zuoze;
    private String miaoshu;

    public String getPic() {
        return pic==null?"":pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text==null?"":text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPics() {
        return pics==null?"":pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getSptitle() {
        return sptitle==null?"":sptitle;
    }

    public void setSptitle(String sptitle) {
        this.sptitle = sptitle;
    }

    /**
     * A missing price reads as "0" instead of "", so the getter never returns an empty string for
     * a null field; a stored "" is still returned as "".
     */
    public String getJiage() {
        return jiage==null?"0":jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getZuoze() {
        return zuoze==null?"":zuoze;
    }

    public void setZuoze(String zuoze) {
        this.zuoze = zuoze;
    }

    public String getMiaoshu() {
        return miaoshu==null?"":miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }
}
