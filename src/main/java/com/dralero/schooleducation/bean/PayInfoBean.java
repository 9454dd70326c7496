package com.dralero.schooleducation.bean;

/**
 * Payment info of a purchase (xxzf/zfmsg, mydd/zfshow): the item id, its price and the account
 * for an offline transfer.
 */
public class PayInfoBean {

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

    public static class DataBean {
        private String id;
        private String jiage;//价格
        private String xxzh;//线下支付账号

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A missing price reads as "", not "0": it must never count as free.
         */
        public String getJiage() {
            return jiage == null ? "" : jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getXxzh() {
            return xxzh == null ? "" : xxzh;
        }

        public void setXxzh(String xxzh) {
            this.xxzh = xxzh;
        }
    }
}
