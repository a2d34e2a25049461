/*
 * Shows one project's details as a list of label and value rows. onCreate loads the saved user,
 * shows a progress dialog, sets the title from the "ProjectName" extra and attaches an empty
 * adapter, then initData posts the project and user ids to the project info endpoint. On a "200"
 * code the callback pairs the labels from the business string array with values read from the
 * response's "details" object, by position, and gives the rows to the adapter. Other codes show
 * the server message instead.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.GetProInfo;
import com.zennonia.bids.adapter.apply.MyAgencyDetailAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.MyAgencyDetail;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.mazouri.tools.app.ToastTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryDetailActivity extends BaseActivity {

    /**
     * Created and shown in onCreate and dismissed by the request callbacks.
     */
    private AlertDialog dialog;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.lv)
    ListView lv;

    private User user;
    /**
     * Starts empty, so the log in initView prints 0 because initData only fills it afterwards.
     */
    private String[] strArray = {};
    private List<String> business;// 事项名称
    private List<String> detail;// 详情
    /**
     * Keys of the response's details object, used only to test which InfoN keys are present.
     */
    private List<String> names;

    private GetProInfo getProInfo;// 详情
    private List<MyAgencyDetail> mData;// 详情
    private MyAgencyDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_detail);
        ButterKnife.bind(this);
        // Must be loaded before initData, because passParams reads user.ID.
        user = SharedPreferenceUtil.getInstance().getUser();
        initDialog();
        initToolBar(toolbar);
        // initView creates the adapter, so it has to run before initData hands rows to it.
        initView();
        initData();
    }

    /**
     * 初始化进度view
     */
    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(QueryDetailActivity.this, dialog);
        dialog.show();
    }

    private void initView() {
        LogUtils.i("array.length" + strArray.length);
        // The name comes from the "ProjectName" extra that QueryListActivity puts on the intent.
        tv_title.setText(getIntent().getStringExtra("ProjectName"));
        adapter = new MyAgencyDetailAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtils.i("" + i);
            }
        });
    }


    private void initData() {
        business = new ArrayList<>();
        detail = new ArrayList<>();
        names = new ArrayList<>();
        mData = new ArrayList<>();
        // Labels keep the string array's order; the blank entry added below pairs with the blank
        // value that closes the detail list.
        strArray = getResources().getStringArray(R.array.business);
        for (int i = 0; i < strArray.length; i++) {
            business.add(strArray[i]);
        }
        business.add(" ");
        LogUtils.i(business.size() + "");
        HttpUtils.getInstance().postJson(APIService1.GET_PRO_INFO, passParams(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                Gson gson = new Gson();
                getProInfo = gson.fromJson(data, GetProInfo.class);
                getProInfo.getCode().equals("200");
                // Only "200" builds rows; any other code dismisses the dialog and shows getMsg.
                if ("200".equals(getProInfo.getCode())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        JSONObject details = jsonObject.optJSONObject("details");
                        Iterator<String> it = details.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            names.add(key);
                        }
                        LogUtils.i("names-->" + names.toString());
                        // Checks Info1 up to InfoN, where N is the key count. With keys Info1,
                        // Info2 and Info5 the loop tries Info1 to Info3 and keeps only the values
                        // of Info1 and Info2.
                        for (int i = 0; i < names.size(); i++) {
                            String Info = "Info" + (i + 1);
                            LogUtils.i("Info-->" + Info);
                            // These six keys get no row. Values are matched to labels by position,
                            // so the business array must list labels in the order of the kept
                            // keys.
                            if (names.contains(Info) && !"Info20".equals(Info) && !"Info32".equals(Info) && !"Info34".equals(Info) && !"Info36".equals(Info) && !"Info44".equals(Info) && !"Info47".equals(Info)) {
                                LogUtils.i("addInfo-->" + Info);
                                detail.add(details.getString(Info));
                            }
                        }
                        detail.add(" ");
                        LogUtils.i("字符串--》" + detail.toString());

                        // Stops at the shorter list. With 40 labels and 35 values, only 35 rows
                        // are built.
                        for (int j = 0; j < business.size() && j < detail.size(); j++) {
                            MyAgencyDetail myAgencyDetail = new MyAgencyDetail();
                            myAgencyDetail.setBusiness(business.get(j));
                            myAgencyDetail.setDetail(detail.get(j));
                            mData.add(myAgencyDetail);
                        }
                        dialog.dismiss();
                        adapter.setData(mData);
                        LogUtils.i("详情-->" + mData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    dialog.dismiss();
                    ToastTool.instance().showToast(QueryDetailActivity.this, getProInfo.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // The dialog is closed so the screen is not left blocked after a failed request.
                dialog.dismiss();
            }
        });
    }

    /**
     * 入参
     *
     * @return JSON 字符串
     */
    private String passParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Defaults to 0 when the launching intent has no "ProjectId" extra.
            jsonObject.put("ProjectID", getIntent().getIntExtra("ProjectId", 0));
            jsonObject.put("UserID", user.ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + jsonObject.toString());
        return jsonObject.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields.
        ButterKnife.unbind(this);
    }
}
