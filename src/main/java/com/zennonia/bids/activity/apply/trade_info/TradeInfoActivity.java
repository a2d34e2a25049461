/*
 * Menu screen whose rows open other list screens. onCreate binds the views after setting the
 * layout, and the base class's initToolBar sets up the toolbar. Each row tap reaches onClick,
 * which opens the matching screen by the row's view id.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonia.bids.R;
import com.zennonia.bids.base.BaseActivity;

public class TradeInfoActivity extends BaseActivity {
    private static final String TAG = TradeInfoActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_call)
    LinearLayout mLlCall;
    @Bind(R.id.ll_win)
    LinearLayout mLlWin;
    @Bind(R.id.ll_my_focus)
    LinearLayout mLlMyFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_info_1);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        initToolBar(toolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Only these three ids reach this method, through the listeners the view binder attaches; view
     * is the row that was tapped.
     */
    @OnClick({R.id.ll_call, R.id.ll_win, R.id.ll_my_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                startActivity(new Intent(this,CallBidListActivity.class));
                break;
            case R.id.ll_win:
                startActivity(new Intent(this,WinBidListActivity.class));
                break;
            case R.id.ll_my_focus:
                break;
        }
    }
}
