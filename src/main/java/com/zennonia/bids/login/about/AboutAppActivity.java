/*
 * Shows the terms screen: it loads a fixed layout and hands its toolbar to the BaseActivity setup,
 * with no other logic.
 */
package com.zennonia.bids.login.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zennonia.bids.R;
import com.zennonia.bids.base.BaseActivity;

/**
 * 用户服务条款
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
    }
}
