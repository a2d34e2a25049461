/*
 * Serializable holder of STitle, SID and a double Score, printable through toString.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;

public class Pass_Collect implements Serializable {

    private String STitle;//标题
    private String SID;//id
    private double Score;//分数

    public String getSTitle() {
        return STitle;
    }

    public void setSTitle(String STitle) {
        this.STitle = STitle;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    @Override
    public String toString() {
        // Score prints inside quotes like the strings and in double form, so a score of 90 shows
        // as Score='90.0', and null strings show as 'null'.
        return "Pass_Collect{" +
                "STitle='" + STitle + '\'' +
                ", SID='" + SID + '\'' +
                ", Score='" + Score + '\'' +
                '}';
    }
}
