/*
 * Models a JSON body with a ProjectID, KeyGUID, AuthorID and a list of ExpertListBean entries,
 * each nesting its own ResultlistBean list. Every level has a Gson objectFromData for parsing and
 * a toString that prints the nested lists.
 */
package com.zennonia.bids.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 提交考核的信息
 */

public class SubmitKHInfo {

    public int ProjectID;
    public String KeyGUID;
    public String AuthorID;
    public List<ExpertListBean> ExpertList;

    @Override
    public String toString() {
        return "SubmitKHInfo{" +
                "ProjectID=" + ProjectID +
                ", KeyGUID='" + KeyGUID + '\'' +
                ", AuthorID='" + AuthorID + '\'' +
                ", ExpertList=" + ExpertList +
                '}';
    }

    public static SubmitKHInfo objectFromData(String str) {

        return new Gson().fromJson(str, SubmitKHInfo.class);
    }

    public static class ExpertListBean {

        /**
         * Spelled ExpertID here but ExpertId in ProfessorAssessDetail; Gson matches keys
         * case-sensitively, so JSON produced from one class leaves this field 0 when read into the
         * other.
         */
        public int ExpertID;
        public String Name;
        public String Code;
        public String EmpGuid;
        /**
         * Null until parsed or set; toString then prints resultlist=null rather than an empty
         * list.
         */
        public List<ResultlistBean> resultlist;

        public static ExpertListBean objectFromData(String str) {

            return new Gson().fromJson(str, ExpertListBean.class);
        }

        @Override
        public String toString() {
            return "ExpertListBean{" +
                    "ExpertID=" + ExpertID +
                    ", Name='" + Name + '\'' +
                    ", Code='" + Code + '\'' +
                    ", EmpGuid='" + EmpGuid + '\'' +
                    ", resultlist=" + resultlist +
                    '}';
        }

        public static class ResultlistBean {

            public String DeduckID;
            public String LawActive;
            public String Score;
            public String KHID;

            /**
             * Parses one entry alone; the outer objectFromData already fills these entries through
             * the List element type.
             */
            public static ResultlistBean objectFromData(String str) {

                return new Gson().fromJson(str, ResultlistBean.class);
            }

            @Override
            public String toString() {
                return "ResultlistBean{" +
                        "DeduckID='" + DeduckID + '\'' +
                        ", LawActive='" + LawActive + '\'' +
                        ", Score='" + Score + '\'' +
                        ", KHID='" + KHID + '\'' +
                        '}';
            }
        }
    }
}
