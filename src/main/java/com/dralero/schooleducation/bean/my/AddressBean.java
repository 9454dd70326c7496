/*
 * Holds one address record with eight string fields and lets Android pass it between components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order through CREATOR. Unlike the other beans here, its getters return
 * fields as stored, so null stays null.
 */
package com.dralero.schooleducation.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址实体类
 */
public class AddressBean implements Parcelable {
    private String id;//地址id
    private String userid;//用户id
    private String shr;//收货人
    private String phones;//手机
    private String ssq;//省市区
    private String xxdz;//详细地址
    private String ismr;//是否默认
    private String shdz;//收货地址

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side without
     * the other would put values in the wrong fields.
     */
    protected AddressBean(Parcel in) {
        id = in.readString();
        userid = in.readString();
        shr = in.readString();
        phones = in.readString();
        ssq = in.readString();
        xxdz = in.readString();
        ismr = in.readString();
        shdz = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances and typed arrays when unparcelling; the
     * field must keep the name CREATOR.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getSsq() {
        return ssq;
    }

    public void setSsq(String ssq) {
        this.ssq = ssq;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public String getIsmr() {
        return ismr;
    }

    public void setIsmr(String ismr) {
        this.ismr = ismr;
    }

    public String getShdz() {
        return shdz;
    }

    public void setShdz(String shdz) {
        this.shdz = shdz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userid);
        dest.writeString(shr);
        dest.writeString(phones);
        dest.writeString(ssq);
        dest.writeString(xxdz);
        dest.writeString(ismr);
        dest.writeString(shdz);
    }
}
