/*
 * Binds the title, toolbar and pull-to-refresh list that QueryActivity declares with @Bind when
 * ButterKnife.bind runs. findRequiredView fails on a missing id, naming the field, and castView
 * converts each view to the field's declared type.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class QueryActivity$$ViewBinder<T extends QueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
    target.mPrlv = finder.castView(view, R.id.prlv, "field 'mPrlv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets QueryActivity's callbacks detect, through their mPrlv check, a reply
    // that arrives after unbind.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mPrlv = null;
  }
}
