/*
 * Sends free-text feedback together with the stored user's name and phone number and a list of
 * picture paths. A submit click with empty text is refused with a toast; otherwise submit builds
 * the JSON body and posts it, showing a progress dialog when the request starts. The reply string
 * goes through an Rx observable subscribed on an io thread and observed on the main thread. There,
 * a "200" code offers to close the screen, and any other code toasts the server's message.
 */
package com.zennonia.bids.activity.person_center;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.mazouri.tools.app.ToastTool;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedbackDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FeedbackDetailActivity";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    /**
     * Created in onStart of each request, and dismissed in both onSuccess and onError.
     */
    ProgressDialog progressDialog;
    RxPermissions rxPermissions;
    /**
     * Each entry becomes one {"Files_Path": path} object in picList; with no entries, an empty
     * array is sent.
     */
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(this);
        initView();
    }

    void initView() {
        initToolBar(toolbar);
        btn_submit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The activity is its own click listener, and only the submit id is handled; other ids
        // fall through with no effect.
        switch (v.getId()) {
            case R.id.btn_submit:
                // TextUtils.isEmpty does not trim, so text made only of spaces passes and is
                // submitted.
                if (TextUtils.isEmpty(et_content.getText())) {
                    ToastTool.instance().showToast(this, "请填写内容后再进行提交");
                } else {
                    submit();
                }
                break;
        }
    }

    void submit() {
        HashMap<String, String> map = new HashMap<>();
        // QueText and SceneText are always sent as empty strings; only FeedbackText carries what
        // the user typed.
        map.put("QueText", "");
        map.put("SceneText","");
        map.put("FeedbackText",et_content.getText().toString());
        // The name and phone number are read from the stored user when submit runs, with one
        // getUser call for each field.
        map.put("UserName",SharedPreferenceUtil.getInstance().getUser().Users_PersonName);
        map.put("UserTel",SharedPreferenceUtil.getInstance().getUser().Users_CellPhoneNum);
        // The object is built from the string map first, and picList is put afterwards, so it is
        // nested as a real JSON array rather than as text.
        JSONObject jsonObject = new JSONObject(map);
        List<JSONObject> templist = new ArrayList<>();
        for (String s : stringList) {
            JSONObject j = new JSONObject();
            try {
                j.put("Files_Path",s);
                templist.add(j);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // JSONArray(Collection) wraps the collected objects; an entry whose put failed was never
        // added, so it is missing from the array.
        JSONArray array = new JSONArray(templist) ;
        try {
            jsonObject.put("picList",array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参"+jsonObject.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_ADD_FEEDBACK_FLY, jsonObject.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // Indeterminate, and closes when the user touches outside it, so it does not hold
                // the screen during the request.
                progressDialog = ProgressDialog.show(FeedbackDetailActivity.this, "", "数据获取中...", true);
                progressDialog.setCanceledOnTouchOutside(true);
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->" + data);
                // The observable emits the reply string once. The first action handles it on the
                // main thread, which it needs because it builds dialogs and toasts.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(data);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                Log.i(TAG, "call: " + s);
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // getString throws when "code" is absent, which leads to the
                                    // catch below and the server-error toast.
                                    if ("200".equals(jsonObject.getString("code"))) {
                                        new AlertDialog.Builder(FeedbackDetailActivity.this).setMessage("提交完成，是否退出")
                                                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        finish();
                                                    }
                                                })
                                                .setNegativeButton("取消", null).show();
                                    } else {
                                        ToastTool.instance().showToast(FeedbackDetailActivity.this, jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastTool.instance().showToast(FeedbackDetailActivity.this, "服务器错误");
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                new AlertDialog.Builder(FeedbackDetailActivity.this).setMessage("提交失败，请检查网络连接或您的账号是否在其他手机登录")
                                        .setPositiveButton("知道了", null).show();

                            }
                        });
                progressDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // The error text from HttpUtils is toasted and the dialog closed; the form keeps
                // its text for another try.
                ToastTool.instance().showToast(FeedbackDetailActivity.this, msg);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
