package com.dralero.schooleducation.bean;

/**
 * Reply of kecheng/kcsk_setting: sksj is the free trial length of a video in minutes.
 */
public class TryTimeBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sksj;//试看时间（分钟）

        public String getSksj() {
            return sksj == null ? "" : sksj;
        }

        public void setSksj(String sksj) {
            this.sksj = sksj;
        }
    }
}
