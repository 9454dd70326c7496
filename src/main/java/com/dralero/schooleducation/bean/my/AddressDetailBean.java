/*
 * Maps a reply holding a single AddressBean; getCode never returns null, but getData does when no
 * address is sent.
 */
package com.dralero.schooleducation.bean.my;

/**
 * One address (xxzf/mrshdz, the default address).
 */
public class AddressDetailBean {

    private String code;
    private AddressBean data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AddressBean getData() {
        return data;
    }

    public void setData(AddressBean data) {
        this.data = data;
    }
}
