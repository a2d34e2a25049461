/*
 * Binds the toolbar and three tappable rows of the trade-info menu. Each row is looked up by id,
 * cast into its field and given a click listener that forwards the tapped view to the activity's
 * onClick, which then routes the tap by view id. unbind clears all four fields.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class TradeInfoActivity$$ViewBinder<T extends com.zennonia.bids.activity.apply.trade_info.TradeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_call, "field 'mLlCall' and method 'onClick'");
    target.mLlCall = finder.castView(view, R.id.ll_call, "field 'mLlCall'");
    // ButterKnife's debouncing listener ignores a click that comes before the previous click has
    // been fully handled, so a quick double tap does not start the same screen twice. All three
    // rows use the same wrapper.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_win, "field 'mLlWin' and method 'onClick'");
    target.mLlWin = finder.castView(view, R.id.ll_win, "field 'mLlWin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_focus, "field 'mLlMyFocus' and method 'onClick'");
    target.mLlMyFocus = finder.castView(view, R.id.ll_my_focus, "field 'mLlMyFocus'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mLlCall = null;
    target.mLlWin = null;
    target.mLlMyFocus = null;
  }
}
