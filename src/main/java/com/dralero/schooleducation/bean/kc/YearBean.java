/*
 * Holds three String fields, id, title and nianfen, whose getters each return the empty string for
 * a null value while setters store values unchanged, so no getter here ever returns null.
 */
package com.dralero.schooleducation.bean.kc;

public class YearBean {

    private String id;
    private String title;
    private String nianfen;

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNianfen() {
        return nianfen==null?"":nianfen;
    }

    public void setNianfen(String nianfen) {
        this.nianfen = nianfen;
    }
}
