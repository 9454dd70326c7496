/*
 * Maps the profile object. The string getters turn null into "", so flag checks with equals need
 * no null guard, while isvip is an int.
 */
package com.dralero.schooleducation.bean;

/**
 * The user's profile. isvip: 0 not VIP, 1 VIP, 2 under review; is_auth "1" means real-name
 * verified; fast_forward "1" allows seeking; verify "0" asks for a face check. uid and token come
 * with the login reply.
 */
public class UserInfoBean {

    private String uid;
    private String token;
    private String pic;
    private String username;
    private String phone;
    /**
     * An absent isvip stays 0, which reads the same as not VIP; for example, a reply without the
     * field gives getIsvip() == 0.
     */
    private int isvip;
    private String is_auth;
    /**
     * The flags are text and must be compared as strings: "1".equals(getFast_forward()) is true
     * only for the exact text "1", and an absent flag reads as "" and so does not allow seeking.
     */
    private String fast_forward;
    /**
     * A missing verify reads as "", not "0", so it does not ask for a face check.
     */
    private String verify;

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getIs_auth() {
        return is_auth == null ? "" : is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getFast_forward() {
        return fast_forward == null ? "" : fast_forward;
    }

    public void setFast_forward(String fast_forward) {
        this.fast_forward = fast_forward;
    }

    public String getVerify() {
        return verify == null ? "" : verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
