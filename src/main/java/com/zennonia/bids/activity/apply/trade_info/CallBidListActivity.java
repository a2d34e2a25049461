/*
 * Lists bid notices from the server one page at a time, with pull-down reload, pull-up paging, a
 * search box and a loading dialog. Every load goes through initData, which posts the JSON from
 * passParams and then either appends to or replaces resultList, depending on isUpRefresh. Each
 * trigger (a pull, a search, a spinner choice, or a RESULT_OK return from the detail screen) sets
 * pageNum and isUpRefresh before calling initData. A failed or empty pull-up steps pageNum back.
 * Tapping a row opens CallBidDetailActivity with that row's fields.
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
import com.zennonia.bids.adapter.trade_info.CallBidListAdapter;
import com.zennonia.bids.adapter.trade_info.SimpleSpinnerAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.BidCity;
import com.zennonia.bids.bean.CallBid;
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

public class CallBidListActivity extends BaseActivity {
    @Bind(R.id.toolbar1)
    Toolbar mToolBar;
    @Bind(R.id.tv_title1)
    TextView mTitle;
    @Bind(R.id.ptrlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.spinner)
    Spinner mSpinner;
    @Bind(R.id.searchView)
    SearchView mSearchView;

    private String areaCode = "";
    /**
     * Zero-based page index sent as PageNum; every reload sets it to 0 and each pull-up adds one.
     */
    private int pageNum = 0;
    /**
     * True only while a pull-up request is pending; each outcome of that request resets it to
     * false.
     */
    private boolean isUpRefresh = false;
    /**
     * Rows behind the adapter; list positions are offset by one against this list.
     */
    private List<CallBid.ResultlistBean> resultList = new ArrayList<>();
    private CallBidListAdapter adapter;
    private CallBid callBid1;
    private AlertDialog dialog;
    private User user;
    /**
     * The current search text, sent as ProjectName; it is the empty string when the box is
     * cleared.
     */
    private String name = "";

    // 请求code
    private static final int CALLBIDDETAIL_REQUESTCODE = 100;
    private BidCity.MsglistBean localBidCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_call_bid_list2);
	ButterKnife.bind(this);

	user = SharedPreferenceUtil.getInstance().getUser();

	mTitle.setText("招标公示");
	initToolBar(mToolBar);
	// initData's callbacks use dialog and adapter, so the dialog and the list must be set up
	// before the first load.
	initDialog();
	initPtrlv();

	initData();
	initSearchView();
    }

    /**
     * 初始化下拉框
     */
    private void initSpinner() {
	// 获取本地地区
	final List<BidCity.MsglistBean.DiQuListBean> diQuList = localBidCity.getDiQuList();
	// The name array keeps the order of diQuList, so a selected position maps straight back to its
	// area code.
	String[] strings = new String[diQuList.size()];
	for (int i = 0; i < strings.length; i++) {
	    strings[i] = diQuList.get(i).getAreaCodeName();
	}
	mSpinner.setAdapter(new SimpleSpinnerAdapter(this, android.R.layout.simple_list_item_1,
		android.R.id.text1, strings));
	mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    @Override
	    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		areaCode = diQuList.get(position).getAreaCode();
		// A new area starts again from page 0, and isUpRefresh stays false, so the result replaces
		// the list.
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
     * 加载列表数据
     */
    private void initData() {

	HttpUtils.getInstance().postJson(
		APIService1.URL_ZTB_INFO_LIST, passParams(),
		new HttpUtils.HttpCallback() {
		    @Override
		    public void onStart() {
			super.onStart();
		    }

		    @Override
		    public void onSuccess(String data) {
			LogUtils.i("success----->" + data);
			Gson gson = new Gson();
			callBid1 = gson.fromJson(data, CallBid.class);

			// There are three outcomes: rows came back; no rows during a pull-up; no rows on any
			// other load.
			if (callBid1 != null && callBid1.getResultlist() != null
				&& callBid1.getResultlist().size() != 0) {// 有数据
			    if (isUpRefresh) {// 上拉刷新，添加数据
				if (callBid1 == null
					|| callBid1.getResultlist() == null
					|| callBid1.getResultlist().size() == 0) {
				    ToastUtils.showShort(CallBidListActivity.this, "没有更多数据");
				} else {
				    // Appends the new page below the rows already shown.
				    resultList.addAll(callBid1.getResultlist());
				    LogUtils.i(callBid1.getResultlist().size() + "");
				    if (adapter != null) {
					adapter.notifyDataSetChanged();
					isUpRefresh = false;
					mPrlv.onRefreshComplete();
				    }
				}
			    } else {// 下拉刷新，更新数据
				// Replaces the rows with the returned list, so the next pull-up appends to this
				// list.
				resultList = callBid1.getResultlist();
				LogUtils.i("下拉刷新");
				adapter.setData(resultList);
				if (mPrlv != null) {
				    mPrlv.onRefreshComplete();
				}
			    }
			    if (dialog.isShowing()) {
				dialog.dismiss();
			    }

			}
			// 上拉加载没有更多数据，保留已有列表
			else if (isUpRefresh) {
			    ToastUtils.showShort(CallBidListActivity.this, "没有更多数据");
			    isUpRefresh = false;
			    // Rolls back the page that came back empty: after page 2 is loaded, the pull-up
			    // asks for 3, and on an empty reply pageNum returns to 2, so the next pull-up asks
			    // for 3 again.
			    pageNum--;
			    mPrlv.onRefreshComplete();
			    if (dialog.isShowing()) {
				dialog.dismiss();
			    }
			}
			// 没有数据
			else {
			    ToastUtils.showShort(CallBidListActivity.this, "没有数据");
			    // Empties the shown list so that old rows do not stay on screen after a search or
			    // reload with no results.
			    resultList.clear();
			    adapter.notifyDataSetChanged();
			    mPrlv.onRefreshComplete();
			    dialog.dismiss();
			}
		    }

		    @Override
		    public void onError(String msg) {
			super.onError(msg);
			LogUtils.i("onError" + msg);
			ToastUtils.showShort(CallBidListActivity.this, "网络请求错误");
			// A failed pull-up rolls back its page the same way an empty one does; a failed reload
			// keeps the old rows.
			if (isUpRefresh) {
			    isUpRefresh = false;
			    pageNum--;
			}
			if (mPrlv != null) {
			    mPrlv.onRefreshComplete();
			}
			if (dialog.isShowing()) {
			    dialog.dismiss();
			}
		    }
		});
    }

    /**
     * 初始化入参
     */
    private String passParams() {
	// {"MethodCall":"gg","ProjectName":"","AreaCode":"0101","UserID":"","PageSize":"10","PageNum":"0"}

	JSONObject params = new JSONObject();
	// All values are sent as strings; PageSize is fixed at "10" and pageNum 1 becomes "1".
	try {
	    params.put("MethodCall", "gg");
	    params.put("ProjectName", name);
	    params.put("AreaCode", "0101");
	    params.put("UserID", user.ID);
	    params.put("PageSize", "10");
	    params.put("PageNum", pageNum + "");
	} catch (JSONException e) {
	    e.printStackTrace();
	}
	LogUtils.i("入参-->" + params.toString());
	return params.toString();
    }

    /**
     * 搜索框
     */
    private void initSearchView() {
	CommonConfig.initSearchView2(mSearchView, new CommonConfig.OnQueryTextListener2() {

	    @Override
	    public void onQueryContentChange(String s) {
		// Typing only stores the text; clearing the box resets to page 0 and reloads with an empty
		// name.
		if (!(s == null || "".equals(s))) {
		    name = s;
		} else {
		    name = "";
		    dialog.show();
		    pageNum = 0;
		    initData();
		}
	    }

	    @Override
	    public void onQueryContentSubmit(String s) {
		// Submitting reloads from page 0 using the text already stored in name.
		dialog.show();
		pageNum = 0;
		initData();
	    }
	});
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
	// The dialog is shown at once so that it covers the first load; initData dismisses it.
	dialog = CommonConfig.initAlertDialog(this, dialog);
	dialog.show();
    }

    /**
     * 初始化PullToRefresh
     */
    private void initPtrlv() {
	// BOTH turns on pull-down and pull-up, which map to the two listener methods below.
	mPrlv.setMode(PullToRefreshBase.Mode.BOTH);
	CommonConfig.initPullToRefresh(this, mPrlv);

	adapter = new CallBidListAdapter();
	mPrlv.setAdapter(adapter);

	mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
	    @Override
	    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNum = 0;
		initData();
	    }

	    @Override
	    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page number rises before the request; a failure or an empty reply takes it back.
		pageNum++;
		isUpRefresh = true;
		initData();
	    }
	});
	mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 进入招标公示详情
		Intent intent = new Intent(CallBidListActivity.this, CallBidDetailActivity.class);
		// position - 1 selects the matching entry in resultList because of the one-row offset.
		intent.putExtra("URL", resultList.get(position - 1).getUrl());
		// ProjectKeyGUID
		intent.putExtra("ProjectKeyGuid", resultList.get(position - 1).getKeyGUID());
		// 传递项目ID
		intent.putExtra("ProjectID", resultList.get(position - 1).getID() + "");
		// 是否收藏
		intent.putExtra("IsSC", resultList.get(position - 1).getIsSC());
		// 项目名称
		intent.putExtra("ProjectName", resultList.get(position - 1)
			.getProjectName());
		// 带请求码跳转
		startActivityForResult(intent, CALLBIDDETAIL_REQUESTCODE);
	    }
	});

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// The detail screen returns RESULT_OK from both its toolbar and its back key, so returning
	// from it reloads page 0 and shows the current collected state.
	if (requestCode == CALLBIDDETAIL_REQUESTCODE && resultCode == RESULT_OK) {
	    LogUtils.i("onActivityResult");
	    dialog.show();
	    pageNum = 0;
	    initData();
	}
	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// Unbinding nulls the bound view fields once the activity is destroyed.
	ButterKnife.unbind(this);
    }
}
