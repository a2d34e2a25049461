/*
 * Parses a JSON reply with Gson into public code, msg and resultlist fields; keys must match field
 * names exactly, including case as in JbrName, and missing keys leave fields null or 0.
 */
package com.zennonia.bids.bean;

import com.google.gson.Gson;

import java.util.List;

public class JBRBean {

    public String code;
    public String msg;
    public List<ResultlistBean> resultlist;

    public static JBRBean objectFromData(String str) {

        return new Gson().fromJson(str, JBRBean.class);
    }

    public static class ResultlistBean {

        public String JbrName;
        public int JbrAppUserID;
        public int JbrDogID;
        public int JbrID;

        public static ResultlistBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultlistBean.class);
        }
    }
}
