/*
 * Two read-only strings, a status code and a message, with no payload; nothing here interprets the
 * code.
 */
package com.zennonia.bids.bean;

/**
 * 收藏/取消收藏 的返回结果
 */
public class CollectionResult {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
