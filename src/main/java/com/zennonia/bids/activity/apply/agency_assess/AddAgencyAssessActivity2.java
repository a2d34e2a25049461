/*
 * Follows the same request-and-return flow as the flat list, but keeps the server's grouping. Each
 * Collect group carries its own list of Collect_Child items, and AddAgencyElvAdapter shows them in
 * an ExpandableListView. initView_elv finds the list view and wraps the caller's sId list in the
 * adapter before initData posts the request, since onSuccess calls into both. No progress dialog
 * is shown. Tapping tv_complete returns the same sId object to the caller with RESULT_OK, so any
 * changes the adapter made to it go back.
 */
package com.zennonia.bids.activity.apply.agency_assess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.AddAgencyElvAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.Collect;
import com.zennonia.bids.bean.Pass_Collect;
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
public class AddAgencyAssessActivity2 extends BaseActivity {

    /**
     * Kept as a field because onSuccess attaches the adapter to it again.
     */
    private ExpandableListView elv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_complete)
    TextView tv_complete;

    private List<Collect> collectList;
    /**
     * Scratch list for the group being parsed; it is replaced with a new list at the start of each
     * group.
     */
    private List<Collect.Collect_Child> collectList_child;

    private AddAgencyElvAdapter adapter;
    private List<Pass_Collect> sId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_agency_assess2);
        ButterKnife.bind(this);

        initToolBar(toolbar);// 初始化Toolbar
        initView_elv();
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
                intent.setClass(AddAgencyAssessActivity2.this, AgencyAssessDetailActivity.class);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initView_elv() {
        elv = (ExpandableListView) findViewById(R.id.elv);
        sId = new ArrayList<>();
        // Without the extra or its "list" entry, sId stays an empty list for the adapter.
        if (getIntent().getBundleExtra("bundle") != null && getIntent().getBundleExtra("bundle").getSerializable("list") != null) {
            sId = (ArrayList<Pass_Collect>) getIntent().getBundleExtra("bundle").getSerializable("list");
            LogUtils.i("sId.size---->" +( sId != null ? sId.size() : 0));
        }

        adapter = new AddAgencyElvAdapter(sId);
        elv.setAdapter(adapter);

    }


    /**
     * 初始话数据
     */
    private void initData() {
        JSONObject param = new JSONObject();
        try {
            param.put("Bkind", "105");//招标类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + param.toString());
        // Only onStart and onSuccess are overridden here, so after a failed request the list keeps
        // the data the adapter was built with.
        HttpUtils.getInstance().postJson(APIService1.URL_ITEM_LIST, param.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参---->" + data);
                collectList = new ArrayList<>();
                try {
                    JSONObject jsonObject_all = new JSONObject(data);
                    JSONArray resultlist = jsonObject_all.getJSONArray("resultlist");
                    for (int i = 0; i < resultlist.length(); i++) {
                        // A new list is needed for each group; reusing one would make every group
                        // share, and show, all children parsed so far.
                        collectList_child = new ArrayList<>();

                        JSONObject jsonObject_resultlist = resultlist.getJSONObject(i);

                        Collect collect = new Collect();
                        collect.setID(jsonObject_resultlist.getString("ID"));
                        collect.setTitle(jsonObject_resultlist.getString("Title"));

                        JSONArray jsonArray_tlist = jsonObject_resultlist.getJSONArray("tlist");

                        for (int j = 0; j < jsonArray_tlist.length(); j++) {
                            JSONObject jsonObject_tlist = jsonArray_tlist.getJSONObject(j);

                            Collect.Collect_Child collect_tlist = new Collect.Collect_Child();
                            collect_tlist.setSTitle(jsonObject_tlist.getString("STitle"));
                            collect_tlist.setSID(jsonObject_tlist.getString("SID"));
                            collect_tlist.setScore(jsonObject_tlist.getInt("Score"));
                            collectList_child.add(collect_tlist);
                        }
                        // Example: groups with three children and one child give a collectList of
                        // size two, holding child lists of size three and one.
                        collect.setCollect_children(collectList_child);
                        collectList.add(collect);
                    }

                } catch (JSONException e) {
                    // A parse failure stops both loops. Groups added before it are kept, and a
                    // group whose children failed is never added, since the add comes after the
                    // inner loop.
                    e.printStackTrace();
                }
                adapter.setData(collectList);
                // Attaching the adapter again makes the ExpandableListView reload its groups from
                // the adapter's new data.
                elv.setAdapter(adapter);
                // Logs the whole list's text rather than its size.
                LogUtils.i("集合条目数------>" + collectList.toString());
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
