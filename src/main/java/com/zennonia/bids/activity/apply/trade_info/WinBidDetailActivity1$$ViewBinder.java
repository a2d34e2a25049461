/*
 * Wires the detail screen's toolbar, web view, progress bar and title to their fields by id, and
 * fails if any required view is missing from the layout. unbind clears all four fields afterwards.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class WinBidDetailActivity1$$ViewBinder<T extends com.zennonia.bids.activity.apply.trade_info.WinBidDetailActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webviwew, "field 'webviwew'");
    target.webviwew = finder.castView(view, R.id.webviwew, "field 'webviwew'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * The activity null-checks pb in its progress callback because this method clears it.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.webviwew = null;
    target.pb = null;
    target.tv_title = null;
  }
}
