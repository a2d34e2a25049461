/*
 * Binds the manager menu layout to its fragment: each of seven ids is looked up as a required
 * view, two of them are also stored in fields of the target, and every one gets a click listener
 * that forwards to target.onClick. The layout must already contain all seven ids when bind runs.
 * unbind clears only the two stored fields, so clicks on the five unstored views are reached only
 * through their listeners.
 */
package com.zennonia.bids.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zennonia.bids.R;

/**
 * Generic over T so the same binder also serves subclasses of the fragment.
 */
public class ManagerApplyFragment$$ViewBinder<T extends ManagerApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field and method in the error raised when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_apply_temporary_accredit, "field 'tv_apply_temporary_accredit' and method 'onClick'");
    // castView casts the found view to the declared type of the field it is assigned to, a
    // TextView here.
    target.tv_apply_temporary_accredit = finder.castView(view, R.id.tv_apply_temporary_accredit, "field 'tv_apply_temporary_accredit'");
    // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeat clicks
    // before calling doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_agency, "field 'tvApplyAgency' and method 'onClick'");
    target.tvApplyAgency = finder.castView(view, R.id.tv_apply_agency, "field 'tvApplyAgency'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These five views are wired for clicks only and kept in no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_apply_information1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_professor_assess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_agency_assess, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ewm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.my_agency, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two stored fields are nulled; the listeners set in bind stay on their views.
    target.tv_apply_temporary_accredit = null;
    target.tvApplyAgency = null;
  }
}
