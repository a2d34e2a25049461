/*
 * Wires the detail screen's views into its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and assigns it to the target, and unbind sets the same
 * three fields back to null. The submit view also gets a click listener that forwards to the
 * target's onClick.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennonia.bids.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ProfessorAssessDetailActivity2$$ViewBinder<T extends ProfessorAssessDetailActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.prlv, "field 'mPrlv'");
    target.mPrlv = finder.castView(view, R.id.prlv, "field 'mPrlv'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener collapses rapid repeated taps on submit into one call, so a double
    // tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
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
