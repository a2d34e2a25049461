/*
 * Signs the user in by phone number and password. onCreate skips the form and goes straight to the
 * main screen when a login flag and a stored user both exist. Otherwise a login tap validates the
 * two fields and posts them as JSON. On a "200" code it saves the user, logs into the IM service,
 * sets the push alias and opens the main screen. The loading dialog is shown in onStart and closed
 * on either answer.
 */
package com.zennonia.bids.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zennonia.bids.R;
import com.zennonia.bids.activity.MainActivity;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_phone;
    private EditText et_password;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks are needed: a login flag with no saved user falls through to the form. The
        // return keeps setContentView from running on an activity that has already called finish.
        if (SharedPreferenceUtil.getInstance().getIsLogin() && SharedPreferenceUtil.getInstance().getUser() != null) {
            startMainActivity();
            return;
        }
        setContentView(R.layout.activity_login);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_password = (EditText) findViewById(R.id.et_password);
        // Prefilled with the phone number saved at the last successful login.
        et_phone.setText(SharedPreferenceUtil.getInstance().getUsername());
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        // dialog is still null here, so a new loading dialog is built; it is shown only in the
        // request's onStart.
        dialog = CommonConfig.initAlertDialog(this, dialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login() {
        final String phone = et_phone.getText().toString().trim();
        // Trimmed like the phone, so leading or trailing spaces in a password are never sent.
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(this, "请输入密码");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("Users_CellPhoneNum", phone);
            params.put("Users_PassWord", password);
            params.put("Users_Device", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.getInstance().postJson(APIService1.URL_LOGIN, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                // Dismissed before parsing so every path below, the failing ones included, closes
                // it.
                dialog.dismiss();
                try {
                    JSONObject object = new JSONObject(data);
                    // The code is compared as a string; a reply with code "500" shows its msg and
                    // stops. A missing key throws JSONException, which is only printed, leaving
                    // the user on the form with no message.
                    if (!"200".equals(object.getString("code"))) {
                        ToastUtils.showShort(LoginActivity.this, object.getString("msg"));
                        return;
                    }
                    final User user = new Gson().fromJson(object.getString("userInfo"), User.class);
                    // Saved before the IM login finishes, so a relaunch in the meantime already
                    // finds the user logged in.
                    SharedPreferenceUtil.getInstance().putUser(user);
                    SharedPreferenceUtil.getInstance().setIsLogin(true);
                    SharedPreferenceUtil.getInstance().setUsername(phone);
                    JMessageClient.login(user.Users_Alias, user.Users_PassWord, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            LogUtils.i("JMessage login " + i + " " + s);
                            // Sequence number 0; the same alias is then stored locally.
                            JPushInterface.setAlias(LoginActivity.this, 0, user.Users_Alias);
                            SharedPreferenceUtil.getInstance().setAlias(user.Users_Alias);
                            startMainActivity();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dialog.dismiss();
                // msg comes from HttpUtils, e.g. "服务器错误:404" for an HTTP 404, or its
                // network-failure text.
                ToastUtils.showShort(LoginActivity.this, msg);
            }
        });
    }

    private void startMainActivity() {
        // finish() removes the login screen, so Back from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
