/*
 * Holds one detail record as String fields plus a splist of KcBean items, with setters storing
 * values unchanged. String getters turn null into "" except for times, jiage and is_goumai, which
 * read "0"; KcBean's getIs_goumai instead reads null as "", so code comparing the two must allow
 * for both defaults.
 */
package com.dralero.schooleducation.bean.kc;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class KcDetailBean {
    private String spid; //视音频课程id
    private String times; //视音频课程总时长
    private String fmpic; //视音频封面
    private String id; //课程id
    private String title; //课程标题

    public String getSpid() {
        return spid==null ? "":spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getTimes() {
        // times is a String here, not an int as in KcBean, so an unset value reads as the text "0"
        // and any arithmetic needs parsing first.
        return times==null?"0":times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getFmpic() {
        return fmpic==null?"":fmpic;
    }

    public void setFmpic(String fmpic) {
        this.fmpic = fmpic;
    }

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

    public String getJiage() {
        return jiage==null?"0":jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    private String jiage; //课程价格

    public String getIs_goumai() {
        return is_goumai==null?"0":is_goumai;
    }

    public void setIs_goumai(String is_goumai) {
        this.is_goumai = is_goumai;
    }

    private String is_goumai; //是否购买过

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    public List<KcBean> getSplist() {
        // A null splist yields a fresh empty list that is never stored, so items added to that
        // returned list are lost; call setSplist first to keep them.
        return splist==null?new ArrayList<KcBean>():splist;
    }

    public void setSplist(List<KcBean> splist) {
        this.splist = splist;
    }

    private List<KcBean> splist;
}
