/*
 * Holds one response listing projects under a flow step: a status code, a message and rows that
 * QueryListAdapter shows by name and time. All fields are read through getters only.
 */
package com.zennonia.bids.bean;

import java.util.List;

/**
 * 某流程节点下的项目列表（ZHCX/GetFlowPro.ashx）
 */
public class GetFlowPro {
    private String code;
    private String msg;
    /**
     * Null until set; QueryListAdapter.setData accepts null and then shows no rows.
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

    public static class ResultlistBean {
        /**
         * Must stay an int: it is passed on with putExtra and read back with getIntExtra.
         */
        private int ProjectID;
        private String ProjectName;
        private String DateTime;

        public int getProjectID() {
            return ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getDateTime() {
            return DateTime;
        }
    }
}
