/*
 * Holds a version record: a status code and message plus one nested details object with an ID,
 * version code, text, date, URL and a numeric type. Every member is a plain getter/setter pair,
 * with no validation or behaviour, and the nested class is filled and read the same way.
 */
package com.zennonia.bids.bean;

public class VersionBean {
    private String code;
    private String msg;
    /**
     * Stays null until setDetails is called, so callers of getDetails must handle a missing
     * details object.
     */
    private DetailsBean details;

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

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    /**
     * Declared static, so a DetailsBean can be created and filled without any VersionBean
     * instance.
     */
    public static class DetailsBean {
        /**
         * The int fields default to 0 when never set, so an unset ID or VersionType cannot be told
         * apart from a real 0.
         */
        private int ID;
        private String VersionCode;
        private String VersionText;
        /**
         * Kept as a raw String; nothing here parses the date or checks its format.
         */
        private String VersionDate;
        private String VersionUrl;
        private int VersionType;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getVersionCode() {
            return VersionCode;
        }

        public void setVersionCode(String VersionCode) {
            this.VersionCode = VersionCode;
        }

        public String getVersionText() {
            return VersionText;
        }

        public void setVersionText(String VersionText) {
            this.VersionText = VersionText;
        }

        public String getVersionDate() {
            return VersionDate;
        }

        public void setVersionDate(String VersionDate) {
            this.VersionDate = VersionDate;
        }

        public String getVersionUrl() {
            return VersionUrl;
        }

        public void setVersionUrl(String VersionUrl) {
            this.VersionUrl = VersionUrl;
        }

        public int getVersionType() {
            return VersionType;
        }

        public void setVersionType(int VersionType) {
            this.VersionType = VersionType;
        }
    }
}
