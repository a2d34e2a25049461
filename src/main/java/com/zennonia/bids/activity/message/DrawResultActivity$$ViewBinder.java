/*
 * Binds DrawResultActivity's toolbar and mPrlv fields to the R.id.toolbar and R.id.mPtrlv views in
 * source, each cast to its field type. unbind nulls both, so the activity keeps no view references
 * after ButterKnife.unbind in onDestroy.
 */
package com.zennonia.bids.activity.message;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DrawResultActivity$$ViewBinder<T extends DrawResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.mPtrlv, "field 'mPrlv'");
        target.mPrlv = finder.castView(view, R.id.mPtrlv, "field 'mPrlv'");

    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.mPrlv = null;
    }
}
