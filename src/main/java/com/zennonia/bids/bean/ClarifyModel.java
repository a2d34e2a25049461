/*
 * Holds one project's questions and clarifications as a single reply: status code, message,
 * project name, a list of questions each with its own list of answers, and a separate list of
 * clarification notices. Each nested class is a private-field bean with getters and setters whose
 * names match the JSON keys shown in the sample. Every level is Serializable, so the tree can be
 * passed whole. Questions own their answers one-to-many, while clarification notices stand apart
 * from any question. No toString is defined here.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;
import java.util.List;

public class ClarifyModel implements Serializable {
    /**
     * code : 0
     * msg : sucess
     * QuestionList : [{"Qid":0,"QuestText":"有解列为废标,无解恢复","QuestTime":"2017-10-09 18:52:16","Answers":[{"AnsText":"无","AnsTime":"2017-10-09 18:53:25"}]},{"Qid":1,"QuestText":"销售部10683353元和999990元.都是总价的百分十八.哪个包介商务条款写对?","QuestTime":"2017-10-11 12:39:06","Answers":[{"AnsText":"已回复","AnsTime":"2017-10-11 12:44:12"}]}]
     * ClearList : [{"ClearText":"紧急项目","ClearTime":"2017-10-09 20:30:00"},{"ClearText":"收个风","ClearTime":"2017-10-10 18:20:00"}]
     */

    private String code;
    private String msg;
    private String ProjectName;
    /**
     * Each sample question has one answer, but Answers is a list, so a question may carry zero or
     * several; check for null or empty before reading the first.
     */
    private List<QuestionListBean> QuestionList;
    /**
     * Clarification notices form a sibling list, not attached to any question; each pairs a text
     * with a time string.
     */
    private List<ClearListBean> ClearList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public List<QuestionListBean> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QuestionListBean> QuestionList) {
        this.QuestionList = QuestionList;
    }

    public List<ClearListBean> getClearList() {
        return ClearList;
    }

    public void setClearList(List<ClearListBean> ClearList) {
        this.ClearList = ClearList;
    }

    /**
     * One question; the sample numbers Qid from 0 (0, then 1), and QuestTime is a date-time
     * string, not a parsed date.
     */
    public static class QuestionListBean implements Serializable {
        /**
         * Qid : 0
         * QuestText : 有解列为废标,无解恢复
         * QuestTime : 2017-10-09 18:52:16
         * Answers : [{"AnsText":"无","AnsTime":"2017-10-09 18:53:25"}]
         */

        private int Qid;
        private String QuestText;
        private String QuestTime;
        private List<AnswersBean> Answers;

        public int getQid() {
            return Qid;
        }

        public void setQid(int Qid) {
            this.Qid = Qid;
        }

        public String getQuestText() {
            return QuestText;
        }

        public void setQuestText(String QuestText) {
            this.QuestText = QuestText;
        }

        public String getQuestTime() {
            return QuestTime;
        }

        public void setQuestTime(String QuestTime) {
            this.QuestTime = QuestTime;
        }

        public List<AnswersBean> getAnswers() {
            return Answers;
        }

        public void setAnswers(List<AnswersBean> Answers) {
            this.Answers = Answers;
        }

        /**
         * One reply to the enclosing question, holding only text and a time string, with no link
         * back to the question's Qid.
         */
        public static class AnswersBean implements Serializable {
            /**
             * AnsText : 无
             * AnsTime : 2017-10-09 18:53:25
             */

            private String AnsText;
            private String AnsTime;

            public String getAnsText() {
                return AnsText;
            }

            public void setAnsText(String AnsText) {
                this.AnsText = AnsText;
            }

            public String getAnsTime() {
                return AnsTime;
            }

            public void setAnsTime(String AnsTime) {
                this.AnsTime = AnsTime;
            }
        }
    }

    /**
     * Static like the other nested classes, so it can be built without an outer ClarifyModel
     * instance.
     */
    public static class ClearListBean implements Serializable{
        /**
         * ClearText : 紧急项目
         * ClearTime : 2017-10-09 20:30:00
         */

        private String ClearText;
        /**
         * Kept as text in the sample's year-month-day hour:minute:second form; sorting or
         * comparing by time needs parsing first.
         */
        private String ClearTime;

        public String getClearText() {
            return ClearText;
        }

        public void setClearText(String ClearText) {
            this.ClearText = ClearText;
        }

        public String getClearTime() {
            return ClearTime;
        }

        public void setClearTime(String ClearTime) {
            this.ClearTime = ClearTime;
        }
    }
}
