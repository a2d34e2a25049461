/*
 * Shows a paged list of records fetched from the server, with a project-name search, pull-down
 * refresh and pull-up load-more. The fields pageNum, name and resultlistBeanList are shared state:
 * passParams reads the first two when building each request, and the response callbacks clear,
 * extend or roll them back. Each load goes through initData, which posts the JSON from passParams
 * and handles the reply. Item clicks turn a list position into an index in resultlistBeanList,
 * shifted by an extra header when Users_Kind is "1". Coming back from the detail screen reloads
 * from page 0.
 */
package com.zennonia.bids.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.message.MyAgencyListActivity;
import com.zennonia.bids.activity.message.MyOrderListDetailActivity;
import com.zennonia.bids.adapter.MyOrderListAdapter;
import com.zennonia.bids.api.APIService1;
import com.zennonia.bids.bean.MyOrderModel;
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

/**
 * 其他列表
 */
public class MessageFragment extends Fragment {
    /**
     * Request code for the detail screen; onActivityResult reloads only when the returning request
     * carries this code.
     */
    private static final int REQUESTCODE = 0x10;
    private User user;
    /**
     * Sent as ProjectName; an empty string sends no name filter.
     */
    private String name = "";//按工程名查询
    private MyOrderModel myOrderModel;
    /**
     * Zero-based page index sent as PageNum. It is reset to 0 for a fresh load, raised by pull-up,
     * and lowered again when that page fails or comes back empty.
     */
    private int pageNum = 0;
    private MyOrderListAdapter adapter;
    private AlertDialog dialog;
    /**
     * Rows from every page loaded so far, in display order; setItemClick indexes into this list
     * directly.
     */
    private List<MyOrderModel.ResultlistBean> resultlistBeanList = new ArrayList<>();
    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // user is dereferenced later by passParams, onCreateView and setItemClick, including the
        // passParams call that runs in this same method.
        user = SharedPreferenceUtil.getInstance().getUser();
        adapter = new MyOrderListAdapter();
        initDialog();
        // The first request for page 0 goes out here, before onCreateView has bound mPrlv, and the
        // loading dialog from initDialog is already showing.
        initData();
        LogUtils.i("onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message1, null);
        ButterKnife.bind(this,view);
        // For Users_Kind "1" an extra head_view header goes into the inner ListView, pushing every
        // row down one position; setItemClick accounts for this. "0" adds nothing.
        if ("1".equals(user.Users_Kind)) {
            mPrlv.getRefreshableView().addHeaderView(inflater.inflate(R.layout.head_view, null));
        } else if ("0".equals(user.Users_Kind)) {

        }
        initPtrlv();
        initSearchView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 初始化 SearchView 监听
     */
    private void initSearchView() {
        CommonConfig.initSearchView2(searchView, new CommonConfig.OnQueryTextListener2() {
            @Override
            public void onQueryContentChange(String content) {
                LogUtils.i("onQueryContentChange"+ content);
                // Typing text only stores it as the filter and sends no request. Clearing the text
                // resets to page 0 and reloads at once with no name filter.
                if (content != null && !"".equals(content)) {
                    name = content;
                } else {
                    name = "";
                    //重新请求数据
                    dialog.show();
                    pageNum = 0;
                    initData();
                }
            }

            @Override
            public void onQueryContentSubmit(String content) {
                LogUtils.i("onQueryContentSubmit");
                //按输入的关键字搜索
                dialog.show();
                pageNum = 0;
                initData();
            }
        });
    }

    private void initData() {
        // The request body is built from name, pageNum and user at call time, so callers set
        // pageNum before calling.
        HttpUtils.getInstance().postJson(APIService1.URL_ZTB_INFO_LIST, passParams(), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.i("回参--------->" + data);
                Gson gson = new Gson();
                myOrderModel = gson.fromJson(data, MyOrderModel.class);
                // Page 0 means a fresh load, so old rows are dropped and a refresh or search
                // replaces the list instead of extending it.
                if (pageNum == 0) {
                    resultlistBeanList.clear();
                }
                // Codes "400" and "500" mean this page has no rows. With nothing loaded, a "no
                // data" toast is shown. Otherwise a "no more data" toast is shown and pageNum is
                // lowered so the next pull-up asks for the same page. Example: pages 0 and 1 are
                // loaded, pull-up sets pageNum to 2, the server answers "400", and pageNum returns
                // to 1.
                if ("400".equals(myOrderModel.getCode()) || "500".equals(myOrderModel.getCode())) {
                    if (resultlistBeanList.size() == 0) {
                        ToastTool.instance().showToast(getActivity(), "暂无数据");
                    } else {
                        ToastTool.instance().showToast(getActivity(), "没有更多数据");
                        pageNum--;
                    }
                    //刷新 listview
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                    mPrlv.onRefreshComplete();
                    return;
                }
                //request success
                resultlistBeanList.addAll(myOrderModel.getResultlist());
                adapter.setData(resultlistBeanList);
                dialog.dismiss();
                if (mPrlv != null)
                    mPrlv.onRefreshComplete();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // A failed pull-up gives back its increment; a failed page 0 stays at 0.
                if (pageNum > 0)//上拉失败，下次仍取这一页
                    pageNum--;
                dialog.dismiss();
                if (mPrlv != null)
                    mPrlv.onRefreshComplete();
            }
        });
    }

    /**
     * 入参
     *
     * @return 返回入参json
     */
    private String passParams() {
        // AreaCode and PageSize are fixed values, and PageSize is sent as the string "10" while
        // PageNum is sent as a number. If put throws a JSONException, the trace is printed and the
        // keys added so far are still returned.
        JSONObject params = new JSONObject();
        try {
            params.put("MethodCall", "sc");
            params.put("ProjectName", name);
            //参数
            params.put("AreaCode", "0101");
            params.put("UserID", user.ID);
            params.put("PageSize", "10");
            params.put("PageNum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("入参-->" + params.toString());
        return params.toString();
    }


    private void initDialog() {
        // The current dialog field, null on first use, is passed in and replaced by the result.
        // The dialog is shown right away because onCreate sends the first request next.
        dialog = CommonConfig.initAlertDialog(getActivity(), dialog);
        dialog.show();
    }

    /**
     * PullToRefreshListView 初始化
     */
    private void initPtrlv() {
        //Pull 模式
        mPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        //刷新状态配置
        CommonConfig.initPullToRefresh(getContext(), mPrlv);
        //监听刷新操作
        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 0;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //pageNum++ 加载更多要 pageNum++ 一次
                pageNum++;
                initData();
            }
        });
        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取当前的点击的 item
                setItemClick(position);
            }
        });
        mPrlv.setAdapter(adapter);
    }

    /**
     * Position 0 is never mapped to a row. Rows start at position 1, or at 2 when the head_view
     * header is present. Example: position 3 gives index 1 for kind "1" and index 2 for kind "0".
     * Any other Users_Kind value makes clicks do nothing.
     */
    private void setItemClick(int position) {
        if ("1".equals(user.Users_Kind)) {
            // position 1 为头部代理入口，其后为列表项
            Intent intent = new Intent();
            // Position 1 is the head_view header, which opens the agency list instead of a record.
            if (position == 1) {
                startActivity(new Intent(getContext(), MyAgencyListActivity.class));
            } else {
                // The detail screen gets ProjectID as a string plus ProjectName and KeyGuid, and
                // it is started for a result so that coming back reloads the list.
                intent.putExtra("ProjectID",resultlistBeanList.get(position-2).getID()+"");
                intent.putExtra("ProjectName",resultlistBeanList.get(position-2).getProjectName());
                intent.putExtra("KeyGuid",resultlistBeanList.get(position-2).getKeyGUID());
                intent.setClass(getContext(),MyOrderListDetailActivity.class);
                startActivityForResult(intent, REQUESTCODE);
            }
        } else if ("0".equals(user.Users_Kind)) {
            // 跳转到详情页面
            Intent intent = new Intent();
            intent.putExtra("ProjectID",resultlistBeanList.get(position-1).getID()+"");
            intent.putExtra("ProjectName",resultlistBeanList.get(position-1).getProjectName());
            intent.putExtra("KeyGuid",resultlistBeanList.get(position-1).getKeyGUID());
            intent.setClass(getContext(),MyOrderListDetailActivity.class);
            startActivityForResult(intent, REQUESTCODE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and pending HTTP requests are cancelled, because the callbacks touch
        // mPrlv and the dialog.
        ButterKnife.unbind(this);
        HttpUtils.getInstance().cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the detail screen triggers a reload from page 0.
        if (requestCode == REQUESTCODE){
            //重新请求数据
            pageNum = 0;
            initData();
            LogUtils.i("刷新已读");
        }
    }
}
