package com.dralero.schooleducation.bean.tk;

/**
 * One answered exam question as sent to mnks/tjks: a list of these, turned into JSON by Gson, is
 * the "text" param, e.g. [{"id":"5001","answer":"119","isno":1}]. answer is the picked option
 * texts joined by commas; isno is 1 when the answer is right, else 0.
 */
public class MnksCommitBean {

    private String id;
    private String answer;
    private int isno;

    public MnksCommitBean(String id, String answer, int isno) {
        this.id = id;
        this.answer = answer;
        this.isno = isno;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIsno() {
        return isno;
    }

    public void setIsno(int isno) {
        this.isno = isno;
    }
}
