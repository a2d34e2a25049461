/*
 * Binds the query list screen's toolbar, pull-to-refresh list, search view and title to a
 * QueryListActivity's fields, and unbind nulls the same four. Each view is found by id and cast to
 * its field's type. The ids do not always match the field names: prlv fills mPrlv and tv_title
 * fills tvTitle.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class QueryListActivity$$ViewBinder<T extends QueryListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The cast must yield a PullToRefreshListView, because the activity sets its refresh mode and
    // listeners on this field.
    view = finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
    target.mPrlv = finder.castView(view, R.id.prlv, "field 'mPrlv'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * After this runs, mPrlv is null, which is why the activity's callbacks check it before use.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mPrlv = null;
    target.searchView = null;
    target.tvTitle = null;
  }
}
