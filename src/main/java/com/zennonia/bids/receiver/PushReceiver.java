/*
 * Handles broadcasts from the push service and acts only on the one sent when a notification is
 * opened. It reads MessageID from the JSON extras and opens MyAgencyDetailActivity with it and a
 * YWTZ marker.
 */
package com.zennonia.bids.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennonia.bids.activity.message.MyAgencyDetailActivity;
import com.zennonia.bids.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送：用户点开业务通知后打开业务消息详情
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        LogUtils.i("推送附加字段--->" + extras);
        try {
            Intent detail = new Intent(context, MyAgencyDetailActivity.class);
            detail.putExtra("YWTZ", "YWTZ");
            // A payload without MessageID throws JSONException; it is printed and no screen opens.
            detail.putExtra("MessageID", new JSONObject(extras).getString("MessageID"));
            // Needed because a receiver's context is not an activity, so the start requires its
            // own task.
            detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
