/*
 * Gson-mapped reply for one agency assessment: a status code, a message, and per-person rows, each
 * with a total score and a list of deduction entries. The sample JSON in the member comments shows
 * that the deduction list sends scores and ids as strings, and those fields are String here, while
 * ManagerId and AllScore are int. objectFromData at each level parses a JSON string with a fresh
 * Gson, and toString prints the fields.
 */
package com.zennonia.bids.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class AgencyAssessDetail implements Serializable {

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

    public static AgencyAssessDetail objectFromData(String str) {

        return new Gson().fromJson(str, AgencyAssessDetail.class);
    }

    public static class ResultlistBean implements Serializable {
        /**
         * CorpCode : J2231
         * ManagerId : 0
         * Duty : 2
         * DutyName : 经办人
         * AllScore : 9
         * slist : [{"DeduckID":"1","LawActive":"(1)出现一次失误1分；连续出现2-3次失误2-3分","Score":"2","KHID":"217"},{"DeduckID":"2","LawActive":"(2)出现一次不当行为3分，出现2次及以上失误及不当行为4分","Score":"3","KHID":"218"},{"DeduckID":"5","LawActive":"(5)提供虚假数据3分","Score":"3","KHID":"221"},{"DeduckID":"6","LawActive":"(6)其它失误及不当行为1分","Score":"1","KHID":"222"}]
         */

        public String CorpCode;
        /**
         * Primitive, so a reply without this key leaves 0.
         */
        public int ManagerId;
        public String ManagerName;
        public String Duty;
        public String DutyName;
        /**
         * In the sample, 9 matches the slist scores 2+3+3+1; nothing here computes or checks that
         * sum.
         */
        public int AllScore;
        public List<SlistBean> slist;

        @Override
        public String toString() {
            return "ResultlistBean{" +
                    "CorpCode='" + CorpCode + '\'' +
                    ", ManagerId=" + ManagerId +
                    ", ManagerName='" + ManagerName + '\'' +
                    ", Duty='" + Duty + '\'' +
                    ", DutyName='" + DutyName + '\'' +
                    ", AllScore=" + AllScore +
                    ", slist=" + slist +
                    '}';
        }

        public static ResultlistBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultlistBean.class);
        }

        public static class SlistBean implements Serializable {
            /**
             * DeduckID : 1
             * LawActive : (1)出现一次失误1分；连续出现2-3次失误2-3分
             * Score : 2
             * KHID : 217
             */

            public String DeduckID;
            public String LawActive;
            /**
             * Held as text, so it must be parsed before any arithmetic; summing the sample's "2"
             * and "3" as strings would give "23", not 5.
             */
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

            /**
             * Parses a single deduction entry on its own, without the enclosing person row.
             */
            public static SlistBean objectFromData(String str) {

                return new Gson().fromJson(str, SlistBean.class);
            }
        }
    }
}
