package com.dralero.schooleducation.bean.tk;

/**
 * 历年真题: a past paper file with its title, upload time, size and URL. loading is client state
 * (a download is running) and is not part of the JSON.
 */
public class LnztBean {

    private String title;
    private String time;
    private String size;
    private String file;
    private transient boolean loading;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFile() {
        return file == null ? "" : file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
