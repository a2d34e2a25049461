/*
 * Login user profile held as public string fields. LoginActivity builds it with Gson from the
 * userInfo string of the login answer and then stores it. Gson matches JSON keys to field names,
 * so these names have to keep the server's spelling, capitals and underscores included.
 */
package com.zennonia.bids.bean;

import java.io.Serializable;

/**
 * 登录用户（注册/登录返回的 userInfo；Java 序列化后存在 SharedPreferences 里）
 */
public class User implements Serializable {
    public String ID;
    /**
     * LoginActivity uses it as the IM user name and as the push alias.
     */
    public String Users_Alias;
    public String Users_CellPhoneNum;
    /**
     * "105" 代理机构, "45" 建设单位, "0" 投标人
     */
    public String Users_CorpKind;
    public String Users_CorpName;
    public String Users_Device;
    public String Users_IDCard;
    /**
     * "0" 企业人员, "1" 管理人员
     */
    public String Users_Kind;
    public String Users_Organization;
    /**
     * Passed with Users_Alias to the IM login in LoginActivity.
     */
    public String Users_PassWord;
    public String Users_PersonName;
    public String Users_Role;
    public String Users_ZbdlryID;

    /**
     * The no-argument constructor lets Gson create the instance before filling the fields.
     */
    public User() {
    }

    @Override
    public String toString() {
        return "User{" +
                "ID='" + ID + '\'' +
                ", Users_Alias='" + Users_Alias + '\'' +
                ", Users_CellPhoneNum='" + Users_CellPhoneNum + '\'' +
                ", Users_CorpKind='" + Users_CorpKind + '\'' +
                ", Users_CorpName='" + Users_CorpName + '\'' +
                ", Users_Device='" + Users_Device + '\'' +
                ", Users_IDCard='" + Users_IDCard + '\'' +
                ", Users_Kind='" + Users_Kind + '\'' +
                ", Users_Organization='" + Users_Organization + '\'' +
                ", Users_PassWord='" + Users_PassWord + '\'' +
                ", Users_PersonName='" + Users_PersonName + '\'' +
                ", Users_Role='" + Users_Role + '\'' +
                ", Users_ZbdlryID='" + Users_ZbdlryID + '\'' +
                '}';
    }
}
