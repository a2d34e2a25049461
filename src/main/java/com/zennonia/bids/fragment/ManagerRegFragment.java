/*
 * Runs a registration form: submit checks the phone, password, confirmation and agreement box,
 * builds a User and posts it as JSON to the register endpoint. A "200" reply is parsed into a new
 * User whose alias and password then register a JMessage account. Only if that second registration
 * succeeds does the server's message appear and LoginActivity restart in a cleared task. The steps
 * share the user, registerMsg and progressDialog fields, the dialog being shown when the request
 * starts and dismissed on each outcome.
 */
package com.zennonia.bids.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.login.about.AboutAppActivity;
import com.zennonia.bids.login.view.LoginActivity;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.ToastUtils;
import com.google.gson.Gson;
import com.mazouri.tools.app.ToastTool;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerRegFragment extends Fragment {
    @Bind(R.id.tv_user_phone)
    EditText tvUserPhone;
    @Bind(R.id.tv_password)
    EditText tvPassword;
    @Bind(R.id.tv_retype_password)
    EditText tvRetypePassword;
    @Bind(R.id.cb_agreement)
    CheckBox cbAgreement;
    @Bind(R.id.cb_agreement_blue)
    TextView cbAgreementBlue;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private ProgressDialog progressDialog;
    /**
     * Mirrors the agreement checkbox through its listener; starts false, so submit is refused
     * until the box is ticked.
     */
    private boolean checked = false;
    private User user;
    private Dialog dialog;
    private String registerMsg;
    /**
     * Kept across onCreateView calls: inflated only the first time, after which the same hierarchy
     * and its typed contents are returned again.
     */
    View view;

    private Dialog mLoginDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_manager_reg, null);
        }
        // Rebinds on every call because onDestroyView unbinds the fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Underlines the agreement text, which opens AboutAppActivity when tapped.
        cbAgreementBlue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });
        cbAgreementBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutAppActivity.class);
                startActivity(intent);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed first, so surrounding spaces count neither toward length
                // nor in the comparison.
                String userCellPhone = tvUserPhone.getText().toString().trim();
                String usersPassWord = tvPassword.getText().toString().trim();
                // Checks run in order and the first failure shows its toast and returns, so only
                // one message appears per tap.
                if (userCellPhone.isEmpty()) {
                    ToastUtils.showShort(getActivity(), "请输入手机号");
                    return;
                }
                // Length is the only phone test: 10 characters are rejected, and 11 or more pass
                // whatever they contain.
                if (userCellPhone.length() < 11) {
                    ToastUtils.showShort(getActivity(), "请正确输入手机号");
                    return;
                }
                if (usersPassWord.isEmpty()) {
                    ToastUtils.showShort(getActivity(), "请输入密码");
                    return;
                }
                // Fewer than six characters is rejected, so a password of exactly six passes.
                if (usersPassWord.length() < 6) {
                    ToastUtils.showShort(getActivity(), "密码长度应大于六位");
                    return;
                }
                if (!tvRetypePassword.getText().toString().trim().equals(usersPassWord)) {
                    ToastUtils.showShort(getActivity(), "两次输入的密码必须相同");
                    return;
                }
                if (!checked) {
                    ToastUtils.showShort(getActivity(), "请同意用户服务条款");
                    return;
                }
                user = new User();
                user.Users_CellPhoneNum = userCellPhone;
                user.Users_PassWord = usersPassWord;
                // Kind and device are fixed values sent with every registration from this form.
                user.Users_Kind = "1";
                user.Users_Device = "Android";

                // volleyPost reads its parameters from the user field just filled in.
                volleyPost();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void volleyPost() {
        // The four user fields are sent under the same key names; a JSONException is printed and
        // the request still goes out with the keys already added.
        JSONObject params = new JSONObject();
        try {
            params.put("Users_CellPhoneNum", user.Users_CellPhoneNum);
            params.put("Users_PassWord", user.Users_PassWord);
            params.put("Users_Kind", user.Users_Kind);
            params.put("Users_Device", user.Users_Device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.getInstance().postJson(APIService1.URL_REGISTER, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown when the request starts and dismissed in onSuccess or onError; a touch
                // outside the dialog closes it.
                progressDialog = ProgressDialog.show(getActivity(), "", "数据获取中...", true);
                progressDialog.setCanceledOnTouchOutside(true);
            }

            @Override
            public void onSuccess(String resault) {
                LogUtils.i(resault);
                // Keys are read in order, and a JSONException stops at the first missing one,
                // leaving it and later values as empty strings; an empty code then takes the else
                // branch.
                String code = "";
                String msg = "";
                String userInfo = "";
                try {
                    JSONObject data = new JSONObject(resault);
                    code = data.getString("code");
                    msg = data.getString("msg");
                    userInfo = data.getString("userInfo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    // The server's copy replaces the local user, so alias and person name come
                    // from the response.
                    user = gson.fromJson(userInfo, User.class);
                    LogUtils.i("register user" + user.toString());
                    // Held back so the success message is shown only after the JMessage
                    // registration succeeds.
                    registerMsg = msg;
                    registerToJMessage(user.Users_Alias, user.Users_PassWord, user.Users_PersonName);

                } else {
                    ToastTool.instance().showToast(getActivity(), msg);

                }
                // Dismissed here while the JMessage registration may still be pending; gotResult
                // dismisses it again.
                progressDialog.dismiss();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                ToastTool.instance().showToast(getActivity(), errorMsg);
                progressDialog.dismiss();
            }
        });
    }

    public void registerToJMessage(String username, String password, final String nickName) {
        LogUtils.i("registerToJMessage");
        JMessageClient.register(username, password, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                // The callback can arrive after the fragment has left its activity; returning then
                // avoids toasting and navigating without a context.
                if (getActivity() == null) {// 注册页已关闭
                    return;
                }
                // The code treats status 0 as success; any other status reports a failed
                // registration even though the server account was already created.
                if (status == 0) {
                    LogUtils.i("极光注册成功");
                    progressDialog.dismiss();
                    ToastTool.instance().showToastLong(getActivity(), registerMsg);
                    startLoginActivity();
                } else {
                    LogUtils.i("极光注册失败");
                    progressDialog.dismiss();
                    ToastTool.instance().showToastLong(getActivity(), "注册失败");
                }
            }
        });
    }

    private void startLoginActivity() {
        Intent intent = new Intent();
        // NEW_TASK with CLEAR_TASK starts LoginActivity as the root of a fresh task, removing the
        // activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getContext(), LoginActivity.class);
        LogUtils.i("start loginIndex");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pending HTTP work is cancelled along with the view, since the callbacks use the
        // fragment's activity and dialog.
        HttpUtils.getInstance().cancel();
    }
}
