/*
 * Connects the clarification-and-answer screen's three view fields to its layout. bind looks up
 * each required view by id in the given source, fails if the layout lacks it, and casts it into
 * the matching field. unbind sets the same three fields back to null, so the activity must
 * null-check them in any callback that can arrive after teardown.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class ClarifyAndAnswerActivity$$ViewBinder<T extends com.zennonia.bids.activity.apply.trade_info.ClarifyAndAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.clarify_and_answer_project_name, "field 'tv_projectName'");
    target.tv_projectName = finder.castView(view, R.id.clarify_and_answer_project_name, "field 'tv_projectName'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.tv_projectName = null;
  }
}
