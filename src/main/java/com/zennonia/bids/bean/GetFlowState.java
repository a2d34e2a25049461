/*
 * Holds a code and msg string with a list of DetailsBean rows, each carrying a FlowType, a
 * FlowName and two int fields, Completed and InCompleted; the outer toString prints the list
 * through each row's own toString.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 流程状态 bean类
 */

public class GetFlowState implements Serializable {

    /**
     * Both classes implement Serializable without a serialVersionUID, so the JVM derives one from
     * the class shape, and adding or renaming a field stops older serialized copies from reading
     * back.
     */
    private String code;
    private String msg;
    /**
     * Declared as List, which is not itself Serializable; serializing this object succeeds only
     * when the list actually stored, such as an ArrayList, is serializable.
     */
    private List<DetailsBean> details;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "GetFlowState{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", details=" + details +
                '}';
    }

    public static class DetailsBean implements Serializable {

        private int FlowType;
        private String FlowName;
        private int Completed;
        private int InCompleted;

        public int getFlowType() {
            return FlowType;
        }

        public void setFlowType(int FlowType) {
            this.FlowType = FlowType;
        }

        public String getFlowName() {
            return FlowName;
        }

        public void setFlowName(String FlowName) {
            this.FlowName = FlowName;
        }

        public int getCompleted() {
            return Completed;
        }

        public void setCompleted(int Completed) {
            this.Completed = Completed;
        }

        public int getInCompleted() {
            return InCompleted;
        }

        public void setInCompleted(int InCompleted) {
            this.InCompleted = InCompleted;
        }


        @Override
        public String toString() {
            return "DetailsBean{" +
                    "FlowType=" + FlowType +
                    ", FlowName='" + FlowName + '\'' +
                    ", Completed=" + Completed +
                    ", InCompleted=" + InCompleted +
                    '}';
        }
    }
}
