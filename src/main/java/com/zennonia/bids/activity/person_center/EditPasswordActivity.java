/*
 * Lets the stored user change their password. A submit click reads and trims the three fields and
 * checks them in order, and the first failed check shows a toast and stops. When all checks pass,
 * submitPass posts the user id with the old and new password, shows a non-cancelable dialog while
 * the request runs, and toasts the server's message. The activity finishes only when the reply
 * code is "200".
 */
package com.zennonia.bids.activity.person_center;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;
import com.mazouri.tools.app.ToastTool;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordActivity extends BaseActivity {

    @Bind(R.id.current_password)
    EditText current_password;
    @Bind(R.id.edit_password)
    EditText edit_password;
    @Bind(R.id.edit_password_again)
    EditText edit_password_again;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_submit)
    Button btn_submit;

    /**
     * Set on each submit click and read by submitPass, which runs right after on the same click.
     */
    private String currentPassword;
    private String editPassword;
    private String editPasswordAgain;
    private User user;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        user = SharedPreferenceUtil.getInstance().getUser();
        initToolBar(toolbar);
        // This non-cancelable dialog is the request's progress indicator: onStart shows it, and
        // both onSuccess and onError dismiss it.
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.setCancelable(false);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, input of only spaces counts as empty, and spaces around the new
                // password are dropped before it is compared and sent.
                currentPassword = current_password.getText().toString().trim();
                editPassword = edit_password.getText().toString().trim();
                editPasswordAgain = edit_password_again.getText().toString().trim();
                if (currentPassword.isEmpty()) {
                    ToastUtils.showShort(EditPasswordActivity.this, "请输密码");
                } else if (editPassword.isEmpty()) {
                    ToastUtils.showShort(EditPasswordActivity.this, "请输入修改后密码");
                } else if (editPasswordAgain.isEmpty()) {
                    ToastUtils.showShort(EditPasswordActivity.this, "请再次输入修改后密码");
                } else if (!editPassword.equals(editPasswordAgain)) {
                    ToastUtils.showShort(EditPasswordActivity.this, "两次输入的密码必须相同");
                } else {
                    submitPass();
                }
            }
        });
    }

    private void submitPass() {
        JSONObject params = new JSONObject();
        try {
            params.put("UserID", user.ID);
            params.put("OldPassWord", currentPassword);
            params.put("NewPassWord", editPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.getInstance().postJson(APIService1.CHANGE_PASSWORD, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i(data);
                // Both start empty. If the reply cannot be parsed, code stays "" so the screen
                // stays open, and msg becomes the server-error text; if code is read but msg is
                // missing, code keeps its value.
                String code = "";
                String msg = "";
                try {
                    JSONObject object = new JSONObject(data);
                    code = object.getString("code");
                    msg = object.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                    msg = "服务器错误";
                }
                // The message is toasted whether or not the change succeeded, and the dialog is
                // dismissed before the code is checked.
                ToastTool.instance().showToast(EditPasswordActivity.this, msg);
                dialog.dismiss();
                // Only the exact string "200" counts as success; any other code leaves the screen
                // open for another try.
                if (code.equals("200")) {
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastTool.instance().showToast(EditPasswordActivity.this, msg);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
