/*
 * Shows a pull-to-refresh list with its own labels for pulling down and pulling up. Each refresh
 * gesture shows a toast and ends the refresh after two seconds. Tapping an item toasts its
 * position. The list uses a MyAgencyAdapter built with no arguments.
 */
package com.zennonia.bids.activity.my_assess;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.MyAgencyAdapter;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.utils.LogUtils;
import com.zennonia.bids.utils.ToastUtils;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyAssessListActivity extends BaseActivity {

    @Bind(R.id.prlv)
    PullToRefreshListView mPrlv;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        // bind must come after setContentView so the ids resolve, and before initView, which uses
        // mPrlv.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getLoadingLayoutProxy(true, false) addresses only the pull-down header, and (false,
        // true) below addresses only the pull-up footer.
        ILoadingLayout startLoadingLayout = mPrlv.getLoadingLayoutProxy(true, false);
        startLoadingLayout.setPullLabel("下拉刷新...");
        startLoadingLayout.setRefreshingLabel("正在刷新...");
        startLoadingLayout.setReleaseLabel("放开刷新...");
        // One timestamp, taken when the view is set up, serves as the last-updated label for both
        // ends; nothing here changes it later.
        String lable = DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_ABBREV_ALL);
        startLoadingLayout.setLastUpdatedLabel(lable);

        // 设置上拉刷新文本
        ILoadingLayout endLoadingLayout = mPrlv.getLoadingLayoutProxy(false, true);
        endLoadingLayout.setPullLabel("上拉加载...");
        endLoadingLayout.setRefreshingLabel("正在加载...");
        endLoadingLayout.setReleaseLabel("放开加载...");
        endLoadingLayout.setLastUpdatedLabel(lable);

        // OnRefreshListener2 gives each direction its own callback, one for pulling down and one
        // for pulling up.
        mPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                ToastUtils.showShort(MyAssessListActivity.this, "下拉刷新");
                // onRefreshComplete ends the refreshing state, and without it the indicator would
                // stay. The 2000 ms delay keeps the indicator visible for two seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPrlv.onRefreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ToastUtils.showShort(MyAssessListActivity.this, "上拉加载");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPrlv.onRefreshComplete();
                    }
                }, 2000);
            }
        });
        mPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ToastUtils.showShort(MyAssessListActivity.this, "加载" + position);
            }
        });
        MyAgencyAdapter adapter = new MyAgencyAdapter();
        mPrlv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("onDestroy");
    }
}
