/*
 * Runs once per process before any activity starts: local preference storage is set up first, then
 * the messaging client and the push service, each given the application context.
 */
package com.zennonia.bids.base;

import android.app.Application;

import com.zennonia.bids.utils.SharedPreferenceUtil;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * 应用入口：初始化本地存储、IM 和推送
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.initSharedPreference(this);
        JMessageClient.init(this);
        JPushInterface.init(this);
    }
}
