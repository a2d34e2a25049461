/*
 * Holds a reply of code and msg strings plus a list of ResultlistBean rows, each row a set of
 * private fields behind plain getters and setters. Both classes are Serializable, and the rows
 * keep every value except ID as text, so callers convert or compare strings themselves.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单model
 */
public class MyOrderModel implements Serializable {

    private String code;
    private String msg;
    /**
     * Serializing this model also needs the stored list to be a serializable implementation such
     * as ArrayList, because the List type itself does not guarantee it.
     */
    private List<ResultlistBean> resultlist;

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

    public List<ResultlistBean> getResultlist() {
        return resultlist;
    }

    public void setResultlist(List<ResultlistBean> resultlist) {
        this.resultlist = resultlist;
    }

    public static class ResultlistBean implements Serializable {

        private int ID;
        private String KeyGUID;
        private String ProjectName;
        /**
         * IsSC, Zbflag and HasMessage are Strings rather than booleans or ints, so tests must
         * compare text with equals; == compares references and can fail for equal text, and a null
         * field makes value.equals(...) throw while "1".equals(value) does not.
         */
        private String IsSC;
        private String DateTime;
        private String Zbflag;

        private String ClassType;
        private String HasMessage;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getKeyGUID() {
            return KeyGUID;
        }

        public void setKeyGUID(String KeyGUID) {
            this.KeyGUID = KeyGUID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getIsSC() {
            return IsSC;
        }

        public void setIsSC(String IsSC) {
            this.IsSC = IsSC;
        }

        public String getDateTime() {
            return DateTime;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }

        public String getZbflag() {
            return Zbflag;
        }

        public void setZbflag(String Zbflag) {
            this.Zbflag = Zbflag;
        }

        public String getClassType() {
            return ClassType;
        }

        public void setClassType(String ClassType) {
            this.ClassType = ClassType;
        }

        public String getHasMessage() {
            return HasMessage;
        }

        public void setHasMessage(String HasMessage) {
            this.HasMessage = HasMessage;
        }
    }
}
