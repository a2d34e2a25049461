/*
 * Binds the detail screen's toolbar, pull-to-refresh list and submit text view into the activity's
 * fields, and routes submit taps to the activity's onClick; unbind clears those same three fields.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ProfessorAssessDetailActivity$$ViewBinder<T extends com.zennonia.bids.activity.apply.professor_assess.ProfessorAssessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
    target.mPrlv = finder.castView(view, R.id.prlv, "field 'mPrlv'");
    // findRequiredView fails binding outright if the layout lacks this id, so every bound field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Butter Knife's debouncing listener drops rapid repeat taps, so one quick double tap triggers
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mPrlv = null;
    target.tvSubmit = null;
  }
}
