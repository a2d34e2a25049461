/*
 * Connects MessageFragment's three view fields to the views in a given source. bind looks up each
 * required id, casts the view to the field's type and assigns it. unbind sets the same three
 * fields back to null so the fragment stops referencing views that are gone.
 */
package com.zennonia.bids.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field so ButterKnife can report which binding failed
    // when the id is missing or the cast does not match.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
    target.mPrlv = (PullToRefreshListView) finder.castView(view, R.id.prlv, "field 'mPrlv'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (SearchView) finder.castView(view, R.id.searchView, "field 'searchView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mPrlv = null;
    target.searchView = null;
  }
}
