/*
 * Shows the logged-in user's stored profile and logs out on request. The user is read from
 * SharedPreferenceUtil in onCreate, and logout posts that user's ID. Only a reply whose code is
 * "200" ends the local session and restarts the app at LoginActivity.
 */
package com.zennonia.bids.activity.person_center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.login.view.LoginActivity;
import com.zennonia.bids.utils.AppManager;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.JMessageClient;

/**
 * 个人信息，退出登录
 */
public class UserInfoAvtivity extends BaseActivity {
    private User user;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        dialog = CommonConfig.initAlertDialog(this, dialog);
        // Read once here; the labels do not follow later changes to the stored user while this
        // screen is open.
        user = SharedPreferenceUtil.getInstance().getUser();
        ((TextView) findViewById(R.id.tv_name)).setText(user.Users_PersonName);
        ((TextView) findViewById(R.id.tv_phone)).setText(user.Users_CellPhoneNum);
        ((TextView) findViewById(R.id.tv_corp_name)).setText(user.Users_CorpName);
        ((TextView) findViewById(R.id.tv_kind)).setText("1".equals(user.Users_Kind) ? "管理人员" : "企业人员");
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    private void logout() {
        JSONObject params = new JSONObject();
        try {
            params.put("UserID", user.ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.getInstance().postJson(APIService1.URL_LOGOUT, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opens when the request starts and is closed first on both the success
                // and the error path.
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                dialog.dismiss();
                try {
                    JSONObject object = new JSONObject(data);
                    // A code other than "200" keeps the user logged in locally and toasts the
                    // server's msg.
                    if (!"200".equals(object.getString("code"))) {
                        ToastUtils.showShort(UserInfoAvtivity.this, object.getString("msg"));
                        return;
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or has no code field also keeps the local
                    // session; only the stack trace is printed.
                    e.printStackTrace();
                    return;
                }
                // The teardown runs in this order: end the JMessage session, delete the stored
                // user, clear the login flag, call finishAllActivity, then start the login screen.
                JMessageClient.logout();
                SharedPreferenceUtil.getInstance().DeleteUser();
                SharedPreferenceUtil.getInstance().setIsLogin(false);
                AppManager.getInstance().finishAllActivity();
                Intent intent = new Intent(UserInfoAvtivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task with the old
                // task's activities cleared, so back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dialog.dismiss();
                // On a request error the session is kept and the error text is shown.
                ToastUtils.showShort(UserInfoAvtivity.this, msg);
            }
        });
    }
}
