/*
 * Models one question-detail reply: its code and msg, a question count and a single DataBean
 * question that nests its OptionBean options. Every String and List getter returns an empty string
 * or a new empty list in place of null, so callers can read any field without null checks. getData
 * is the exception and returns null when no question is set.
 */
package com.dralero.schooleducation.bean.tk;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a paged question list: count is the number of questions, data the question
 * (type "0" single choice, "1" multiple choice, "2" true/false) with its options, picture URLs
 * and HTML explanation. A wrong question also has its page/pages and the previous (stid) and
 * next (xtid) wrong-question ids.
 */
public class ZjlxDetailBean {

    private String code;
    private String msg;
    /**
     * count is a plain int, so an unset count reads 0. The same holds for page, pages, answer and
     * xuanze below.
     */
    private int count;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Unlike the other getters this may return null, so check it before reading the question.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String type;
        private String topic;
        private List<OptionBean> option;
        private List<String> pic;
        private String explain;
        private String addtime;
        private int page;
        private int pages;
        private String stid;//上一题id
        private String xtid;//下一题id

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTopic() {
            return topic == null ? "" : topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        /**
         * The empty list is created on each call and never stored, so adding options to it leaves
         * the bean unchanged. Call setOption to attach a list.
         */
        public List<OptionBean> getOption() {
            return option == null ? new ArrayList<OptionBean>() : option;
        }

        public void setOption(List<OptionBean> option) {
            this.option = option;
        }

        /**
         * Works like getOption: a missing pic list reads as a new, unstored empty list, so a
         * question without pictures iterates zero times.
         */
        public List<String> getPic() {
            return pic == null ? new ArrayList<String>() : pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public String getExplain() {
            return explain == null ? "" : explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getAddtime() {
            return addtime == null ? "" : addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * A missing id reads as an empty string, so callers test isEmpty rather than null before
         * moving to it.
         */
        public String getStid() {
            return stid == null ? "" : stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getXtid() {
            return xtid == null ? "" : xtid;
        }

        public void setXtid(String xtid) {
            this.xtid = xtid;
        }

        /**
         * An option: answer 1 marks a correct one; xuanze is non-zero where the user picked it
         * (exam review). isRight is client state: 0 not picked, 1 picked and right, 2 picked and
         * wrong.
         */
        public static class OptionBean {
            private String option;
            private int answer;
            private int xuanze;
            /**
             * Being transient, isRight is left out of Java serialization and out of JSON mappers
             * that skip transient fields, so it holds only what setIsRight puts there.
             */
            private transient int isRight;

            public String getOption() {
                return option == null ? "" : option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public int getAnswer() {
                return answer;
            }

            public void setAnswer(int answer) {
                this.answer = answer;
            }

            public int getXuanze() {
                return xuanze;
            }

            public void setXuanze(int xuanze) {
                this.xuanze = xuanze;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }
        }
    }
}
