/*
 * Runs a company-user registration form: the user fills in phone, password, name, company,
 * department code and ID card, picks a user type from a popup, and accepts an agreement. On submit
 * the inputs are checked in a fixed order, and the first failure is shown as a toast. If all
 * checks pass, a shared User object is filled and posted as JSON to the register URL. A "200"
 * reply replaces that User with the server's userInfo and registers it with JMessage, whose result
 * opens the login screen. The progress dialog and registerMsg carry state from the HTTP callbacks
 * into the JMessage callback.
 */
package com.zennonia.bids.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.zennonia.bids.utils.IsIDCardUtils;
import com.zennonia.bids.utils.LogUtils;
import com.google.gson.Gson;
import com.mazouri.tools.Tools;
import com.mazouri.tools.app.ToastTool;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyRegFragment extends Fragment {

    /**
     * Created in the request's onStart and dismissed on each ending path: an HTTP error, a non-200
     * code, or either JMessage result.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the server's msg from a successful reply until the JMessage callback shows it after
     * its own success.
     */
    private String registerMsg;

    @Bind(R.id.et_IDCard)
    EditText etIDCard;
    /**
     * Trimmed ID card text captured at submit time and reused when filling the User.
     */
    private String IDCardStr;
    @Bind(R.id.tv_user_phone)
    EditText tvUserPhone;
    @Bind(R.id.tv_password)
    EditText tvPassword;
    @Bind(R.id.tv_retype_password)
    EditText tvRetypePassword;
    @Bind(R.id.tv_user_type)
    TextView tvUserType;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_user_name)
    EditText tvUserName;
    @Bind(R.id.tv_corp_name)
    EditText tvCorpName;
    @Bind(R.id.tv_user_depart_code)
    EditText tvUserDepartCode;
    @Bind(R.id.cb_agreement)
    CheckBox cbAgreement;
    @Bind(R.id.cb_agreement_blue)
    TextView cbAgreementBlue;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Mirrors the agreement checkbox through its listener, and submit reads this field instead of
     * the checkbox itself. It starts false, so the agreement must be ticked at least once before
     * submit can pass.
     */
    private Boolean checked = false;
    /**
     * Users_CorpKind is written by the type popup and the other request fields by submit. After a
     * "200" reply this object is replaced by the one parsed from the server.
     */
    private User user;

    /**
     * Root view cached for the fragment's lifetime, so a later onCreateView returns the same
     * inflated layout instead of a fresh one.
     */
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so a type chosen in the popup survives the view
        // being recreated.
        user = new User();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. Binding still runs every time because onDestroyView
        // unbinds the fields.
        if (view == null)
            view = inflater.inflate(R.layout.fragment_company_reg, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, which every listener below depends on.
        initView();
    }

    private void initView() {
        cbAgreementBlue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the latest state for the final check in the submit chain.
                checked = isChecked;
            }
        });

        cbAgreementBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutAppActivity.class));
            }
        });

        // The user type cannot be typed and is set only by choosing an entry in the popup.
        tvUserType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String usersCellPhoneNum = tvUserPhone.getText().toString().trim();
                String usersPassWord = tvPassword.getText().toString().trim();
                String usersPersonName = tvUserName.getText().toString().trim();
                String usersCorpName = tvCorpName.getText().toString().trim();
                String usersOrganization = tvUserDepartCode.getText().toString().trim();

                // Only the first failing check shows its toast and the rest are skipped. For
                // example, a valid phone and password with a different retyped password show only
                // the mismatch toast. Validation of the ID card, company and department code
                // happens only after these checks pass.
                if (!Tools.regex().isMobile(usersCellPhoneNum))
                    Tools.toast().showToast(getActivity(), "请正确输入手机号");
                else if (!Tools.regex().isPassword(usersPassWord))
                    Tools.toast().showToast(getActivity(), "请正确输入密码");
                else if (!tvRetypePassword.getText().toString().trim().equals(usersPassWord))
                    Tools.toast().showToast(getActivity(), "两次输入的密码必须相同");
                else if (TextUtils.isEmpty
                        (tvUserType.getText().toString()))
                    Tools.toast().showToast(getActivity(), "请选择人员类型");
                else if (usersPersonName.isEmpty())
                    Tools.toast().showToast(getActivity(), "请输入姓名");
                else {
                    // If IDCardValidate throws, idStr stays empty and the checks continue as if
                    // the ID card had passed validation.
                    String idStr = "";
                    IDCardStr = etIDCard.getText().toString().trim();
                    try {
                        idStr = IsIDCardUtils.IDCardValidate(IDCardStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A non-empty result from the validator is the toast text itself. An empty
                    // input still reaches the dedicated empty-ID message only when the validator
                    // returns an empty string for it.
                    if (!idStr.equals(""))
                        Tools.toast().showToast(getActivity(), idStr);
                    else if (IDCardStr.isEmpty())
                        Tools.toast().showToast(getActivity(), "请输入身份证号码");
                    else if (usersCorpName.isEmpty())
                        Tools.toast().showToast(getActivity(), "请输入公司名称");
                    else if (usersOrganization.isEmpty())
                        Tools.toast().showToast(getActivity(), "请输入部门代码");
                    else if (!checked)
                        Tools.toast().showToast(getActivity(), "请同意用户服务条款");
                    else {

                        // Reached only when every check passes. Users_CorpKind is not set here
                        // because the popup already wrote it when the type was chosen.
                        user.Users_CellPhoneNum = usersCellPhoneNum;
                        user.Users_PassWord = usersPassWord;
                        user.Users_Organization = usersOrganization;
                        user.Users_IDCard = IDCardStr;
                        user.Users_Kind = "0";
                        user.Users_CorpName = usersCorpName;
                        user.Users_PersonName = usersPersonName;
                        user.Users_Device = "Android";

                        volleyForRegister();

                    }
                }

            }
        });

    }

    /**
     * Opens a focusable full-screen popup with three type options. Each option writes its own code
     * into user.Users_CorpKind, copies its label into tvUserType and dismisses the popup. The
     * first two options show tvTip and the third hides it, so the tip always follows the latest
     * choice.
     */
    private void showBottomSheetDialog() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        final TextView tv_daili = (TextView) contentView.findViewById(R.id.tv_daili);
        final TextView tv_jianshe = (TextView) contentView.findViewById(R.id.tv_jianshe);
        final TextView tv_toubiao = (TextView) contentView.findViewById(R.id.tv_toubiao);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_daili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user.Users_CorpKind = "105";
                tvUserType.setText(tv_daili.getText().toString());
                tvTip.setVisibility(View.VISIBLE);
                mPopWindow.dismiss();
            }
        });

        tv_jianshe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvTip.setVisibility(View.VISIBLE);
                user.Users_CorpKind = "45";
                tvUserType.setText(tv_jianshe.getText().toString());
                mPopWindow.dismiss();
            }
        });

        tv_toubiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTip.setVisibility(View.GONE);
                user.Users_CorpKind = "0";
                tvUserType.setText(tv_toubiao.getText().toString());
                mPopWindow.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_reg, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Serializes nine User fields into a JSON body. A JSONException is only printed, so the
     * request is still sent with the fields put before the failure.
     */
    public void volleyForRegister() {
        JSONObject params = new JSONObject();
        try {
            params.put("Users_CellPhoneNum", user.Users_CellPhoneNum);
            params.put("Users_PassWord", user.Users_PassWord);
            params.put("Users_CorpKind", user.Users_CorpKind);
            params.put("Users_Organization", user.Users_Organization);
            params.put("Users_CorpName", user.Users_CorpName);
            params.put("Users_PersonName", user.Users_PersonName);
            params.put("Users_IDCard", user.Users_IDCard);
            params.put("Users_Kind", user.Users_Kind);
            params.put("Users_Device", user.Users_Device);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.getInstance().postJson(APIService1.URL_REGISTER, params.toString(),
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog is indeterminate and can be dismissed by touching outside,
                        // and doing so does not stop the request.
                        progressDialog = ProgressDialog.show(getActivity(), "", "信息注册中...", true);
                        progressDialog.setCanceledOnTouchOutside(true);
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.i(data);
                        // The empty defaults mean that a parse failure leaves code unequal to
                        // "200", so the else branch runs. For example, {"code":"500","msg":"X"}
                        // throws on the missing userInfo key after code and msg are read, and the
                        // toast shows X.
                        String code = "";
                        String msg = "";
                        String userInfo = "";
                        try {
                            JSONObject object = new JSONObject(data);
                            code = object.getString("code");
                            msg = object.getString("msg");
                            userInfo = object.getString("userInfo");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (code.equals("200")) {

                            Gson gson = new Gson();
                            // The JMessage account is created from the server's returned alias and
                            // password, not from the form values.
                            user = gson.fromJson(userInfo, User.class);
                            LogUtils.i("register user" + user.toString());
                            registerMsg = msg;
                            // The progress dialog stays open here and is dismissed only in the
                            // JMessage callback.
                            registerToJMessage(user.Users_Alias, user.Users_PassWord, user.Users_PersonName);

                        } else {
                            ToastTool.instance().showToast(getActivity(), msg);
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ToastTool.instance().showToast(getActivity(), msg);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Registers the account with JMessage asynchronously. A status of 0 in the callback counts as
     * success, and any other status shows a failure toast, but the server-side registration has
     * already succeeded either way.
     */
    public void registerToJMessage(String alias, String password, final String nickName) {
        LogUtils.i("registerToJMessage");
        JMessageClient.register(alias, password, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                // The callback can arrive after the fragment is detached, and everything below
                // needs an attached activity.
                if (getActivity() == null) {// 注册页已关闭
                    return;
                }
                if (status == 0) {
                    LogUtils.i("极光注册成功");

                    progressDialog.dismiss();
                    ToastTool.instance().showToastLong(getActivity(), registerMsg);
                    // 跳转至登录页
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
        // Clearing the task stops the back button from returning to registration. Finishing the
        // host activity also covers the current instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Fields are nulled first, then HttpUtils is asked to cancel its requests so that their
        // callbacks do not run against a destroyed view.
        HttpUtils.getInstance().cancel();
    }
}
