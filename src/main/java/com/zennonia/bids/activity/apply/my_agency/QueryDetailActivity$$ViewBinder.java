/*
 * Binds the detail screen's toolbar, list and title views to a QueryDetailActivity's fields and
 * clears them again. bind looks up each view by id and casts it to the field's type, and unbind
 * nulls the same three fields.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class QueryDetailActivity$$ViewBinder<T extends QueryDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy, so the activity drops its view
   * references.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lv = null;
    target.tv_title = null;
  }
}
