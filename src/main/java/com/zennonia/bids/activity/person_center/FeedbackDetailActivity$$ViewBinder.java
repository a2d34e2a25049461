/*
 * Binds FeedbackDetailActivity's toolbar, content field and submit button by view id, throwing
 * with the field name if a view is missing or of the wrong type. unbind sets all three back to
 * null so the activity stops holding them.
 */
package com.zennonia.bids.activity.person_center;

import android.view.View;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.et_content = null;
    target.btn_submit = null;
  }
}
