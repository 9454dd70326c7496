/*
 * Holds a server reply with a code, a message and a nested data object carrying ids, two counts
 * and a pass value, all as strings. Getters return an empty string instead of null, so callers can
 * display or compare without null checks; getData itself can still return null. Only the nested
 * DataBean is Parcelable, so it can be passed between Android components on its own.
 */
package com.dralero.schooleducation.adapter.tk;

import android.os.Parcel;
import android.os.Parcelable;

public class MnksResultBean {

    /**
     * code :
     * msg :
     * data : {"ksid":"","ddcount":"","ctcount":""}
     */

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        /**
         * ksid :
         * ddcount :
         * ctcount :
         */
        private String ksid;
        private String ddcount;
        private String ctcount;
        private String sjid;
        private String pass;

        public String getKsid() {
            return ksid == null ? "" : ksid;
        }

        public void setKsid(String ksid) {
            this.ksid = ksid;
        }

        public String getDdcount() {
            return ddcount == null ? "" : ddcount;
        }

        public void setDdcount(String ddcount) {
            this.ddcount = ddcount;
        }

        public String getCtcount() {
            return ctcount == null ? "" : ctcount;
        }

        public void setCtcount(String ctcount) {
            this.ctcount = ctcount;
        }

        public String getSjid() {
            return sjid == null ? "" : sjid;
        }

        public void setSjid(String sjid) {
            this.sjid = sjid;
        }

        public String getPass() {
            // Unlike the other fields, a missing pass value reads as 1 rather than an empty
            // string.
            return pass == null ? "1" : pass;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a
         * field means changing both methods together. Null fields come back as null, so the getter
         * defaults still apply afterwards.
         */
        protected DataBean(Parcel in) {
            this.ksid = in.readString();
            this.ddcount = in.readString();
            this.ctcount = in.readString();
            this.sjid = in.readString();
            this.pass = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ksid);
            dest.writeString(this.ddcount);
            dest.writeString(this.ctcount);
            dest.writeString(this.sjid);
            dest.writeString(this.pass);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this to rebuild DataBean instances and arrays from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
