/*
 * Binds the five view fields of the bid detail screen to their layout views by id, and clears them
 * again. Each field is found with findRequiredView and then cast to the field's declared type with
 * castView.
 */
package com.zennonia.bids.activity.apply.trade_info;

import android.view.View;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class CallBidDetailActivity$$ViewBinder<T extends CallBidDetailActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(
			final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.webviwew, "field 'webviwew'");
		target.webviwew = finder.castView(view, R.id.webviwew, "field 'webviwew'");
		view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
		target.pb = finder.castView(view, R.id.pb, "field 'pb'");
		// The id iv_focusIcon fills the field ivFocus, so the id and the field name differ here.
		view = finder.findRequiredView(source, R.id.iv_focusIcon, "field 'ivFocus'");
		target.ivFocus = finder.castView(view, R.id.iv_focusIcon, "field 'ivFocus'");
		view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
		target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the view references; the activity triggers this through
		// ButterKnife.unbind in its onDestroy.
		target.toolbar = null;
		target.webviwew = null;
		target.pb = null;
		target.ivFocus = null;
		target.tv_answer = null;
	}
}
