/*
 * Shows the current user's agency messages as a paged list, fetched ten at a time by a JSON POST
 * and shown through a pull-to-refresh list with a search box. The page index pagNum is the shared
 * state. A pull-down, a search submit, a cleared search or an OK result from the detail screen
 * sets it to 0. A pull-up raises it, and an empty page or a failed request lowers it again. Each
 * response either replaces the list (page 0) or appends to it, then hides the loading dialog and
 * the refresh indicator. Tapping a row opens the detail screen with that message's fields, and an
 * OK result reloads from the first page.
 */
package com.zennonia.bids.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.MessageFragmentAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.bean.MessageBean;
import com.zennonia.bids.bean.User;
import com.zennonia.bids.utils.CommonConfig;
import com.zennonia.bids.utils.HttpUtils;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.SharedPreferenceUtil;
import com.zennonia.bids.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAgencyListActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.searchView)
    SearchView searchView;

    private MessageFragmentAdapter adapter;
    private AlertDialog dialog;//加载dialog

    private List<MessageBean.ResultlistBean> messageList;//listview的数据源
    private MessageBean messageBean;//返回的对象
    /**
     * Zero-based page index sent as PageNum. It is raised before a pull-up request and lowered
     * when that page comes back empty or fails, so the next pull-up asks for the same page again.
     */
    private int pagNum = 0;//刷新list的页码
    private String name = "";//搜索的项目名称
    private int pageNum = 0;

    /**
     * Tags the detail-screen launch so onActivityResult reloads only for that screen's result.
     */
    private static final int REQUESTCODE = 0x0010;

    private User user;
    private boolean isSearch = false;//是否正在搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        // Must be loaded before initData, which reads user.ID into the request.
        user = SharedPreferenceUtil.getInstance().getUser();
        initToolBar(toolbar);
        // Order matters: initPtrlv creates messageList and the adapter, and initDialog creates the
        // dialog, and the request callbacks started by initData use all three.
        initPtrlv();
        initDialog();
        initData();
        initSearchView();
    }

    /**
     * 初始化SearchView
     */
    private void initSearchView() {
        CommonConfig.initSearchView2(searchView, new CommonConfig.OnQueryTextListener2() {
            @Override
            public void onQueryContentChange(String content) {
                if (content == null || "".equals(content)) { //查找记录
                    name = "";
                    // Clearing the text reloads the unfiltered list at once, while typed text is
                    // only stored in name and waits for a submit.
                    dialog.show();
                    pagNum = 0;
                    initData();
                } else { //查找
                    name = content;
                }
            }

            @Override
            public void onQueryContentSubmit(String content) {//点击查找按钮
                // Restarts from the first page using the name already stored by the change
                // callback.
                dialog.show();
                pagNum = 0;
                initData();
                isSearch = true;
            }
        });
    }

    /**
     * 获取我的代办列表
     */
    private void initData() {
        // Request body: search text, user id, a fixed page size of "10" and the page index. For
        // example, the third pull-up after the first load sends PageNum 3.
        JSONObject param = new JSONObject();
        try {
            param.put("ProjectName", name);
            param.put("UserID", user.ID);
            param.put("PageSize", "10");
            param.put("PageNum", pagNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("入参-->" + param.toString());

        // Asynchronous. The list, dialog and page index are updated only inside these callbacks.
        HttpUtils.getInstance().postJson(APIService1.URL_YW_MESSAGE_INFO, param.toString(), new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("onSuccess-->" + data);
                messageBean = MessageBean.objectFromData(data);
                if (null != messageBean) {
                    // Page 0 replaces the old rows, and later pages are appended below them.
                    if (pagNum == 0) {
                        messageList.clear();
                    }
                    //数据为0条
                    if ("400".equals(messageBean.code) || "500".equals(messageBean.code)) {
                        // An empty list means even the first page had no rows, so the server
                        // message is shown and the adapter gets the empty list to clear the
                        // display. Otherwise a later page was empty. For example, a pull-up from
                        // page 2 to 3 that gets code 400 sets pagNum back to 2.
                        if (messageList.size() == 0) {
                            ToastUtils.showShort(MyAgencyListActivity.this, messageBean.msg);
                            adapter.setData(messageList);
                        } else {
                            ToastUtils.showShort(MyAgencyListActivity.this, "没有更多数据");
                            pagNum--;
                        }

                        dialog.dismiss();
                        // mPrlv can already be null if the activity was destroyed and unbound
                        // before the response arrived.
                        if (mPrlv != null) {
                            mPrlv.onRefreshComplete();
                        }
                    } else {
                        // Any code other than 400 or 500 is treated as rows to append.
                        messageList.addAll(messageBean.resultlist);
                        adapter.setData(messageList);
                        dialog.dismiss();
                        if (mPrlv != null) {
                            mPrlv.onRefreshComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (pagNum > 0) {//上拉失败，下次仍取这一页
                    pagNum--;
                }
                dialog.dismiss();
                if (mPrlv != null) {
                    mPrlv.onRefreshComplete();
                }
            }
        });

    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // The dialog is built once and reused by every request, each of which dismisses it when
        // done.
        dialog = CommonConfig.initAlertDialog(MyAgencyListActivity.this, dialog);
        dialog.show();
    }

    /**
     * 初始化PullToRefreshListView
     */
    private void initPtrlv() {
        messageList = new ArrayList<>();
        adapter = new MessageFragmentAdapter();
        // The shared pull-to-refresh setup is applied before the adapter is attached.
        CommonConfig.initPullToRefresh(MyAgencyListActivity.this, mPrlv);
        mPrlv.setAdapter(adapter);
        initinitPtrlvListener();
    }

    /**
     * 刷新和点击的事件
     */
    private void initinitPtrlvListener() {
        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always reloads from the first page, which also replaces the current
                // rows.
                pagNum = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pagNum++;
                initData();
            }
        });

        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                LogUtils.i("onItemClick-->" + (position));
                if (!CommonConfig.isFastDoubleClick()) {//防止连续点击
                    Intent intent = new Intent(MyAgencyListActivity.this, MyAgencyDetailActivity.class);
                    // Positions count the list's header row, so the row index is position - 1. For
                    // example, tapping the first message gives position 1 and reads messageList
                    // index 0.
                    if (messageList != null) {
                        // Passes on the VISIBLE value this screen itself was started with.
                        intent.putExtra("VISIBLE", getIntent().getStringExtra("VISIBLE"));
                        intent.putExtra("UserID", user.ID);
                        intent.putExtra("Users_ZbdlryID", user.Users_ZbdlryID);
                        // Appending "" sends the message id as a String extra.
                        intent.putExtra("MessageID", messageList.get(position - 1).MessageID + "");
                        intent.putExtra("Title", messageList.get(position - 1).Title);
                        intent.putExtra("Content1", messageList.get(position - 1).Content1);
                        intent.putExtra("Content2", messageList.get(position - 1).Content2);
                        intent.putExtra("Content3", messageList.get(position - 1).Content3);
                        intent.putExtra("Content4", messageList.get(position - 1).Content4);
                        intent.putExtra("IsRead", messageList.get(position - 1).IsRead);
                        intent.putExtra("YWState", messageList.get(position - 1).YWState);
                    }

                    startActivityForResult(intent, REQUESTCODE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //我的代办-->我的代办详情（自动刷新）
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            pagNum = 0;
            initData();
            LogUtils.i("onActivityResult】");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, which is why the request callbacks check mPrlv
        // for null.
        ButterKnife.unbind(this);
    }
}
