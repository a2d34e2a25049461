/*
 * Gson-mapped response for a scoring checklist: a status code and message, plus a list of titled
 * groups, each holding scoreable sub-items. Each level offers objectFromData, which parses a JSON
 * string into that class with a new Gson instance, and toString dumps the fields for logging.
 * Field names must match the JSON keys exactly, because Gson maps them by name.
 */
package com.zennonia.bids.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class AddKHItem implements Serializable {
    public String code;
    public String msg;
    public List<ResultlistBean> resultlist;

    @Override
    public String toString() {
        return "AddKHItem{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", resultlist=" + resultlist +
                '}';
    }

    public static AddKHItem objectFromData(String str) {

        return new Gson().fromJson(str, AddKHItem.class);
    }

    public static class ResultlistBean implements Serializable {
        public int ID;
        public String Title;
        public List<TlistBean> tlist;

        @Override
        public String toString() {
            return "ResultlistBean{" +
                    "ID=" + ID +
                    ", Title='" + Title + '\'' +
                    ", tlist=" + tlist +
                    '}';
        }

        public static ResultlistBean objectFromData(String str) {

            return new Gson().fromJson(str, ResultlistBean.class);
        }

        public static class TlistBean implements Serializable {
            public int SID;
            public String STitle;
            public double Score;
            /**
             * Defaults to false when the parsed JSON has no isChecked key.
             */
            public boolean isChecked;

            /**
             * Primitive, so a missing ID key leaves 0 rather than null.
             */
            public int ID;

            @Override
            public String toString() {
                return "TlistBean{" +
                        "SID=" + SID +
                        ", STitle='" + STitle + '\'' +
                        ", Score=" + Score +
                        ", isChecked=" + isChecked +
                        ", ID=" + ID +
                        '}';
            }

            public static TlistBean objectFromData(String str) {

                return new Gson().fromJson(str, TlistBean.class);
            }
        }
    }
}
