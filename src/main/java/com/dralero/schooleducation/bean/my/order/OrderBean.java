/*
 * Holds one order record with goods, payment, shipping, receipt and refund fields. Almost every
 * getter turns a null field into "", and getTkpz turns a null list into an empty list, so callers
 * cannot tell an unset value from an empty one. Only state and outstate are ints, and both read as
 * 0 until set.
 */
package com.dralero.schooleducation.bean.my.order;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单实体类
 */
public class OrderBean {
    private String id;//订单id
    private String spid;//商品id
    private String sliang;//购买商品数量
    /**
     * A primitive int, so it reads 0 when never set; 0 cannot be told apart from an explicit zero
     * state.
     */
    private int state;//状态
    /**
     * The fields from here to shdz have no stored-null handling beyond their getters, which return
     * "" for null.
     */
    private String pingz;
    private String zftime;
    private String userid;
    private String scddh;
    private String zftype;//支付方式
    private String spjj;
    private String spzz;
    private String sptitle;
    private String sppic;//商品图片
    private String jiner;
    private String jiage;
    private String shid;//收货地址id
    private String tktype;//退货类型
    private String tkyy;//退款原因
    private String tksm;//退款说明
    /**
     * The only list field; its getter never returns null.
     */
    private List<String> tkpz;//退款凭证
    private String ddtime;//订单时间
    private String tktime;//退款申请时间
    private String tkbh;
    private String shr;
    private String shdh;
    private String shdz;
    private String kddh;//快递单号
    private String kdmc;//快递名称
    private String fhtime;//发货时间
    /**
     * The explicit 0 matches the int default, so getOutstate returns 0 until setOutstate is
     * called.
     */
    private int outstate = 0;//退款状态
    private String tkwl;//退款物流公司
    private String tkdh;//退款物流单号

    private String btgyy;//不通过原因
    private String qrshtime;

    /**
     * Returns "" rather than null when no reason is stored, so a caller can use it as display text
     * without a null check.
     */
    public String getBtgyy() {
        return btgyy==null?"":btgyy;
    }

    public void setBtgyy(String btgyy) {
        this.btgyy = btgyy;
    }

    /**
     * Returns the plain int with no null mapping, unlike the string getters around it.
     */
    public int getOutstate() {
        return outstate;
    }

    public void setOutstate(int outstate) {
        this.outstate = outstate;
    }

    public String getTkwl() {
        return tkwl==null?"":tkwl;
    }

    public void setTkwl(String tkwl) {
        this.tkwl = tkwl;
    }

    public String getTkdh() {
        return tkdh==null?"":tkdh;
    }

    public void setTkdh(String tkdh) {
        this.tkdh = tkdh;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpid() {
        return spid==null?"":spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getSliang() {
        return sliang==null?"":sliang;
    }

    public void setSliang(String sliang) {
        this.sliang = sliang;
    }

    /**
     * Same rule as outstate: 0 both when unset and when set to zero.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPingz() {
        return pingz==null?"":pingz;
    }

    public void setPingz(String pingz) {
        this.pingz = pingz;
    }

    public String getZftime() {
        return zftime==null?"":zftime;
    }

    public void setZftime(String zftime) {
        this.zftime = zftime;
    }

    public String getUserid() {
        return userid==null?"":userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getScddh() {
        return scddh==null?"":scddh;
    }

    public void setScddh(String scddh) {
        this.scddh = scddh;
    }

    public String getZftype() {
        return zftype==null?"":zftype;
    }

    public void setZftype(String zftype) {
        this.zftype = zftype;
    }

    public String getSpjj() {
        return spjj==null?"":spjj;
    }

    public void setSpjj(String spjj) {
        this.spjj = spjj;
    }

    public String getSpzz() {
        return spzz==null?"":spzz;
    }

    public void setSpzz(String spzz) {
        this.spzz = spzz;
    }

    public String getSptitle() {
        return sptitle==null?"":sptitle;
    }

    public void setSptitle(String sptitle) {
        this.sptitle = sptitle;
    }

    public String getSppic() {
        return sppic==null?"":sppic;
    }

    public void setSppic(String sppic) {
        this.sppic = sppic;
    }

    public String getJiner() {
        return jiner==null?"":jiner;
    }

    public void setJiner(String jiner) {
        this.jiner = jiner;
    }

    public String getJiage() {
        return jiage==null?"":jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getShid() {
        return shid==null?"":shid;
    }

    public void setShid(String shid) {
        this.shid = shid;
    }

    public String getTktype() {
        return tktype==null?"":tktype;
    }

    public void setTktype(String tktype) {
        this.tktype = tktype;
    }

    public String getTkyy() {
        return tkyy==null?"":tkyy;
    }

    public void setTkyy(String tkyy) {
        this.tkyy = tkyy;
    }

    public String getTksm() {
        return tksm==null?"":tksm;
    }

    public void setTksm(String tksm) {
        this.tksm = tksm;
    }

    /**
     * When tkpz is null, each call returns a new empty list; items added to it are lost, so store
     * a list with setTkpz first.
     */
    public List<String> getTkpz() {
        return tkpz==null?new ArrayList<>():tkpz;
    }

    /**
     * Stores the given reference; passing null makes getTkpz fall back to a new empty list.
     */
    public void setTkpz(List<String> tkpz) {
        this.tkpz = tkpz;
    }

    public String getDdtime() {
        return ddtime==null?"":ddtime;
    }

    public void setDdtime(String ddtime) {
        this.ddtime = ddtime;
    }

    public String getTktime() {
        return tktime==null?"":tktime;
    }

    public void setTktime(String tktime) {
        this.tktime = tktime;
    }

    public String getTkbh() {
        return tkbh==null?"":tkbh;
    }

    public void setTkbh(String tkbh) {
        this.tkbh = tkbh;
    }

    public String getShr() {
        return shr==null?"":shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getShdh() {
        return shdh==null?"":shdh;
    }

    public void setShdh(String shdh) {
        this.shdh = shdh;
    }

    public String getShdz() {
        return shdz==null?"":shdz;
    }

    public void setShdz(String shdz) {
        this.shdz = shdz;
    }

    public String getKddh() {
        return kddh==null?"":kddh;
    }

    public void setKddh(String kddh) {
        this.kddh = kddh;
    }

    public String getKdmc() {
        return kdmc==null?"":kdmc;
    }

    public void setKdmc(String kdmc) {
        this.kdmc = kdmc;
    }

    public String getFhtime() {
        return fhtime==null?"":fhtime;
    }

    public void setFhtime(String fhtime) {
        this.fhtime = fhtime;
    }

    /**
     * Follows the same null-to-"" rule as the other string getters, so an empty result may mean
     * the value was never set.
     */
    public String getQrshtime() {
        return qrshtime==null?"":qrshtime;
    }

    public void setQrshtime(String qrshtime) {
        this.qrshtime = qrshtime;
    }
}
