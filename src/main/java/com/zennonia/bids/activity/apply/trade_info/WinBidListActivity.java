/*
 * Shows a paged, searchable list of results fetched by POSTing a JSON body to a server endpoint.
 * onCreate binds the views, shows a loading dialog and sets up the list and search box, then sends
 * the first request. initData posts the body that passParams builds from the shared name and
 * pageNum fields. Its callback replaces resultList for a fresh load, or appends to it when
 * isUpRefresh marks a pull-up. A pull-up that fails or returns nothing steps pageNum back, so the
 * same page is asked for again.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.trade_info.SimpleSpinnerAdapter;
import com.zennonia.bids.adapter.trade_info.WidBidAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.BidCity;
import com.zennonia.bids.bean.WinBid;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.ToastUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WinBidListActivity extends BaseActivity {
    @Bind(R.id.spinner)
    Spinner mSpinner;
    @Bind(R.id.ptrlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.searchView)
    SearchView mSearchView;
    @Bind(R.id.toolbar1)
    Toolbar mToolBar;
    @Bind(R.id.tv_title1)
    TextView mTitle;

    private String areaCode = "";
    /**
     * initSpinner reads its region list from this field, so it must be set before that method
     * runs.
     */
    private BidCity.MsglistBean localBidCity;
    /**
     * Zero-based page index sent as PageNum. For example, after page 2 is shown, a pull-up asks
     * for 3, and an empty reply puts it back to 2.
     */
    private int pageNum = 0;
    /**
     * Search text sent as ProjectName; kept as the user types and reset to empty when the box is
     * cleared.
     */
    private String name = "";
    private WinBid winBid1;
    private AlertDialog dialog;
    private boolean isDownRefresh = false;
    /**
     * True only while a pull-up request is pending; the success callback uses it to choose between
     * appending and replacing, and the callbacks clear it once the reply is handled.
     */
    private boolean isUpRefresh = false;
    private WidBidAdapter adapter;
    private List<WinBid.ResultlistBean> resultList = new ArrayList<>();
    private static final int WINBIDDETAIL_REQUESTCODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_bid_list1);
        // Views must be bound before the init calls touch them. initDialog and initPtrlv run
        // before initData because its callbacks dismiss the dialog, and the replace path calls
        // adapter.setData without a null check.
        ButterKnife.bind(this);
        initToolBar(mToolBar);
        initDialog();
        initPtrlv();
        initSearchView();
        initData();
    }

    /**
     * Builds the labels in the same order as diQuList, so a selected spinner position indexes that
     * list directly. Choosing a region stores its code, goes back to page 0, shows the dialog and
     * reloads.
     */
    private void initSpinner() {
        final List<BidCity.MsglistBean.DiQuListBean> diQuList = localBidCity.getDiQuList();
        String[] strings = new String[diQuList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = diQuList.get(i).getAreaCodeName();
        }


        mSpinner.setAdapter(new SimpleSpinnerAdapter(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, strings));
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areaCode = diQuList.get(position).getAreaCode();
                pageNum = 0;
                dialog.show();
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sends one request for the current pageNum and name. The reply arrives later in the callback,
     * which updates resultList and, after a pull-up, settles isUpRefresh and pageNum.
     */
    private void initData() {
        HttpUtils.getInstance().postJson(APIService1.URL_ZTB_INFO_LIST, passParams(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("success----->" + data);
                Gson gson = new Gson();
                winBid1 = gson.fromJson(data, WinBid.class);
                // On the first page a null response, a null list or an empty list clear what is
                // shown and dismiss the dialog; on pull-up the list is kept (below).
                if (!isUpRefresh && (winBid1 == null || winBid1.getResultlist() == null || winBid1.getResultlist().size() == 0)) {
                    ToastUtils.showShort(WinBidListActivity.this, "没有数据");
                    resultList.clear();
                    if (adapter != null) {
                        adapter.setData(resultList);
                    }
                    mPrlv.onRefreshComplete();
                    dialog.dismiss();
                    return;
                }

                if (isUpRefresh) {
                    if (winBid1 == null || winBid1.getResultlist() == null || winBid1.getResultlist().size() == 0) {
                        ToastUtils.showShort(WinBidListActivity.this, "没有更多数据");
                        isUpRefresh = false;
                        // Undo the increment made in onPullUpToRefresh so the next pull-up asks
                        // for this page again.
                        pageNum--;
                        mPrlv.onRefreshComplete();
                        dialog.dismiss();
                        return;
                    }

                    resultList.addAll(winBid1.getResultlist());
                    LogUtils.i(winBid1.getResultlist().size() + "");
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        isUpRefresh = false;
                        mPrlv.onRefreshComplete();
                    }
                } else {
                    // Any request that is not a pull-up (first load, pull-down, search or region
                    // change) replaces the whole list with the reply's list.
                    resultList = winBid1.getResultlist();
                    adapter.setData(resultList);
                    if (mPrlv != null) {
                        mPrlv.onRefreshComplete();
                    }
                }


                // Pull-to-refresh requests never show the dialog, so it is dismissed only if it is
                // showing.
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                LogUtils.i("onError" + msg);
                ToastUtils.showShort(WinBidListActivity.this, "网络请求错误");
                // Only a pull-up moved pageNum, so only that case is rolled back; the shown list
                // is left untouched on error.
                if (isUpRefresh) {
                    isUpRefresh = false;
                    pageNum--;
                }
                if (mPrlv != null) {
                    mPrlv.onRefreshComplete();
                }
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request body with ProjectName from name, PageSize fixed at 10 and PageNum from
     * pageNum. If put throws, the exception is printed and the body is still returned with the
     * entries added before it.
     */
    private String passParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("MethodCall", "gs");
            params.put("ProjectName", name);
            params.put("AreaCode", "0101");
            params.put("PageSize", 10);
            params.put("PageNum", pageNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + params.toString());
        return params.toString();
    }

    private void initSearchView() {
        CommonConfig.initSearchView2(mSearchView, new CommonConfig.OnQueryTextListener2() {
            @Override
            public void onQueryContentChange(String content) {
                // Clearing the box at once reloads page 0 with an empty ProjectName; any other
                // text is only stored in name until it is submitted.
                if (content == null || "".equals(content)) {
                    name = "";
                    dialog.show();
                    pageNum = 0;
                    initData();
                } else {
                    name = content;
                }
            }

            @Override
            public void onQueryContentSubmit(String content) {
                // Submit reloads using name, which the change callback has already set to the
                // typed text.
                dialog.show();
                pageNum = 0;
                initData();
            }
        });
    }

    private void initDialog() {
        dialog = CommonConfig.initAlertDialog(this, dialog);
        dialog.show();
    }

    private void initPtrlv() {
        mPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        CommonConfig.initPullToRefresh(this, mPrlv);

        adapter = new WidBidAdapter();
        mPrlv.setAdapter(adapter);


        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No dialog is shown here, and isUpRefresh stays false, so the reply replaces the
                // list.
                pageNum = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; the callbacks step it back if it yields
                // nothing or fails.
                pageNum++;
                isUpRefresh = true;
                initData();
            }
        });


        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions are offset by one for the list header
                Intent intent = new Intent(WinBidListActivity.this, WinBidDetailActivity1.class);
                intent.putExtra("URL", resultList.get(position-1).getUrl());
                intent.putExtra("ProjectID",""+resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        HttpUtils.getInstance().cancel();
    }
}
