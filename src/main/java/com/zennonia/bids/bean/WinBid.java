/*
 * Carries a status code and message together with a list of result rows. Each row describes one
 * entry by an int ID, a key GUID string, a project name, a date-time string, a flag, a class type,
 * two int markers and a URL. The classes only store and return values through getter/setter pairs,
 * and the list is held exactly as assigned.
 */
package com.zennonia.bids.bean;

import java.util.List;

public class WinBid {

    private String code;
    private String msg;
    /**
     * Null until setResultlist runs. The setter stores the caller's list reference itself, so
     * later changes the caller makes to that list show through getResultlist.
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

    /**
     * Static nested class for one row of resultlist, so rows can be built independently of an
     * outer WinBid.
     */
    public static class ResultlistBean {
        private int ID;
        private String KeyGUID;
        private String ProjectName;
        /**
         * Held as text; no parsing or format check happens here.
         */
        private String DateTime;
        private String Zbflag;
        private String ClassType;
        /**
         * IsSC and HasMessage are plain ints that default to 0 when unset, and no range is
         * enforced on them here.
         */
        private int IsSC;
        private int HasMessage;
        /**
         * Stored as given, with no check that it is a well-formed URL.
         */
        private String Url;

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

        public int getIsSC() {
            return IsSC;
        }

        public void setIsSC(int IsSC) {
            this.IsSC = IsSC;
        }

        public int getHasMessage() {
            return HasMessage;
        }

        public void setHasMessage(int HasMessage) {
            this.HasMessage = HasMessage;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
