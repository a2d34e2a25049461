/*
 * Binds the six views that MyAgencyActivity declares with @Bind when ButterKnife.bind runs on the
 * activity: the toolbar, web view, progress bar and title, plus an answer text and a focus icon
 * that the activity hides. It clears them all again on unbind.
 */
package com.zennonia.bids.activity.apply.my_agency;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class MyAgencyActivity$$ViewBinder<T extends MyAgencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if the id is missing from the inflated layout, naming the field
    // through the description string, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webviwew, "field 'webviwew'");
    target.webviwew = finder.castView(view, R.id.webviwew, "field 'webviwew'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.iv_focusIcon, "field 'ivFocusIcon'");
    target.ivFocusIcon = finder.castView(view, R.id.iv_focusIcon, "field 'ivFocusIcon'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields is what the activity's progress callback relies on when it checks pb
    // for null before touching it.
    target.toolbar = null;
    target.webviwew = null;
    target.pb = null;
    target.tv_title = null;
    target.tvAnswer = null;
    target.ivFocusIcon = null;
  }
}
