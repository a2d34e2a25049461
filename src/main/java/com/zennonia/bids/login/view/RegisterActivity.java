/*
 * Offers two registration forms, for company staff and for managers, in one container and switches
 * between them with a radio group.
 */
package com.zennonia.bids.login.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import com.zennonia.bids.R;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.fragment.CompanyRegFragment;
import com.zennonia.bids.fragment.ManagerRegFragment;

/**
 * 注册：企业人员 / 管理人员 两个标签
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Index 0 is the company form and index 1 the manager form; the listener relies on this order.
     */
    private Fragment[] fragments = {new CompanyRegFragment(), new ManagerRegFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        // Both are added once and the manager form is hidden, so switching tabs only toggles
        // visibility and each form keeps what was typed.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layFrame, fragments[0]).add(R.id.layFrame, fragments[1]).hide(fragments[1]).commit();
        ((RadioGroup) findViewById(R.id.rg_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_manager selects 0; 1 - show then names the other
                // fragment, e.g. show 1 hides fragment 0.
                int show = checkedId == R.id.rb_manager ? 1 : 0;
                getSupportFragmentManager().beginTransaction()
                        .show(fragments[show]).hide(fragments[1 - show]).commit();
            }
        });
    }
}
