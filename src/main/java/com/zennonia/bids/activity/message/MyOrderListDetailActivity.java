/*
 * Lists the messages for one collected project and opens the matching detail screen when a row is
 * tapped. The project id, name and key arrive as intent extras. initData posts them with the
 * stored user's id, refills messageList from the reply and redraws through MessageAdapter, which
 * reads that same list. openMessage picks the target screen by message type and starts it for a
 * result, and onActivityResult calls initData again, so the list and its new-message markers are
 * fetched afresh.
 */
package com.zennonia.bids.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.trade_info.CallBidDetailActivity;
import com.zennonia.bids.activity.apply.trade_info.ClarifyAndAnswerActivity;
import com.zennonia.bids.activity.apply.trade_info.WinBidDetailActivity1;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.CallFileAndDrawResultModel;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏项目的消息列表：招标公示、答疑澄清、招标文件、抽签结果、中标公示、备案信息
 */
public class MyOrderListDetailActivity extends BaseActivity {
    /**
     * Every detail screen uses this one request code, so whichever one comes back triggers the
     * reload.
     */
    private static final int REQUESTCODE = 0x11;
    private String ProjectID;
    private String ProjectName;
    private String KeyGuid;
    private User user;
    private AlertDialog dialog;
    /**
     * The adapter and the network callback share this list; it is cleared and refilled in place,
     * so the adapter never needs a new reference.
     */
    private List<CallFileAndDrawResultModel.ResultlistBean> messageList = new ArrayList<>();
    private MessageAdapter adapter = new MessageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list_detail);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        ProjectID = getIntent().getStringExtra("ProjectID");
        ProjectName = getIntent().getStringExtra("ProjectName");
        KeyGuid = getIntent().getStringExtra("KeyGuid");
        user = SharedPreferenceUtil.getInstance().getUser();
        ((TextView) findViewById(R.id.tv_title)).setText(ProjectName);
        ListView listView = (ListView) findViewById(R.id.lv_message);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes messageList directly because the list view has no header rows.
                openMessage(messageList.get(position));
            }
        });
        // Created before initData so the request's onStart can show it.
        dialog = CommonConfig.initAlertDialog(this, dialog);
        initData();
    }

    private void initData() {
        JSONObject params = new JSONObject();
        try {
            params.put("ProjectID", ProjectID);
            // MessageType is sent empty and paging is fixed at page 0 with size 50; no later page
            // is ever requested, so only what that one reply holds is listed.
            params.put("MessageType", "");
            params.put("UserID", user.ID);
            params.put("PageSize", "50");
            params.put("PageNum", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.getInstance().postJson(APIService1.URL_MESSAGE_INFO, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                dialog.dismiss();
                CallFileAndDrawResultModel model = new Gson().fromJson(data, CallFileAndDrawResultModel.class);
                // Clearing first makes a reload replace the rows rather than append to them; a
                // null result list leaves the list empty, and tv_empty shows.
                messageList.clear();
                if (model.getResultlist() != null) {
                    messageList.addAll(model.getResultlist());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // On failure messageList is left untouched, so the rows from the last successful
                // load stay on screen.
                dialog.dismiss();
                ToastUtils.showShort(MyOrderListDetailActivity.this, msg);
            }
        });
    }

    /**
     * 按消息类型打开对应页面
     */
    private void openMessage(CallFileAndDrawResultModel.ResultlistBean message) {
        // Every target gets ProjectID, ProjectName, MessageType and isRead; each case below adds
        // only what its own screen reads.
        Intent intent = new Intent();
        intent.putExtra("ProjectID", ProjectID);
        intent.putExtra("ProjectName", ProjectName);
        intent.putExtra("MessageType", message.getMessageType());
        intent.putExtra("isRead", message.isIsRead());
        switch (message.getMessageType()) {
            case "2":
                intent.setClass(this, CallBidDetailActivity.class);
                intent.putExtra("URL", message.getUrl());
                intent.putExtra("ProjectKeyGuid", KeyGuid);
                // IsSC is a String extra and hide an int extra, so the receiver must read them
                // with getStringExtra and getIntExtra respectively.
                intent.putExtra("IsSC", "1");
                intent.putExtra("hide", 1);
                break;
            case "3":
                intent.setClass(this, ClarifyAndAnswerActivity.class);
                // ZBCQ is added only when the title contains "澄清"; other type 3 messages open the
                // same screen without it.
                if (message.getTitle() != null && message.getTitle().contains("澄清")) {
                    intent.putExtra("ZBCQ", "ZBCQ");
                }
                break;
            case "4":
                intent.setClass(this, ZhaoBiaoActivity.class);
                // 招标文件页自己不标已读
                if (!message.isIsRead()) {
                    // The read mark is sent only for unread messages, so opening an already read
                    // file message makes no extra request.
                    CommonConfig.initRead(ProjectID, "4", user.ID, null);
                }
                break;
            case "5":
                intent.setClass(this, DrawResultActivity.class);
                break;
            case "6":
            // Types 6 and 8 share one screen and differ only by CopyInfo: 1 for "8", 0 for "6".
            case "8":
                intent.setClass(this, WinBidDetailActivity1.class);
                intent.putExtra("URL", message.getUrl());
                intent.putExtra("CopyInfo", "8".equals(message.getMessageType()) ? 1 : 0);
                break;
            default:
                // Any other type opens nothing, and so no reload follows.
                return;
        }
        startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any result code, so coming back with the back button also refreshes
        // the list.
        if (requestCode == REQUESTCODE) {
            //刷新已读
            initData();
        }
    }

    /**
     * Gives the bracketed label shown before each row's title, e.g. "5" gives "[抽签结果]"; any code
     * outside the six listed reads "消息".
     */
    private static String typeName(String messageType) {
        switch (messageType) {
            case "2":
                return "招标公示";
            case "3":
                return "答疑澄清";
            case "4":
                return "招标文件";
            case "5":
                return "抽签结果";
            case "6":
                return "中标公示";
            case "8":
                return "备案信息";
            default:
                return "消息";
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_message, parent, false);
            }
            CallFileAndDrawResultModel.ResultlistBean message = messageList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_type)).setText("[" + typeName(message.getMessageType()) + "]");
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(message.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_date)).setText(message.getSendDate());
            // Both states are set on every bind because rows are recycled; otherwise a view reused
            // from an unread row would keep its marker.
            convertView.findViewById(R.id.tv_new).setVisibility(message.isIsRead() ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
