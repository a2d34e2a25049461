/*
 * Collects static helpers shared by screens: building the loading dialog, labelling a
 * pull-to-refresh list, forwarding search-box events to a two-method listener, rejecting repeated
 * clicks, and telling the server a message was read. Only the click guard keeps state, in static
 * fields, so one guard covers every caller in the process.
 */
package com.zennonia.bids.utils;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import com.zennonia.bids.api.APIService1;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共配置：加载框、下拉刷新文字、搜索框监听、防连点、消息已读
 */
public class CommonConfig {
    /**
     * Milliseconds, compared with SystemClock.elapsedRealtime, which does not jump when the wall
     * clock changes.
     */
    private static final long MIN_CLICK_DELAY = 500;
    /**
     * Zero until the first accepted click, which isFastDoubleClick treats as no earlier click.
     */
    private static long lastClickTime;

    /**
     * Builds the loading dialog ("加载中...") when dialog is null, otherwise returns it as it is.
     * The dialog is not shown.
     */
    public static AlertDialog initAlertDialog(Context context, AlertDialog dialog) {
        // The caller must keep the returned dialog, since a new one is made here and the caller's
        // variable is not updated.
        if (dialog == null) {
            // 20 dp in pixels, truncated: a density of 2.0 gives 40 px.
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            TextView textView = new TextView(context);
            textView.setText("加载中...");
            textView.setPadding(padding, 0, 0, 0);
            layout.addView(textView);
            dialog = new AlertDialog.Builder(context).setView(layout).create();
        }
        return dialog;
    }

    /**
     * 下拉刷新/上拉加载的提示文字；模式由调用方自己设置
     */
    public static void initPullToRefresh(Context context, PullToRefreshListView mPrlv) {
        // (true, false) addresses only the header; the (false, true) proxy below addresses only
        // the footer.
        ILoadingLayout startLoadingLayout = mPrlv.getLoadingLayoutProxy(true, false);
        startLoadingLayout.setPullLabel("下拉刷新...");
        startLoadingLayout.setRefreshingLabel("正在刷新...");
        startLoadingLayout.setReleaseLabel("放开刷新...");
        // Formatted once, at call time, and used as the last-updated text of both header and
        // footer; it does not change on later refreshes.
        String lable = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_ABBREV_ALL);
        startLoadingLayout.setLastUpdatedLabel(lable);

        // 设置上拉刷新文本
        ILoadingLayout endLoadingLayout = mPrlv.getLoadingLayoutProxy(false, true);
        endLoadingLayout.setPullLabel("上拉加载...");
        endLoadingLayout.setRefreshingLabel("正在加载...");
        endLoadingLayout.setReleaseLabel("放开加载...");
        endLoadingLayout.setLastUpdatedLabel(lable);
    }

    public static void initSearchView2(SearchView searchView, final OnQueryTextListener2 listener) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.onQueryContentSubmit(query);
                // false: SearchView still hides the keyboard
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.onQueryContentChange(newText);
                // true marks the change as handled, so SearchView does not act on it further.
                return true;
            }
        });
    }

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Example: calls at 1000 ms and 1300 ms make the second return true without being
        // recorded; a call at 1600 ms then returns false, since 600 ms have passed since 1000.
        if (lastClickTime != 0 && time - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 标记消息已读。MessageID 为空时不传；服务器的回答只记日志
     */
    public static void initRead(String projectId, String messageType, String userId, String messageId) {
        JSONObject params = new JSONObject();
        try {
            params.put("ProjectID", projectId);
            params.put("MessageType", messageType);
            params.put("UserID", userId);
            // org.json removes a key when put is given null, so null values for the other three
            // keys are left out as well.
            if (!TextUtils.isEmpty(messageId)) {
                params.put("MessageID", messageId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("initRead-->" + params.toString());
        // No onStart or onError override: nothing is shown, and a failure only reaches the default
        // onError log.
        HttpUtils.getInstance().postJson(APIService1.URL_READ_MESSAGE, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("initRead 回参-->" + data);
            }
        });
    }

    /**
     * Lets callers receive search text through two methods without the return values SearchView's
     * own listener requires.
     */
    public interface OnQueryTextListener2 {
        void onQueryContentChange(String s);

        void onQueryContentSubmit(String s);
    }
}
