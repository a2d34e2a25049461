/*
 * Shows the tender-document notice for one project in a dialog that the back key cannot dismiss;
 * the project id and message type come from the launching intent, and the user comes from shared
 * preferences. onCreate builds the dialog first, then posts the JSON body made by
 * passParams_callFile. The dialog is shown only from the request callback, with the first result,
 * a no-data note or the error text. The yes button dismisses the dialog and finishes the activity.
 */
package com.zennonia.bids.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.CallFileAndDrawResultModel;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件作用：招标文件
 */
public class ZhaoBiaoActivity extends BaseActivity {
    private User user;
    private String ProjectID;
    private String MessageType;
    private CallFileAndDrawResultModel resultlistBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProjectID = getIntent().getStringExtra("ProjectID");
        MessageType = getIntent().getStringExtra("MessageType");
        user = SharedPreferenceUtil.getInstance().getUser();
        // setCancelable(false) stops the back key from closing the dialog, so the yes button below
        // is the way out, and it also finishes the activity so no empty screen is left behind.
        final AlertDialog dlg = new AlertDialog.Builder(ZhaoBiaoActivity.this)
                .setCancelable(false).create();
        final View view1 = LayoutInflater.from(ZhaoBiaoActivity.this).inflate(R.layout.activity_call_file, null);
        TextView tv_title = (TextView) view1.findViewById(R.id.title);
        final TextView message = (TextView) view1.findViewById(R.id.message);
        tv_title.setText("招标文件");
        (view1.findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dlg.isShowing()) dlg.dismiss();
                ZhaoBiaoActivity.this.finish();
            }
        });
        dlg.setView(view1);
        // Nothing is shown until this request ends, because each branch of the callback fills in
        // the message and only then calls dlg.show().
        HttpUtils.getInstance().postJson(APIService1.URL_MESSAGE_INFO, passParams_callFile(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参------->" + data);
                Gson gson = new Gson();
                resultlistBean = gson.fromJson(data, CallFileAndDrawResultModel.class);
                LogUtils.i(resultlistBean.toString());
                // Only the first entry of the returned list is used, even though a page of ten is
                // asked for; a null or empty list shows the no-data text instead.
                if (resultlistBean.getResultlist() != null && !resultlistBean.getResultlist().isEmpty()) {
                    // Content1 is labelled as the download time and Content2 as the objection
                    // deadline, and Content3 is appended with no label.
                    String content = "项目名称:  \n" + resultlistBean.getResultlist().get(0).getTitle() +
                            "\n\n招标文件下载时间为:  \n" + resultlistBean.getResultlist().get(0).getContent1() +
                            "\n\n异议提出截止时间为:  \n" + resultlistBean.getResultlist().get(0).getContent2() +
                            "\n\n" + resultlistBean.getResultlist().get(0).getContent3();
                    message.setText(content);
                    dlg.show();
                } else {
                    message.setText("暂无数据");
                    dlg.show();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                message.setText(msg);
                dlg.show();
            }
        });
    }

    /**
     * A missing user sends an empty UserID; a null ProjectID or MessageType leaves that key out,
     * since JSONObject.put with a null value removes the mapping.
     */
    private String passParams_callFile() {
        JSONObject params = new JSONObject();
        try {
            params.put("ProjectID", ProjectID);
            params.put("MessageType", MessageType);
            params.put("UserID", user == null ? "" : user.ID);
            // Paging values are sent as strings: a page size of 10 and page number 0.
            params.put("PageSize", "10");
            params.put("PageNum", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + params.toString());
        return params.toString();
    }
}
