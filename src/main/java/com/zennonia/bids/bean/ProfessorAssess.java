/*
 * Parses a JSON reply with Gson into code, msg and a list of ResultlistBean rows held in public
 * fields, and prints the whole tree through nested toString calls. The nested objectFromData
 * parses a single row on its own, while the outer call already fills the list.
 */
package com.zennonia.bids.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 专家考核model
 */

public class ProfessorAssess {

    public String code;
    public String msg;
    public List<ResultlistBean> resultlist;

    @Override
    public String toString() {
        return "ProfessorAssess{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", resultlist=" + resultlist +
                '}';
    }

    public static ProfessorAssess objectFromData(String str) {

        return new Gson().fromJson(str, ProfessorAssess.class);
    }

    public static class ResultlistBean {

        public int ID;
        public String ProjectName;
        public String ProCode;
        public String KeyGUID;
        public String DatePBStart;
        /**
         * Iskh is an int, so an absent JSON key leaves it 0, and a non-integer number such as 1.5
         * makes Gson throw JsonSyntaxException.
         */
        public int Iskh;
        public String Corp_dl;

        @Override
        public String toString() {
            return "ResultlistBean{" +
                    "ID=" + ID +
                    ", ProjectName='" + ProjectName + '\'' +
                    ", ProCode='" + ProCode + '\'' +
                    ", KeyGUID='" + KeyGUID + '\'' +
                    ", DatePBStart='" + DatePBStart + '\'' +
                    ", Iskh=" + Iskh +
                    ", Corp_dl='" + Corp_dl + '\'' +
                    '}';
        }

        public static ResultlistBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultlistBean.class);
        }
    }

}
