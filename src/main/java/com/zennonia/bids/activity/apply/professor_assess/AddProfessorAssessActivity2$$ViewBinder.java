/*
 * Binds the layout's views to the fields of AddProfessorAssessActivity2 and routes clicks on the
 * completion text to its onClick; unbind nulls the fields again. Each view is found by id with a
 * required lookup and cast to the field's type. The quoted strings identify the field or method in
 * lookup failure messages.
 */
package com.zennonia.bids.activity.apply.professor_assess;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennonia.bids.R;

public class AddProfessorAssessActivity2$$ViewBinder<T extends AddProfessorAssessActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    // The debouncing listener keeps a burst of taps from triggering onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.elv, "field 'elv'");
    target.elv = (ExpandableListView) finder.castView(view, R.id.elv, "field 'elv'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvComplete = null;
    target.elv = null;
  }
}
