/*
 * Parses a three-level Gson reply: code and msg over a list of ResultlistBean rows, each with
 * ExpertId, Name, Code, EmpGuid, an AllScore string and an slist of SlistBean entries. All levels
 * are Serializable and print through nested toString calls.
 */
package com.zennonia.bids.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ProfessorAssessDetail implements Serializable {

    public String code;
    public String msg;
    public List<ResultlistBean> resultlist;

    @Override
    public String toString() {
        return "ProfessorAssessDetail{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", resultlist=" + resultlist +
                '}';
    }

    public static ProfessorAssessDetail objectFromData(String str) {

        return new Gson().fromJson(str, ProfessorAssessDetail.class);
    }

    public static class ResultlistBean implements Serializable {

        public int ExpertId;
        public String Name;
        public String Code;
        public String EmpGuid;
        /**
         * AllScore and each SlistBean Score are Strings, so no total is computed here; summing
         * needs parsing each Score, and nothing keeps AllScore equal to that sum.
         */
        public String AllScore;
        public List<SlistBean> slist;

        @Override
        public String toString() {
            return "ResultlistBean{" +
                    "ExpertId=" + ExpertId +
                    ", Name='" + Name + '\'' +
                    ", Code='" + Code + '\'' +
                    ", EmpGuid='" + EmpGuid + '\'' +
                    ", AllScore='" + AllScore + '\'' +
                    ", slist=" + slist +
                    '}';
        }

        public static ResultlistBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultlistBean.class);
        }

        public static class SlistBean implements Serializable {

            /**
             * SlistBean carries the same four field names as SubmitKHInfo's inner ResultlistBean,
             * so Gson can turn the JSON of one into the other, but they are distinct Java types.
             */
            public String DeduckID;
            public String LawActive;
            public String Score;
            public String KHID;

            @Override
            public String toString() {
                return "SlistBean{" +
                        "DeduckID='" + DeduckID + '\'' +
                        ", LawActive='" + LawActive + '\'' +
                        ", Score='" + Score + '\'' +
                        ", KHID='" + KHID + '\'' +
                        '}';
            }

            public static SlistBean objectFromData(String str) {

                return new Gson().fromJson(str, SlistBean.class);
            }
        }
    }
}
