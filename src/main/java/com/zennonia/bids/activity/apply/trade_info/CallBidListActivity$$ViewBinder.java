/*
 * Binds the five view fields of the bid list screen to their layout views by id, and clears them
 * again. Each view is found with findRequiredView and then cast to the field's declared type with
 * castView.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.view.View;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class CallBidListActivity$$ViewBinder<T extends CallBidListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(
            final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
        target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
        // The id ptrlv fills the field mPrlv, and searchView fills mSearchView.
        view = finder.findRequiredView(source, R.id.ptrlv, "field 'mPrlv'");
        target.mPrlv = finder.castView(view, R.id.ptrlv, "field 'mPrlv'");
        view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
        target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
        // This screen uses the ids toolbar1 and tv_title1, not the toolbar id used by the detail
        // screen.
        view = finder.findRequiredView(source, R.id.toolbar1, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar1, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.tv_title1, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title1, "field 'mTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the view references; CallBidListActivity calls this through
        // ButterKnife.unbind in onDestroy.
        target.mSpinner = null;
        target.mPrlv = null;
        target.mSearchView = null;
        target.mToolBar = null;
        target.mTitle = null;
    }
}
