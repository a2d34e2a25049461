package com.zennonia.bids.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "bids";

    public static void i(String msg) {
        // Log.i throws on a null message, so null is logged as "null".
        Log.i(TAG, String.valueOf(msg));
    }
}
