/*
 * Wires the activity's toolbar, pull-to-refresh list and search box to the views with the matching
 * ids in the given source, and clears those fields again on unbind. Each lookup uses
 * findRequiredView, so a missing id throws with the quoted field name instead of leaving a null
 * field.
 */
package com.zennonia.bids.activity.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyAgencyListActivity$$ViewBinder<T extends com.zennonia.bids.activity.message.MyAgencyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
    target.mPrlv = (PullToRefreshListView) finder.castView(view, R.id.prlv, "field 'mPrlv'");
    view = (View) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (SearchView) finder.castView(view, R.id.searchView, "field 'searchView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references after unbind lets the activity's views be released while pending
    // callbacks still hold the activity.
    target.toolbar = null;
    target.mPrlv = null;
    target.searchView = null;
  }
}
