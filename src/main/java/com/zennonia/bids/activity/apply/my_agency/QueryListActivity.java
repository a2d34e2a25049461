/*
 * Lists the user's projects for one flow type and completion state, ten per page. Pull-down
 * reloads, pull-up fetches the next page, and a search filters by project name. Each fetch posts
 * passParams, built from the intent extras, the saved user, the name filter and pageNum, to the
 * flow project endpoint. The callback clears the shared list on page 0 and appends every other
 * page; a "400" or "500" code shows an empty or end message. Tapping a row opens
 * QueryDetailActivity with that project's id and name.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.QueryListAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.GetFlowPro;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mazouri.tools.app.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.search_view)
    SearchView searchView;
    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;

    private AlertDialog dialog;

    private GetFlowPro getFlowPro;

    private User user;
    /**
     * Name filter sent with every request; empty means no filter. It is stored on each text change
     * but only sent when a fetch starts.
     */
    private String name = "";

    private QueryListAdapter adapter;

    /**
     * Zero-based page sent as PageNum. Refresh and search reset it to 0, pull-up raises it, and an
     * empty or failed later page lowers it again.
     */
    private int pageNum = 0;//页数
    /**
     * Holds every page loaded since the last page-0 fetch; both the adapter and row clicks index
     * into it.
     */
    private List<GetFlowPro.ResultlistBean> resultlistBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        ButterKnife.bind(this);
        user = SharedPreferenceUtil.getInstance().getUser();
        // Created before initView, because initData and initPtrlv both use it.
        adapter = new QueryListAdapter();
        initView();
    }

    private void initView() {
        initDialog();
        initToolBar(toolbar);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Requests the first page with pageNum 0 and an empty name.
        initData();
        initPtrlv();
        initSearchView();
    }


    private void initSearchView() {
        CommonConfig.initSearchView2(searchView, new CommonConfig.OnQueryTextListener2() {
            @Override
            public void onQueryContentChange(String newText) {
                LogUtils.i("onQueryContentChange" + newText);
                // Clearing the text reloads page 0 with no filter right away; other edits only
                // store the name until the query is submitted.
                if (newText == null || "".equals(newText)) {
                    name = "";
                    dialog.show();
                    pageNum = 0;
                    initData();
                } else {
                    name = newText;
                }
            }

            @Override
            public void onQueryContentSubmit(String query) {
                LogUtils.i("onQueryContentSubmit");
                // A new search always starts over from page 0.
                dialog.show();
                pageNum = 0;
                initData();
            }
        });
    }

    private void initData() {
        HttpUtils.getInstance().postJson(APIService1.GET_FLOW_PRO, passParams(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                Gson gson = new Gson();
                getFlowPro = gson.fromJson(data, GetFlowPro.class);
                // Page 0 replaces the list contents; later pages are appended to them.
                if (pageNum == 0) {
                    resultlistBeanList.clear();
                }
                // Both codes mean no rows. If nothing is loaded yet the toast says there is no
                // data. Otherwise it says there is no more, and pageNum steps back, so after page
                // 2 fails this way it returns to 1 and the next pull-up asks for 2 again.
                if ("400".equals(getFlowPro.getCode())|| "500".equals(getFlowPro.getCode())) {
                    if(resultlistBeanList.size()==0){
                        ToastTool.instance().showToast(QueryListActivity.this, "暂无数据");
                    }else {
                        ToastTool.instance().showToast(QueryListActivity.this, "没有更多数据");
                        pageNum--;
                    }
                    // Refreshes the view so a list cleared on page 0 shows empty.
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                    // mPrlv is nulled by unbind in onDestroy, so a response arriving after that
                    // must not touch it.
                    if (mPrlv != null) {
                        mPrlv.onRefreshComplete();
                    }

                }else {
                    resultlistBeanList.addAll(getFlowPro.getResultlist());
                    adapter.setData(resultlistBeanList);
                    dialog.dismiss();
                    if (mPrlv != null) {
                        mPrlv.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Undoes the pull-up increment so the same page is retried; page 0 stays at 0.
                if (pageNum > 0) {
                    pageNum--;
                }
                dialog.dismiss();
                if (mPrlv != null) {
                    mPrlv.onRefreshComplete();
                }
            }
        });
    }


    private void initPtrlv() {
        // Enables both pull-down to refresh and pull-up to load more.
        mPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        CommonConfig.initPullToRefresh(this, mPrlv);
        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum++;
                initData();
            }
        });
        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The pull-to-refresh list counts its header row as position 0, so position i maps
                // to list index i - 1.
                intent.putExtra("ProjectId", resultlistBeanList.get(i - 1).getProjectID());
                intent.putExtra("ProjectName", resultlistBeanList.get(i - 1).getProjectName());
                intent.setClass(QueryListActivity.this, QueryDetailActivity.class);
                startActivity(intent);
            }
        });
        mPrlv.setAdapter(adapter);
    }

    private String passParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // FlowType and IsCompleted default to -1 when the launching intent lacks them.
            jsonObject.put("FlowType", getIntent().getIntExtra("FlowType", -1));
            jsonObject.put("IsCompleted", getIntent().getIntExtra("IsCompleted", -1));
            jsonObject.put("UserID", user.ID);
            jsonObject.put("ProjectName", name);
            jsonObject.put("PageNum", pageNum);
            // PageSize is sent as the string "10", while PageNum is sent as a number.
            jsonObject.put("PageSize", "10");//每页条数
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * 初始化进度view
     */
    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(QueryListActivity.this, dialog);
        // Shown at once, so it covers the first fetch started in initView.
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, including mPrlv, which the request callbacks check for null.
        ButterKnife.unbind(this);

    }
}
