/*
 * Parses a JSON reply with Gson into code, msg and a list of message rows; AppUserID is typed
 * Object, so Gson fills it by its default mapping, and a JSON 12 arrives as the Double 12.0.
 */
package com.zennonia.bids.bean;

import com.google.gson.Gson;

import java.util.List;

public class MessageBean {

    public String code;
    public String msg;
    public List<ResultlistBean> resultlist;

    public static MessageBean objectFromData(String str) {

        return new Gson().fromJson(str, MessageBean.class);
    }

    public static class ResultlistBean {

        public Object AppUserID;
        public String Content1;
        public String Content2;
        public String Content3;
        public String Content4;
        public String YWState;
        public String SendDate;
        public boolean IsRead;
        public int MessageID;
        public String Title;

        public static ResultlistBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultlistBean.class);
        }
    }
}
