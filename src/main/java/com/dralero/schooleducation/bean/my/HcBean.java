/*
 * Pairs a name with a path; both getters turn null into an empty string.
 */
package com.dralero.schooleducation.bean.my;

public class HcBean {
    private String name;
    private String path;

    /**
     * Leaves both fields null, which the getters read as "".
     */
    public HcBean() {
    }

    public HcBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
