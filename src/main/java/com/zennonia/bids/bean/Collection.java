/*
 * Holds one response made of a Code and Msg string pair and two lists of record beans, GGListBean
 * and GSListBean, each of which is a mutable bag of fields with plain getters and setters and no
 * logic. Nothing here parses, validates or converts: values go in through setters and come out
 * unchanged through getters, so the meaning of the flags, kinds and dates lives in the code that
 * fills or reads them. The two nested classes are static and share many field names but no
 * supertype, so code that handles both must touch each class separately.
 */
package com.zennonia.bids.bean;

import java.util.List;

/**
 * No equals, hashCode or toString is overridden, so instances compare by identity and print as the
 * class name with a hash; it also does not implement Serializable, unlike GetFlowState in this
 * package.
 */
public class Collection {

    /**
     * Code is a String, not a number, so a status check must compare text with equals; until
     * setCode runs it is null, and putting the literal first, as in "0".equals(getCode()), avoids
     * a NullPointerException.
     */
    private String Code;
    private String Msg;
    /**
     * Both lists stay null until their setters run, so a caller looping over getGGList() or
     * getGSList() must check for null first; an absent list and an empty one look different here.
     */
    private List<GGListBean> GGList;
    private List<GSListBean> GSList;

    public String getCode() {
        return Code;
    }

    /**
     * Setters accept null and store it as is; nothing rejects an empty or null Code.
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<GGListBean> getGGList() {
        return GGList;
    }

    /**
     * Stores the caller's list reference without copying, so adding to or clearing that list later
     * changes what getGGList returns, and the getter likewise hands out the live list.
     */
    public void setGGList(List<GGListBean> GGList) {
        this.GGList = GGList;
    }

    public List<GSListBean> getGSList() {
        return GSList;
    }

    public void setGSList(List<GSListBean> GSList) {
        this.GSList = GSList;
    }

    /**
     * Static, so it can be created without a Collection instance; each instance is one element of
     * GGList.
     */
    public static class GGListBean {

        /**
         * Every int field here, such as ID, classid and type, starts at 0 when never set, so a
         * record with no value cannot be told apart from one holding a real 0.
         */
        private int ID;
        private int classid;
        private String ProjectName;
        /**
         * DateBidStart, DateBidEnd and date_fb are kept as raw text with no parsing, so ordering
         * or comparing them needs the caller to parse first; string order matches time order only
         * for fixed-width, year-first formats.
         */
        private String DateBidStart;
        private String DateBidEnd;
        private String date_fb;
        /**
         * code_zbtzs0 and code_zbtzs1 are typed Object, so whatever is stored comes back unchecked
         * and callers must test its runtime type with instanceof before casting; a wrong cast
         * throws ClassCastException.
         */
        private Object code_zbtzs0;
        private Object code_zbtzs1;
        private int type;
        private String CorpZB;
        private String CTitle;
        private String ATitle;
        private String ASTitle;
        private int bCodeClass;
        /**
         * URL is plain text with no java.net.URL or URI check, so a malformed or relative address
         * is stored unchanged and only fails when something tries to use it.
         */
        private String URL;
        private int zbkind;
        /**
         * Unlike the String dates above, Date_zbfile_start and Date_zbfile_end are Object, so the
         * same casting caution applies and they cannot be compared with the DateBidStart values
         * without conversion.
         */
        private Object Date_zbfile_start;
        private Object Date_zbfile_end;
        private String sfile;
        private int zbflag;
        /**
         * oldDataSope, ServerCurrentTime, ztb_registerDate and states are also Object-typed and
         * are read nowhere in this file beyond their getters, so their content depends solely on
         * whoever calls the setters.
         */
        private Object oldDataSope;
        private Object ServerCurrentTime;
        private int UserID;
        /**
         * IsFocus is an int rather than a boolean, so any value, not only 0 or 1, can be stored;
         * code testing it must decide whether it checks == 1 or != 0.
         */
        private int IsFocus;
        /**
         * Spelled keyguid in lower case here while GSListBean uses KeyGUID, so code that copies
         * between the two beans must map this field by hand; getKeyguid and getKeyGUID are
         * different methods.
         */
        private String keyguid;
        private String AbsAreaCode;
        private String areacode;
        private int zbKindclassid;
        private String CorpDL;
        private Object ztb_registerDate;
        private Object states;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getDateBidStart() {
            return DateBidStart;
        }

