/*
 * Wires WinBidListActivity's five view fields to the views with the matching ids and releases them
 * again. bind looks up each id in source and casts the view to the field's declared type. unbind
 * nulls the same fields; the activity triggers this through ButterKnife.unbind in onDestroy, so it
 * keeps no view references afterwards.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class WinBidListActivity$$ViewBinder<T extends WinBidListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the id is not present in
        // source, so every one of these ids must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
        target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
        view = finder.findRequiredView(source, R.id.ptrlv, "field 'mPrlv'");
        target.mPrlv = finder.castView(view, R.id.ptrlv, "field 'mPrlv'");
        view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
        target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
        view = finder.findRequiredView(source, R.id.toolbar1, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.toolbar1, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.tv_title1, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title1, "field 'mTitle'");
    }

    @Override
    public void unbind (T target){
        target.mSpinner = null;
        target.mPrlv = null;
        target.mSearchView = null;
        target.mToolBar = null;
        target.mTitle = null;
    }
}
