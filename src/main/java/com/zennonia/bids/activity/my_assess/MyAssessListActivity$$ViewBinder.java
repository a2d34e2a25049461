/*
 * Binds MyAssessListActivity's pull-to-refresh list and empty-text view by id, and throws with the
 * quoted field name if a view is missing or of the wrong type. unbind sets both fields back to
 * null.
 */
package com.zennonia.bids.activity.my_assess;

import android.view.View;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class MyAssessListActivity$$ViewBinder<T extends MyAssessListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
    target.mPrlv = finder.castView(view, R.id.prlv, "field 'mPrlv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mPrlv = null;
    target.mTvEmpty = null;
  }
}
