/*
 * Binds MyAgencyDetailActivity's seven view fields to the views with matching resource ids in the
 * source, and routes clicks on the accredit button to the activity's onClick. unbind clears the
 * same seven fields. The bind calls assume the layout contains every id listed.
 */
package com.zennonia.bids.activity.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennonia.bids.R;

public class MyAgencyDetailActivity$$ViewBinder<T extends MyAgencyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the source, so each id below must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.give_tip, "field 'giveTip'");
        target.giveTip = finder.castView(view, R.id.give_tip, "field 'giveTip'");
        // The description names both the field and the click method, because this one lookup
        // serves the field assignment and the listener below.
        view = finder.findRequiredView(source, R.id.accredit, "field 'accredit' and method 'onClick'");
        target.accredit = finder.castView(view, R.id.accredit, "field 'accredit'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
        // once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_Title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_Content1, "field 'tvContent1'");
        target.tvContent1 = finder.castView(view, R.id.tv_Content1, "field 'tvContent1'");
        view = finder.findRequiredView(source, R.id.tv_Content2, "field 'tvContent2'");
        target.tvContent2 = finder.castView(view, R.id.tv_Content2, "field 'tvContent2'");
        view = finder.findRequiredView(source, R.id.tv_Content3, "field 'tvContent3'");
        target.tvContent3 = finder.castView(view, R.id.tv_Content3, "field 'tvContent3'");
    }

    /**
     * Clears every bound field so the target no longer refers to its views; the listener set on
     * the accredit view is left attached.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.giveTip = null;
        target.accredit = null;
        target.tvTitle = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvContent3 = null;
    }
}
