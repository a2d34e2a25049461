/*
 * Connects the activity's toolbar and tv_complete fields to the views with matching ids in the
 * inflated layout, and clears them again. bind looks up each id with findRequiredView, which fails
 * with the given field description if the view is absent, then casts the view to the field's type.
 * unbind sets both fields to null.
 */
package com.zennonia.bids.activity.apply.agency_assess;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class AddAgencyAssessActivity$$ViewBinder<T extends com.zennonia.bids.activity.apply.agency_assess.AddAgencyAssessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_complete = null;
  }
}
