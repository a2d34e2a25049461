package com.zennonia.bids.bean;

/**
 * 大类型选择 model
 */

public class SelectType {

    public String typeName;
    public String typeValue;
    public String GroupID;
    public String GroupName;
    public String ID;
    public String Dept_Name;
    public String Group_Name;

    /**
     * Prints only typeName and typeValue. The other five fields are left out.
     */
    @Override
    public String toString() {
        return "SelectType{" +
                "typeName='" + typeName + '\'' +
                ", typeValue='" + typeValue + '\'' +
                '}';
    }
}
