/*
 * Mutable name and content pair for one line of a project detail screen, filled through its
 * setters and read back through its getters.
 */
package com.zennonia.bids.bean;

/**
 * 项目详情的一项：名称(business) 和 内容(detail)
 */
public class MyAgencyDetail {
    private String business;
    private String detail;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
