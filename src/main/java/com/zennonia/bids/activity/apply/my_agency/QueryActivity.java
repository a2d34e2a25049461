/*
 * Fetches flow state details for the stored user and lists them. onCreate reads the user, shows a
 * loading dialog and applies the shared pull-to-refresh setup, then initData runs the request.
 * initData creates a fresh list and adapter, posts the user ID, and on success appends the
 * returned details and hands them to the adapter. Error codes and failed requests only show a
 * message or close the dialog.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.apply.QueryAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.GetFlowState;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mazouri.tools.app.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;

    private List<GetFlowState.DetailsBean> mQueryBeanLists;
    private AlertDialog dialog;
    private QueryAdapter adapter;
    private GetFlowState getFlowState;
    /**
     * Read once in onCreate; passParams takes its ID, so it must be set before initData runs.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        ButterKnife.bind(this);
        user = SharedPreferenceUtil.getInstance().getUser();
        initToolBar(mToolbar);
        // The dialog is shown before the request starts because every callback path dismisses it.
        initDialog();
        initPtrlv();
        initData();
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }

    /**
     * Each call starts from an empty list and a new adapter attached to the list view, so a result
     * replaces what was shown rather than adding to it.
     */
    private void initData() {
        mQueryBeanLists = new ArrayList<>();
        adapter = new QueryAdapter(this);
        mPrlv.setAdapter(adapter);
        HttpUtils.getInstance().postJson(APIService1.GET_FLOW_STATE, passParams(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                Gson gson = new Gson();
                getFlowState = gson.fromJson(data, GetFlowState.class);
                LogUtils.i(getFlowState.toString());
                // Codes 400 and 500 mean no details. An empty list gets one toast and a non-empty
                // list a different one; in both cases the dialog is dismissed and the adapter is
                // left unchanged.
                if ("400".equals(getFlowState.getCode()) || "500".equals(getFlowState.getCode())){
                    if (mQueryBeanLists.size() == 0){
                        ToastTool.instance().showToast(QueryActivity.this,"暂无数据");
                    }
                    else{
                        ToastTool.instance().showToast(QueryActivity.this,"失败");
                    }
                    dialog.dismiss();
                }else{
                    mQueryBeanLists.addAll(getFlowState.getDetails());
                    LogUtils.i(mQueryBeanLists.toString());
                    adapter.setData(mQueryBeanLists);
                    dialog.dismiss();
                    // The null check covers a reply that arrives after unbind has cleared the
                    // field.
                    if (mPrlv != null) {
                        mPrlv.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                dialog.dismiss();
                if (mPrlv != null) {
                    mPrlv.onRefreshComplete();
                }
            }
        });
    }

    /**
     * The request body is a JSON object holding only UserID, taken from the stored user.
     */
    private String passParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("UserID",user.ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + params.toString());
        return params.toString();
    }

    /**
     * Applies only the shared pull-to-refresh configuration; the list's content comes from
     * initData.
     */
    private void initPtrlv() {
        CommonConfig.initPullToRefresh(this, mPrlv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
