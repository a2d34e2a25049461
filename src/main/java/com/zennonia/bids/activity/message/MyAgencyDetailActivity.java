/*
 * Shows one delegation message (a title and three content lines) and lets the user grant a chosen
 * handler temporary authorization for it. The message fields come either from intent extras or,
 * when the push extra is present, from a server request made with the stored user. Once shown, an
 * unread message is reported as read. The accredit button works in two taps: the first picks a
 * handler from a list loaded by loadJBRData into jbrList/jbrNameArr, the second sends the grant
 * through confirmAccredit. All exits set RESULT_OK.
 */
package com.zennonia.bids.activity.message;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.JBRBean;
import com.zennonia.bids.bean.MessageBean;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;
import com.mazouri.tools.app.ToastTool;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 委托代理详情
 */

public class MyAgencyDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.give_tip)
    TextView giveTip;
    @Bind(R.id.accredit)
    Button accredit;
    @Bind(R.id.tv_Title)
    TextView tvTitle;
    @Bind(R.id.tv_Content1)
    TextView tvContent1;
    @Bind(R.id.tv_Content2)
    TextView tvContent2;
    @Bind(R.id.tv_Content3)
    TextView tvContent3;

    /**
     * One progress dialog shared by initData, loadJBRData and their callbacks; initRead and
     * confirmAccredit do not show it.
     */
    private AlertDialog dialog;
    private String UserID;
    private String Users_ZbdlryID;
    private String MessageID;
    private String Title;
    private String Content1;
    private String Content2;
    private String Content3;
    private String Content4;
    /**
     * These three handler ids are filled by the item click in onClick and read only by
     * confirmAccredit.
     */
    private String JbrAppUserID;
    private String JbrDogID;
    private String JbrID;
    /**
     * The two arrays are parallel: jbrNameArr[i] is the JbrName of jbrList.get(i), so one dialog
     * position indexes both.
     */
    private List<JBRBean.ResultlistBean> jbrList;
    private String[] jbrNameArr;
    private boolean IsRead;
    private MessageBean messageBean;
    /**
     * True until a handler has been picked; it switches onClick from opening the picker to sending
     * the confirmation.
     */
    private boolean isFirst = true;
    /**
     * Set only on the push path; initData sends an empty UserID while this is null.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initToolBarBack(toolbar);
        initDialog();

        // Only null versus non-null matters here; the extra's value is never read.
        String jpush_YWTZ = getIntent().getStringExtra("YWTZ");//从极光推送跳转的

        if (jpush_YWTZ == null) {
            UserID = getIntent().getStringExtra("UserID");
            Users_ZbdlryID = getIntent().getStringExtra("Users_ZbdlryID");
            MessageID = getIntent().getStringExtra("MessageID");
            Title = getIntent().getStringExtra("Title");
            Content1 = getIntent().getStringExtra("Content1");
            Content2 = getIntent().getStringExtra("Content2");
            Content3 = getIntent().getStringExtra("Content3");
            Content4 = getIntent().getStringExtra("Content4");
            // A missing IsRead extra counts as unread, so the read call is sent.
            IsRead = getIntent().getBooleanExtra("IsRead", false);

            initView();
            if (!IsRead)
                initRead();
        } else {
            // On the push path, the user ids come from stored preferences and the message body is
            // fetched by initData.
            user = SharedPreferenceUtil.getInstance().getUser();
            MessageID = getIntent().getStringExtra("MessageID");
            UserID = user.ID;
            Users_ZbdlryID = user.Users_ZbdlryID;
            initData();
        }
    }

    private void initToolBarBack(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar back reports RESULT_OK, the same as the hardware back key and a
                // successful confirmation.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(MyAgencyDetailActivity.this, dialog);
    }

    private void initData() {
        JSONObject param = new JSONObject();
        try {
            param.put("MessageID", MessageID);
            param.put("UserID", user == null ? "" : user.ID);
            // The request asks for page 0 with a page size of 10.
            param.put("PageSize", "10");
            param.put("PageNum", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + param.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_YW_MESSAGE_INFO, param.toString(), new HttpUtils.HttpCallback() {

            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {

                LogUtils.i("onSuccess-->" + data);

                messageBean = MessageBean.objectFromData(data);
                // A code of 400 or 500 shows the server msg. Any other code goes on to read the
                // first result, and the dialog is dismissed on both branches.
                if ("400".equals(messageBean.code) || "500".equals(messageBean.code)) {

                    ToastUtils.showShort(MyAgencyDetailActivity.this, messageBean.msg);

                    dialog.dismiss();
                } else {
                    MessageBean.ResultlistBean resultlistBean = messageBean.resultlist.get(0);
                    setData(resultlistBean);

                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the fetched message into the same fields the intent path fills. Both paths then share
     * initView and the unread check.
     */
    private void setData(MessageBean.ResultlistBean resultlistBean) {
        Title = resultlistBean.Title;
        Content1 = resultlistBean.Content1;
        Content2 = resultlistBean.Content2;
        Content3 = resultlistBean.Content3;
        Content4 = resultlistBean.Content4;
        IsRead = resultlistBean.IsRead;

        initView();

        if (!IsRead) {
            initRead();
        }
    }

    private void initView() {

        tvTitle.setText(Title);
        tvContent1.setText(Content1);
        tvContent2.setText(Content2);
        tvContent3.setText(Content3);

        // A non-empty Content4 means the message is already delegated: the button is hidden and
        // the tip names Content4. Otherwise the button is shown only when a VISIBLE extra is
        // present; with neither, the button keeps its layout visibility and no handler list is
        // loaded.
        if (!TextUtils.isEmpty(Content4)) {
            accredit.setVisibility(View.GONE);
            giveTip.setVisibility(View.VISIBLE);

            // Html.fromHtml renders both inserted names in bold blue. For example, Content4 "X"
            // and tvContent1 "Y" yield the fixed text with "<b>X</b>" after the first phrase and
            // "<b>Y</b>" after the second.
            String giveTipText = "该项目已临时授权" + "<font color='#007aff'><b>" + Content4 + "</b></font>"
                    + "代办" + "<font color='#007aff'><b>"
                    + tvContent1.getText().toString() + "</b></font>"
                    + "业务";
            giveTip.setText(Html.fromHtml(giveTipText));

        } else if (getIntent().getStringExtra("VISIBLE") != null) {
            accredit.setVisibility(View.VISIBLE);
            loadJBRData();
        }
    }

    /**
     * Loads the handler list used by the picker. A null or empty response leaves jbrList and
     * jbrNameArr unchanged.
     */
    private void loadJBRData() {
        JSONObject params = new JSONObject();
        try {
            params.put("MethodCall", "jbr");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("loadJBRData入参-->" + params.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_GET_JBR_LIST, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("loadJBRData返回" + data);
                JBRBean jbrBean = JBRBean.objectFromData(data);
                if (jbrBean != null && jbrBean.resultlist.size() > 0) {
                    jbrList = jbrBean.resultlist;
                    jbrNameArr = new String[jbrList.size()];
                    // Copies the names in list order so that dialog positions match jbrList
                    // indexes.
                    for (int i = 0; i < jbrBean.resultlist.size(); i++) {
                        jbrNameArr[i] = jbrBean.resultlist.get(i).JbrName;
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dialog.dismiss();
            }
        });

    }

    /**
     * Marks the message read with MessageType "7". The response is only logged, so a failure does
     * not change the screen.
     */
    private void initRead() {
        JSONObject params = new JSONObject();
        try {
            params.put("MessageID", MessageID);
            params.put("MessageType", "7");
            params.put("UserID", UserID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("initRead-->" + params.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_READ_MESSAGE, params.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("success" + data);
            }
        });
    }

    @OnClick(R.id.accredit)
    public void onClick() {

        if (isFirst) {

            // The picker offers jbrNameArr as its item buttons, with a separate cancel button.
            new AlertView("经办人列表", null, "取消",
                    null, jbrNameArr, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // A position of -1 is ignored. Any other position selects the handler at that
                    // index in both jbrList and jbrNameArr.
                    if (position != -1) {
                        LogUtils.i("object" + o.getClass().getName() + "\n" + "position" + position);
                        JbrAppUserID = jbrList.get(position).JbrAppUserID + "";
                        JbrDogID = jbrList.get(position).JbrDogID + "";
                        JbrID = jbrList.get(position).JbrID + "";
                        giveTip.setVisibility(View.VISIBLE);

                        // Uses the same bold blue markup as the tip in initView, but names the
                        // picked handler instead of Content4.
                        String giveTipText = "该项目将临时授权" + "<font color='#007aff'><b>" + jbrNameArr[position] + "</b></font>"
                                + "代办" + "<font color='#007aff'><b>"
                                + tvContent1.getText().toString() + "</b></font>"
                                + "业务";
                        giveTip.setText(Html.fromHtml(giveTipText));

                        // From here on, the next tap on accredit confirms instead of reopening the
                        // picker.
                        isFirst = false;
                        accredit.setText("确认临时授权");
                        accredit.setBackgroundResource(R.drawable.bt_green);
                    }
                }
            }).show();
        } else {
            // Disabling the button before the request stops a second tap from sending the grant
            // twice. onError re-enables it.
            accredit.setText("临时授权中...");
            accredit.setBackgroundResource(R.drawable.bt_green);
            accredit.setEnabled(false);

            confirmAccredit();
        }

    }

    /**
     * Sends the grant, pairing the picked handler's three ids with the current user's two ids for
     * this message.
     */
    private void confirmAccredit() {

        JSONObject params = new JSONObject();
        try {
            params.put("MessageID", MessageID);
            params.put("ToUserAppID", JbrAppUserID);
            params.put("ToUserDogID", JbrDogID);
            params.put("ToUserEmpID", JbrID);
            params.put("AppUserID", UserID);
            params.put("AppUserZbdlryID", Users_ZbdlryID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("initRead-->" + params.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_ADD_ROLE, params.toString(), new HttpUtils.HttpCallback() {

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.i("success" + data);
                        // optString yields an empty string when "msg" is absent. Only unparseable
                        // JSON takes the error path.
                        String msg = null;
                        try {
                            msg = new JSONObject(data).optString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Routes a parse failure through this callback's own onError, so the
                            // button is restored exactly as on a request error.
                            onError("服务器错误");
                            return;
                        }
                        ToastTool.instance().showToast(MyAgencyDetailActivity.this, msg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ToastTool.instance().showToast(MyAgencyDetailActivity.this, msg);
                        // Restores the confirm label and enables the button. isFirst stays false,
                        // so the next tap retries with the same handler.
                        accredit.setText("确认临时授权");
                        accredit.setEnabled(true);
                    }
                }

        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes with RESULT_OK and consumes the key. Every other key returns false without
        // calling super, so default key handling never runs for it.
        boolean handle = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(RESULT_OK);
            finish();
            handle = true;
        }
        return handle;
    }
}