        public void setDateBidStart(String DateBidStart) {
            this.DateBidStart = DateBidStart;
        }

        public String getDateBidEnd() {
            return DateBidEnd;
        }

        public void setDateBidEnd(String DateBidEnd) {
            this.DateBidEnd = DateBidEnd;
        }

        public String getDate_fb() {
            return date_fb;
        }

        public void setDate_fb(String date_fb) {
            this.date_fb = date_fb;
        }

        public Object getCode_zbtzs0() {
            return code_zbtzs0;
        }

        public void setCode_zbtzs0(Object code_zbtzs0) {
            this.code_zbtzs0 = code_zbtzs0;
        }

        public Object getCode_zbtzs1() {
            return code_zbtzs1;
        }

        public void setCode_zbtzs1(Object code_zbtzs1) {
            this.code_zbtzs1 = code_zbtzs1;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCorpZB() {
            return CorpZB;
        }

        public void setCorpZB(String CorpZB) {
            this.CorpZB = CorpZB;
        }

        public String getCTitle() {
            return CTitle;
        }

        public void setCTitle(String CTitle) {
            this.CTitle = CTitle;
        }

        public String getATitle() {
            return ATitle;
        }

        public void setATitle(String ATitle) {
            this.ATitle = ATitle;
        }

        public String getASTitle() {
            return ASTitle;
        }

        public void setASTitle(String ASTitle) {
            this.ASTitle = ASTitle;
        }

        public int getBCodeClass() {
            return bCodeClass;
        }

        public void setBCodeClass(int bCodeClass) {
            this.bCodeClass = bCodeClass;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public int getZbkind() {
            return zbkind;
        }

        public void setZbkind(int zbkind) {
            this.zbkind = zbkind;
        }

        public Object getDate_zbfile_start() {
            return Date_zbfile_start;
        }

        public void setDate_zbfile_start(Object Date_zbfile_start) {
            this.Date_zbfile_start = Date_zbfile_start;
        }

        public Object getDate_zbfile_end() {
            return Date_zbfile_end;
        }

        public void setDate_zbfile_end(Object Date_zbfile_end) {
            this.Date_zbfile_end = Date_zbfile_end;
        }

        public String getSfile() {
            return sfile;
        }

        public void setSfile(String sfile) {
            this.sfile = sfile;
        }

        public int getZbflag() {
            return zbflag;
        }

        public void setZbflag(int zbflag) {
            this.zbflag = zbflag;
        }

        public Object getOldDataSope() {
            return oldDataSope;
        }

        public void setOldDataSope(Object oldDataSope) {
            this.oldDataSope = oldDataSope;
        }

        public Object getServerCurrentTime() {
            return ServerCurrentTime;
        }

        public void setServerCurrentTime(Object ServerCurrentTime) {
            this.ServerCurrentTime = ServerCurrentTime;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getIsFocus() {
            return IsFocus;
        }

        public void setIsFocus(int IsFocus) {
            this.IsFocus = IsFocus;
        }

        public String getKeyguid() {
            return keyguid;
        }

        public void setKeyguid(String keyguid) {
            this.keyguid = keyguid;
        }

        public String getAbsAreaCode() {
            return AbsAreaCode;
        }

        public void setAbsAreaCode(String AbsAreaCode) {
            this.AbsAreaCode = AbsAreaCode;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public int getZbKindclassid() {
            return zbKindclassid;
        }

        public void setZbKindclassid(int zbKindclassid) {
            this.zbKindclassid = zbKindclassid;
        }

        public String getCorpDL() {
            return CorpDL;
        }

        public void setCorpDL(String CorpDL) {
            this.CorpDL = CorpDL;
        }

        public Object getZtb_registerDate() {
            return ztb_registerDate;
        }

        public void setZtb_registerDate(Object ztb_registerDate) {
            this.ztb_registerDate = ztb_registerDate;
        }

        public Object getStates() {
            return states;
        }

        public void setStates(Object states) {
            this.states = states;
        }
    }

    /**
     * Static element type for GSList; it shares 21 fields with GGListBean by exact name and type,
     * but has its own StartDate, EndDate, BidName, GSType and TreeId, spells its key KeyGUID, and
     * lacks GGListBean's other date and Object fields.
     */
    public static class GSListBean {

        private String KeyGUID;
        private int ID;
        private int classid;
        private String ProjectName;
        private String BidName;
        private int GSType;
        /**
         * StartDate and EndDate are raw strings like GGListBean's bid dates, with the same need to
         * parse before comparing.
         */
        private String StartDate;
        private String EndDate;
        private String ASTitle;
        private String ATitle;
        private int type;
        private String CTitle;
        private String CorpDL;
        private String CorpZB;
        private int zbflag;
        private int zbkind;
        private String sfile;
        private int zbKindclassid;
        /**
         * states and ServerCurrentTime are Object-typed here as in GGListBean, so values copied
         * between the beans keep whatever runtime type they had.
         */
        private Object states;
        private Object ServerCurrentTime;
        private int UserID;
        private int IsFocus;
        private String URL;
        private String AbsAreaCode;
        private String areacode;
        private int bCodeClass;
        /**
         * TreeId exists only in this class, so code that builds a GSListBean from a GGListBean has
         * no source for it and leaves it at 0.
         */
        private int TreeId;

        public String getKeyGUID() {
            return KeyGUID;
        }

        public void setKeyGUID(String KeyGUID) {
            this.KeyGUID = KeyGUID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getBidName() {
            return BidName;
        }

        public void setBidName(String BidName) {
            this.BidName = BidName;
        }

        public int getGSType() {
            return GSType;
        }

        public void setGSType(int GSType) {
            this.GSType = GSType;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getASTitle() {
            return ASTitle;
        }

        public void setASTitle(String ASTitle) {
            this.ASTitle = ASTitle;
        }

        public String getATitle() {
            return ATitle;
        }

        public void setATitle(String ATitle) {
            this.ATitle = ATitle;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCTitle() {
            return CTitle;
        }

        public void setCTitle(String CTitle) {
            this.CTitle = CTitle;
        }

        public String getCorpDL() {
            return CorpDL;
        }

        public void setCorpDL(String CorpDL) {
            this.CorpDL = CorpDL;
        }

        public String getCorpZB() {
            return CorpZB;
        }

        public void setCorpZB(String CorpZB) {
            this.CorpZB = CorpZB;
        }

        public int getZbflag() {
            return zbflag;
        }

        public void setZbflag(int zbflag) {
            this.zbflag = zbflag;
        }

        public int getZbkind() {
            return zbkind;
        }

        public void setZbkind(int zbkind) {
            this.zbkind = zbkind;
        }

        public String getSfile() {
            return sfile;
        }

        public void setSfile(String sfile) {
            this.sfile = sfile;
        }

        public int getZbKindclassid() {
            return zbKindclassid;
        }

        public void setZbKindclassid(int zbKindclassid) {
            this.zbKindclassid = zbKindclassid;
        }

        public Object getStates() {
            return states;
        }

        public void setStates(Object states) {
            this.states = states;
        }

        public Object getServerCurrentTime() {
            return ServerCurrentTime;
        }

        public void setServerCurrentTime(Object ServerCurrentTime) {
            this.ServerCurrentTime = ServerCurrentTime;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getIsFocus() {
            return IsFocus;
        }

        public void setIsFocus(int IsFocus) {
            this.IsFocus = IsFocus;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getAbsAreaCode() {
            return AbsAreaCode;
        }

        public void setAbsAreaCode(String AbsAreaCode) {
            this.AbsAreaCode = AbsAreaCode;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public int getBCodeClass() {
            return bCodeClass;
        }

        public void setBCodeClass(int bCodeClass) {
            this.bCodeClass = bCodeClass;
        }

        public int getTreeId() {
            return TreeId;
        }

        public void setTreeId(int TreeId) {
            this.TreeId = TreeId;
        }
    }
}
