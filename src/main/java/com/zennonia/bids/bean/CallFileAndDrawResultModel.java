/*
 * Holds one response of a message list: a status code, a message and a list of message entries.
 * Fields have getters only, so app code can only read them. Each entry describes one message with
 * its texts, send date, read flag and link.
 */
package com.zennonia.bids.bean;

import java.util.List;

/**
 * 招标文件 / 抽签结果 等项目消息（Message/MessageInfo.ashx）
 */
public class CallFileAndDrawResultModel {
    private String code;
    private String msg;
    /**
     * Null unless a value is set; the class never creates an empty list.
     */
    private List<ResultlistBean> resultlist;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultlistBean> getResultlist() {
        return resultlist;
    }

    @Override
    public String toString() {
        return "CallFileAndDrawResultModel{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", resultlist=" + resultlist +
                '}';
    }

    public static class ResultlistBean {
        /**
         * As a primitive it defaults to 0 rather than null when never set.
         */
        private int MessageID;
        private String MessageType;
        private String Title;
        private String Content1;
        private String Content2;
        private String Content3;
        private String Content4;
        /**
         * Kept as a plain string; no date parsing happens here.
         */
        private String SendDate;
        /**
         * Stays false when the key is absent.
         */
        private boolean IsRead;
        private String Url;

        public int getMessageID() {
            return MessageID;
        }

        public String getMessageType() {
            return MessageType;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent1() {
            return Content1;
        }

        public String getContent2() {
            return Content2;
        }

        public String getContent3() {
            return Content3;
        }

        public String getContent4() {
            return Content4;
        }

        public String getSendDate() {
            return SendDate;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public String getUrl() {
            return Url;
        }

        /**
         * Leaves out the four content fields, so logged entries show no message bodies.
         */
        @Override
        public String toString() {
            return "ResultlistBean{" +
                    "MessageID=" + MessageID +
                    ", MessageType='" + MessageType + '\'' +
                    ", Title='" + Title + '\'' +
                    ", SendDate='" + SendDate + '\'' +
                    ", IsRead=" + IsRead +
                    ", Url='" + Url + '\'' +
                    '}';
        }
    }
}
