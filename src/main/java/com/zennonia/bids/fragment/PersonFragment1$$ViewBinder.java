/*
 * Assigns PersonFragment1's title TextView and its PullToZoomScrollViewEx from the ids tv_title
 * and scroll_view in the source, casting each view to its field type; unbind clears both fields to
 * null.
 */
package com.zennonia.bids.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.view.pullzoomview.PullToZoomScrollViewEx;

public class PersonFragment1$$ViewBinder<T extends PersonFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = (PullToZoomScrollViewEx) finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
  }

  /**
   * The references are dropped so the fragment no longer holds views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mScrollView = null;
  }
}
