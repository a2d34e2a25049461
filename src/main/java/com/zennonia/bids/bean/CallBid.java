/*
 * Data holder for a list of tender notices from the server: a status code, a message, and one row
 * per notice. Each field is private with a getter and setter and is named to match its JSON key,
 * so a name-based mapper can fill it. Both classes are Serializable, so a row can be passed
 * between screens. No toString is defined, so printing an instance gives only the default
 * class-and-hash form.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;
import java.util.List;

public class CallBid implements Serializable {


    /**
     * code : 0
     * msg : sucess
     */

    private String code;
    private String msg;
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
        /**
         * ID : 250
         * KeyGUID : 04028944-d53c-47e9-b3d5-a96500a716c5
         * DateTime : 2017-10-10
         * Zbflag : 1
         * ClassType : 1
         * IsSC : N
         */

        private int ID;
        /**
         * GUID-form text key, as in the sample, kept separately from the numeric ID.
         */
        private String KeyGUID;
        private String ProjectName;
        private String DateTime;
        /**
         * The flag and type codes arrive as strings ("1" in the sample), so compare them with
         * equals, not ==.
         */
        private String Zbflag;
        private String ClassType;
        /**
         * Holds a one-letter text flag, "N" in the sample; compare it as text.
         */
        private String IsSC;
        /**
         * Absent from the sample reply; it stays null when the server omits it.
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

        public String getIsSC() {
            return IsSC;
        }

        public void setIsSC(String IsSC) {
            this.IsSC = IsSC;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
