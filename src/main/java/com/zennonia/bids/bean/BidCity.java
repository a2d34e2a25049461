/*
 * Plain data holder for a city and district listing: a status code and message, then a list of
 * areas, each with its own list of sub-areas given by code and display name. All fields are
 * private with getters and setters. The capitalized field names match the JSON keys, so a
 * name-matching JSON mapper can fill them. Being Serializable, the whole tree can be put into an
 * Intent or Bundle. toString at each level nests the child lists' own toString output.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;
import java.util.List;

public class BidCity implements Serializable {
    /**
     * Code : 0
     * Msg : sucess
     * Msglist : [{"AreaCode":"A0000","AreaCodeName":"深圳市","DiQuList":[{"AreaCode":"A0101","AreaCodeName":"罗湖"},{"AreaCode":"A0102","AreaCodeName":"福田"},{"AreaCode":"A0103","AreaCodeName":"南山"},{"AreaCode":"A0104","AreaCodeName":"盐田"},{"AreaCode":"A0105","AreaCodeName":"宝安"},{"AreaCode":"A0106","AreaCodeName":"龙岗"},{"AreaCode":"A0107","AreaCodeName":"坪山新区"},{"AreaCode":"A0108","AreaCodeName":"光明新区"},{"AreaCode":"A0109","AreaCodeName":"大鹏新区"},{"AreaCode":"A0110","AreaCodeName":"龙华新区"}]},{"AreaCode":"A0000","AreaCodeName":"深圳市","DiQuList":[{"AreaCode":"A0000","AreaCodeName":"盐田"}]}]
     */

    private String Code;
    private String Msg;
    /**
     * In the sample, two entries share the area code A0000, so area codes are not unique across
     * this list.
     */
    private List<MsglistBean> Msglist;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<MsglistBean> getMsglist() {
        return Msglist;
    }

    public void setMsglist(List<MsglistBean> Msglist) {
        this.Msglist = Msglist;
    }

    @Override
    public String toString() {
        return "BidCity{" +
                "Code='" + Code + '\'' +
                ", Msg='" + Msg + '\'' +
                ", Msglist=" + Msglist +
                '}';
    }

    /**
     * One area with its code, its name and the districts under it.
     */
    public static class MsglistBean implements Serializable {
        /**
         * AreaCode : A0000
         * AreaCodeName : 深圳市
         * DiQuList : [{"AreaCode":"A0101","AreaCodeName":"罗湖"},{"AreaCode":"A0102","AreaCodeName":"福田"},{"AreaCode":"A0103","AreaCodeName":"南山"},{"AreaCode":"A0104","AreaCodeName":"盐田"},{"AreaCode":"A0105","AreaCodeName":"宝安"},{"AreaCode":"A0106","AreaCodeName":"龙岗"},{"AreaCode":"A0107","AreaCodeName":"坪山新区"},{"AreaCode":"A0108","AreaCodeName":"光明新区"},{"AreaCode":"A0109","AreaCodeName":"大鹏新区"},{"AreaCode":"A0110","AreaCodeName":"龙华新区"}]
         */

        private String AreaCode;
        private String AreaCodeName;
        /**
         * In the sample, the first area lists ten districts coded A0101 to A0110. The second
         * reuses A0000 for its only district, so a district code may equal its parent's.
         */
        private List<DiQuListBean> DiQuList;

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }

        public String getAreaCodeName() {
            return AreaCodeName;
        }

        public void setAreaCodeName(String AreaCodeName) {
            this.AreaCodeName = AreaCodeName;
        }

        public List<DiQuListBean> getDiQuList() {
            return DiQuList;
        }

        public void setDiQuList(List<DiQuListBean> DiQuList) {
            this.DiQuList = DiQuList;
        }

        @Override
        public String toString() {
            return "MsglistBean{" +
                    "AreaCode='" + AreaCode + '\'' +
                    ", AreaCodeName='" + AreaCodeName + '\'' +
                    ", DiQuList=" + DiQuList +
                    '}';
        }

        /**
         * Leaf entry: a district's code and name, with no further nesting.
         */
        public static class DiQuListBean implements Serializable {
            /**
             * AreaCode : A0101
             * AreaCodeName : 罗湖
             */

            private String AreaCode;
            private String AreaCodeName;

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }

            public String getAreaCodeName() {
                return AreaCodeName;
            }

            public void setAreaCodeName(String AreaCodeName) {
                this.AreaCodeName = AreaCodeName;
            }

            /**
             * Prints only the two strings; the enclosing toString embeds this output through the
             * list's own toString.
             */
            @Override
            public String toString() {
                return "DiQuListBean{" +
                        "AreaCode='" + AreaCode + '\'' +
                        ", AreaCodeName='" + AreaCodeName + '\'' +
                        '}';
            }
        }
    }
}
