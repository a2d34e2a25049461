/*
 * Shows a paged list for one project, fetched by POSTing a JSON body, with the same
 * replace-or-append paging as the trade-info list. Pull-down reloads page 0, while pull-up appends
 * the next page and steps pageNum back if that page is empty or fails. onCreate reads the stored
 * user and the ProjectID, MessageType and isRead extras before the first request, because
 * passParams and initRead use them. The toolbar's navigation button and onKeyDown both set
 * RESULT_OK and finish.
 */
package com.zennonia.bids.activity.message;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.DrawResultAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.CallFileAndDrawResultModel;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawResultActivity extends BaseActivity {

    @Bind(R.id.mPtrlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Loaded from SharedPreferenceUtil in onCreate; its ID goes into every request and into
     * initRead, so it must be non-null by then.
     */
    private User user;
    private String MessageType;
    private AlertDialog dialog;
    private CallFileAndDrawResultModel callFileAndDrawResultModel;
    private String ProjectID;
    private int pageNum = 0;
    private DrawResultAdapter adapter;
    /**
     * True only while a pull-up request is pending; when it is set, the success callback appends
     * to the list instead of replacing it.
     */
    private boolean isUpRefresh = false;
    private List<CallFileAndDrawResultModel.ResultlistBean> resultModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_result);
        ButterKnife.bind(this);
        // Leaving through the toolbar ends with RESULT_OK, the same result that onKeyDown sets.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        initDialog();
        // user and ProjectID have to be set before initData, since passParams reads user.ID and
        // ProjectID.
        user = SharedPreferenceUtil.getInstance().getUser();
        ProjectID = getIntent().getStringExtra("ProjectID");
        MessageType = getIntent().getStringExtra("MessageType");
        // An absent MessageType extra becomes "5"; the field is only passed to initRead.
        MessageType = MessageType == null ? "5" : MessageType;
        initPtrlv();
        initData();

        // The extra defaults to false, so initRead runs whenever the caller does not pass isRead.
        boolean isRead = getIntent().getBooleanExtra("isRead", false);
        if (!isRead) {
            initRead();
        }
    }

    /**
     * Passes ProjectID, MessageType, user.ID and an empty string to CommonConfig.initRead.
     */
    private void initRead() {
        CommonConfig.initRead(ProjectID, MessageType, user.ID, "");
    }

    private void initPtrlv() {
        mPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        CommonConfig.initPullToRefresh(this, mPrlv);
        adapter = new DrawResultAdapter();
        mPrlv.setAdapter(adapter);

        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum++;
                isUpRefresh = true;
                initData();
            }
        });

        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }

    /**
     * Posts the passParams() body to the message endpoint; the callback uses isUpRefresh to decide
     * whether the reply replaces or extends resultModelList.
     */
    private void initData() {
        HttpUtils.getInstance().postJson(APIService1.URL_MESSAGE_INFO, passParams(), new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参------>" + data);
                Gson gson = new Gson();
                callFileAndDrawResultModel = gson.fromJson(data, CallFileAndDrawResultModel.class);
                // On the first page a null response, a null list or an empty list clear the shown
                // list and dismiss the dialog; on pull-up the list is kept (below).
                if (!isUpRefresh && (callFileAndDrawResultModel == null || callFileAndDrawResultModel.getResultlist() == null ||
                        callFileAndDrawResultModel.getResultlist().size() == 0)) {
                    ToastUtils.showShort(DrawResultActivity.this, "没有数据");
                    resultModelList.clear();
                    adapter.notifyDataSetChanged();
                    if (mPrlv != null)
                        mPrlv.onRefreshComplete();
                    dialog.dismiss();
                    return;
                }
                if (isUpRefresh) {
                    if (callFileAndDrawResultModel == null || callFileAndDrawResultModel.getResultlist() == null ||
                            callFileAndDrawResultModel.getResultlist().size() == 0) {
                        ToastUtils.showShort(DrawResultActivity.this, "没有更多数据");
                        isUpRefresh = false;
                        pageNum--;
                        if (mPrlv != null)
                            mPrlv.onRefreshComplete();
                        dialog.dismiss();
                        return;
                    }

                    resultModelList.addAll(callFileAndDrawResultModel.getResultlist());
                    LogUtils.i(callFileAndDrawResultModel.getResultlist().size() + "");
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        isUpRefresh = false;
                        if (mPrlv != null)
                            mPrlv.onRefreshComplete();
                    }
                } else {
                    // Any request that is not a pull-up replaces the list outright, for example
                    // the first load or a pull-down.
                    resultModelList = callFileAndDrawResultModel.getResultlist();
                    adapter.setData(resultModelList);
                    // The first load is covered by the dialog rather than the refresh indicator,
                    // so completion is signalled only while a refresh is running.
                    if (mPrlv != null && mPrlv.isRefreshing()) {
                        mPrlv.onRefreshComplete();
                    }
                }
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                LogUtils.i("onError" + msg);
                // No toast here; only a pull-up's page increment is rolled back, and the loading
                // indicators are closed.
                if (isUpRefresh) {
                    isUpRefresh = false;
                    pageNum--;
                }
                if (mPrlv != null)
                    mPrlv.onRefreshComplete();
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request body from ProjectID, MessageType fixed at "5", UserID, PageSize as the
     * string "10" and PageNum as a number. A JSONException is printed, and the body built so far
     * is still returned.
     */
    private String passParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("ProjectID", ProjectID);
            params.put("MessageType", "5");
            params.put("UserID", user.ID);
            params.put("PageSize", "10");
            params.put("PageNum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + params.toString());
        return params.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, sets RESULT_OK and finishes; returning false reports the
        // key as not handled.
        setResult(RESULT_OK);
        finish();
        return false;
    }
}
