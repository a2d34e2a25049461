/*
 * Hosts three tab pages in one container and swaps them when the bottom radio group changes. All
 * three fragments are created once in onCreate and kept in the fragments array, and the first is
 * added straight away. Each later switch hides whichever pages are added and then shows or adds
 * the chosen one, so a hidden page keeps its views and state.
 */
package com.zennonia.bids.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.zennonia.bids.R;
import com.zennonia.bids.base.BaseActivity;
import com.zennonia.bids.fragment.ManagerApplyFragment;
import com.zennonia.bids.fragment.MessageFragment;
import com.zennonia.bids.fragment.PersonFragment1;

/**
 * 主页：消息 / 应用 / 我的
 * 子页面的 onActivityResult 由 FragmentActivity 交回发起的 Fragment
 */
public class MainActivity extends BaseActivity {
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The order here must match the index mapping in the radio listener: 0 message, 1 apply, 2
        // person.
        fragments = new Fragment[]{MessageFragment.newInstance(), ManagerApplyFragment.newInstance(), PersonFragment1.newInstance()};
        getSupportFragmentManager().beginTransaction().add(R.id.layFrame, fragments[0]).commit();
        ((RadioGroup) findViewById(R.id.rg_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_apply or rb_person falls back to index 0, the message page.
                int index = checkedId == R.id.rb_apply ? 1 : checkedId == R.id.rb_person ? 2 : 0;
                switchFragment(index);
            }
        });
    }

    /**
     * Pages are added on their first selection and never removed. All hides and the final show or
     * add go into one transaction, so only the target stays visible: picking index 2 the first
     * time hides 0 and adds 2.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.layFrame, fragments[index]);
        }
        transaction.commit();
    }
}
