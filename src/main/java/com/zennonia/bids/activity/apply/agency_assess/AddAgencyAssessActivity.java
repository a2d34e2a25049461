/*
 * Takes a list of Pass_Collect entries from the caller, shows them together with assessment items
 * fetched from the server in a ListView, and hands the same list back on completion. onCreate
 * binds the views. initView then builds the adapter around sId, initDialog prepares the progress
 * dialog, and initData posts the request; its callbacks show and dismiss that dialog and fill the
 * adapter. Because the adapter is given the very list object that tv_complete later returns, any
 * changes the adapter makes to it reach the caller.
 */
package com.zennonia.bids.activity.apply.agency_assess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.AddAgencyAssessAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.Collect;
import com.zennonia.bids.bean.Pass_Collect;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请代理机构——添加机构考核
 */
public class AddAgencyAssessActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_complete)
    TextView tv_complete;

    /**
     * Flat list of rows built from the last successful response; null until onSuccess runs.
     */
    private List<Collect> collectList;

    private AddAgencyAssessAdapter adapter;
    /**
     * Entries received from and returned to the caller under the bundle key "list"; never null
     * after initView.
     */
    private List<Pass_Collect> sId;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_agency_assess);
        ButterKnife.bind(this);

        initToolBar(toolbar);// 初始化Toolbar

        // initView and initDialog must run before initData, because the request callbacks use
        // adapter and dialog and would hit null otherwise.
        initView();//初始化View
        initDialog();//初始化进度条
        initData();// 初始化数据

        // 完成
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // sId is always an ArrayList here, so the cast holds; the result uses the same
                // "bundle" and "list" keys that were read on input.
                bundle.putSerializable("list", (Serializable) sId);
                intent.putExtra("bundle", bundle);
                // setResult delivers to whichever activity started this one; the class set here
                // does not redirect it.
                intent.setClass(AddAgencyAssessActivity.this, AgencyAssessDetailActivity.class);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this,dialog);
    }

    private void initView() {
        sId = new ArrayList<>();
        // Without the extra or its "list" entry, sId stays an empty list, so the adapter starts
        // with no entries.
        if (getIntent().getBundleExtra("bundle") != null && getIntent().getBundleExtra("bundle").getSerializable("list") != null) {
            sId = (ArrayList<Pass_Collect>) getIntent().getBundleExtra("bundle").getSerializable("list");
            LogUtils.i("sId.size---->" +( sId != null ? sId.size() : 0));
        }

        ListView lv = (ListView) findViewById(R.id.lv);
        adapter = new AddAgencyAssessAdapter(sId);
        lv.setAdapter(adapter);

    }


    /**
     * 初始化数据
     */
    private void initData() {
        JSONObject param = new JSONObject();
        try {
            param.put("Bkind", "105");//招标类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + param.toString());
        HttpUtils.getInstance().postJson(APIService1.URL_ITEM_LIST, param.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参---->" + data);
                // A fresh list for each response, so a repeated callback does not append to
                // earlier rows.
                collectList = new ArrayList<>();
                try {
                    JSONObject jsonObject_all = new JSONObject(data);
                    JSONArray resultlist = jsonObject_all.getJSONArray("resultlist");
                    for (int i = 0; i < resultlist.length(); i++) {
                        JSONObject jsonObject_resultlist = resultlist.getJSONObject(i);

                        Collect collect = new Collect();
                        collect.setID(jsonObject_resultlist.getString("ID"));
                        collect.setTitle(jsonObject_resultlist.getString("Title"));

                        JSONArray jsonArray_tlist = jsonObject_resultlist.getJSONArray("tlist");

                        // 分组标题与其子项依次平铺进同一个列表
                        collectList.add(collect);
                        // Example: two groups with three children and one child give six rows in
                        // this order: group 1, its three children, group 2, its child. Group rows
                        // fill ID and Title, and child rows fill STitle, SID and Score.
                        for (int j = 0; j < jsonArray_tlist.length(); j++) {
                            JSONObject jsonObject_tlist = jsonArray_tlist.getJSONObject(j);

                            Collect collect_tlist = new Collect();
                            collect_tlist.setSTitle(jsonObject_tlist.getString("STitle"));
                            collect_tlist.setSID(jsonObject_tlist.getString("SID"));
                            // A missing or non-numeric field throws here and ends both loops; the
                            // catch keeps the rows already added.
                            collect_tlist.setScore(jsonObject_tlist.getInt("Score"));
                            collectList.add(collect_tlist);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse failure too, so the adapter may receive a partial list.
                adapter.setData(collectList);
                LogUtils.i("集合条目数------>" + collectList.size());
                dialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // On error the adapter keeps its initial data and collectList stays as it was.
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound toolbar and tv_complete fields through the view binder.
        ButterKnife.unbind(this);
    }

}
