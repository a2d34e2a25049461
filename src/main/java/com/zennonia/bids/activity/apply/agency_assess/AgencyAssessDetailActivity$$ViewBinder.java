/*
 * Binds the activity's toolbar, pull-to-refresh list and submit view using ButterKnife, and clears
 * the same three fields on unbind.
 */
package com.zennonia.bids.activity.apply.agency_assess;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennonia.bids.R;

public class AgencyAssessDetailActivity$$ViewBinder<T extends AgencyAssessDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view must exist in the source. A missing id fails here, before the activity's own setup
     * code can touch a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
        target.mPrlv = finder.castView(view, R.id.prlv, "field 'mPrlv'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        // The debouncing listener drops rapid repeat taps, so a double tap cannot open two submit
        // confirmations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Clears only the fields set in bind. The listener stays on the view.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.mPrlv = null;
        target.tvSubmit = null;
    }
}
