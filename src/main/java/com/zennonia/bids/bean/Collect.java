/*
 * Models one scoring entry: a top-level category, a sub-category, a score, a selection flag, and a
 * list of child entries of the same shape. Identifiers here are strings, Score is an int, and
 * isSelected is local state with JavaBean-style boolean accessors. Collect_Child repeats the
 * parent fields but has no list of its own, so the tree is two levels deep. The parent's toString
 * prints the children through the list's toString.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;
import java.util.List;

public class Collect implements Serializable {


    /**
     * Title : 类别1
     * ID : 231
     * STitle : 类别2
     * SID : 152
     * Score : 10
     * isSelected : true
     */

    private String Title;       //类别1
    private String ID;          //项目标识
    private String STitle;      //类别2
    private String SID;         //子项标识
    /**
     * Whole points only; a fractional score cannot be held here.
     */
    private int Score;          //分值


    /**
     * Exposed through isSelected()/setSelected(), so JavaBean-style tools see a property named
     * selected, not isSelected.
     */
    private boolean isSelected;

    /**
     * Null until setCollect_children is called; the getter returns this same list, so edits made
     * through it change this object.
     */
    private List<Collect_Child> collect_children;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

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

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public List<Collect_Child> getCollect_children() {
        return collect_children;
    }

    public void setCollect_children(List<Collect_Child> collect_children) {
        this.collect_children = collect_children;
    }

    @Override
    public String toString() {
        return "Collect{" +
                "Title='" + Title + '\'' +
                ", ID='" + ID + '\'' +
                ", STitle='" + STitle + '\'' +
                ", SID='" + SID + '\'' +
                ", Score=" + Score +
                ", isSelected=" + isSelected +
                ", collect_children=" + collect_children +
                '}';
    }

    /**
     * Same fields as the parent minus the child list; in the sample, the child has its own ID (111
     * against 231) while sharing SID 152.
     */
    public static class Collect_Child implements Serializable {
        /**
         * Title : 类别1111
         * ID : 111
         * STitle : 类别2222
         * SID : 152
         * Score : 101
         * isSelected : true
         */

        private String Title;
        private String ID;
        private String STitle;
        private String SID;
        private int Score;
        private boolean isSelected;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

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

        public int getScore() {
            return Score;
        }

        public void setScore(int score) {
            Score = score;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Each child keeps its own flag; setting it here leaves the parent's isSelected unchanged.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String toString() {
            return "Collect_Child{" +
                    "Title='" + Title + '\'' +
                    ", ID='" + ID + '\'' +
                    ", STitle='" + STitle + '\'' +
                    ", SID='" + SID + '\'' +
                    ", Score=" + Score +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
