/*
 * Flat holder for one clarification item: a question and its time, the reply and its time, and an
 * optional clarification text and time. It also carries the reply's status code, message, project
 * name and numeric Qid. Every field is private, with a getter and setter. toString prints the
 * status, question and answer fields but leaves out Qid, ProjectName, ClearText and ClearTime.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;

public class ClarifyAnswerBean implements Serializable {
    /**
     * code : 0
     * msg :
     * Qid : -1
     * QuestText : 有解列为废标,无解恢复
     * QuestTime : 2017-10-11 14:29:20
     * AnsText : 已经回复
     * AnsTime : 2017-10-11 14:29:30
     */

    private String code;
    private String msg;
    /**
     * Primitive, so it reads 0 until set; the sample shows -1, so negative values can arrive.
     */
    private int Qid;
    private String ProjectName;
    private String QuestText;
    private String QuestTime;
    private String AnsText;
    private String AnsTime;

    /**
     * The clarification text and time sit beside the question pair but appear in neither the
     * sample nor toString.
     */
    private String ClearText;
    private String ClearTime;

    public int getQid() {
        return Qid;
    }

    /**
     * The parameter differs from the field only in case, so this bare assignment reaches the field
     * without this.
     */
    public void setQid(int qid) {
        Qid = qid;
    }

    public String getClearText() {
        return ClearText;
    }

    public void setClearText(String clearText) {
        ClearText = clearText;
    }

    public String getClearTime() {
        return ClearTime;
    }

    public void setClearTime(String clearTime) {
        ClearTime = clearTime;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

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

    public String getQuestText() {
        return QuestText;
    }

    public void setQuestText(String questText) {
        QuestText = questText;
    }

    public String getQuestTime() {
        return QuestTime;
    }

    public void setQuestTime(String questTime) {
        QuestTime = questTime;
    }

    public String getAnsText() {
        return AnsText;
    }

    public void setAnsText(String ansText) {
        AnsText = ansText;
    }

    public String getAnsTime() {
        return AnsTime;
    }

    public void setAnsTime(String ansTime) {
        AnsTime = ansTime;
    }

    @Override
    public String toString() {
        return "ClarifyAnswerBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", QuestText='" + QuestText + '\'' +
                ", QuestTime='" + QuestTime + '\'' +
                ", AnsText='" + AnsText + '\'' +
                ", AnsTime='" + AnsTime + '\'' +
                '}';
    }
}
