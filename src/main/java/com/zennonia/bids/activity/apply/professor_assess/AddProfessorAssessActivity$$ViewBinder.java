/*
 * Binds the layout's views to the fields of AddProfessorAssessActivity and sends clicks on the
 * completion text to its onClick, then clears those fields again on unbind. bind looks up each
 * view by id with a required lookup, casts it to the field's type and assigns it. The quoted
 * descriptions name the field or method involved, for use in lookup or cast failure messages.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennonia.bids.R;

public class AddProfessorAssessActivity$$ViewBinder<T extends AddProfessorAssessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    // The debouncing listener stops rapid repeated taps from calling onClick more than once in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = (ScrollView) finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.sv_ll, "field 'svLl'");
    target.svLl = (LinearLayout) finder.castView(view, R.id.sv_ll, "field 'svLl'");
  }

  /**
   * Nulls each bound view field so the activity stops holding views after it is destroyed.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvComplete = null;
    target.sv = null;
    target.svLl = null;
  }
}
