package com.dralero.schooleducation.bean.tk;

/**
 * A row of the question-bank lists, shared by them: a course (title), a chapter or an exam
 * (ksname, count of questions; time is an exam's length in minutes) or a wrong question (topic,
 * addtime).
 */
public class ZjlxBean {

    private String id;
    private String title;
    private String ksname;
    private String count;
    private String time;
    private String topic;
    private String addtime;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKsname() {
        return ksname == null ? "" : ksname;
    }

    public void setKsname(String ksname) {
        this.ksname = ksname;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTopic() {
        return topic == null ? "" : topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
