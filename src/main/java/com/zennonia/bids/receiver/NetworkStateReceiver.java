/*
 * Reacts to connectivity broadcasts by checking the active network and showing a short toast when
 * there is none or it is not connected. Nothing happens when a connection comes back.
 */
package com.zennonia.bids.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennonia.bids.utils.ToastUtils;

/**
 * 网络变化广播接收器（BaseActivity 动态注册 CONNECTIVITY_CHANGE）：断网时提示
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; a network that exists but
        // is still connecting also counts as down.
        if (info == null || !info.isConnected()) {
            ToastUtils.showShort(context, "网络连接已断开，请检查网络设置");
        }
    }
}
