/*
 * Binds EditPasswordActivity's three password fields, toolbar and submit button to views by id.
 * Each findRequiredView call names its target field, so a missing id or a wrong view type fails at
 * bind time with that name in the message. unbind sets every bound field back to null, so the
 * activity no longer holds the views.
 */
package com.zennonia.bids.activity.person_center;

import android.view.View;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_password, "field 'current_password'");
    target.current_password = finder.castView(view, R.id.current_password, "field 'current_password'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'");
    target.edit_password = finder.castView(view, R.id.edit_password, "field 'edit_password'");
    view = finder.findRequiredView(source, R.id.edit_password_again, "field 'edit_password_again'");
    target.edit_password_again = finder.castView(view, R.id.edit_password_again, "field 'edit_password_again'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  @Override
  public void unbind(T target) {
    target.current_password = null;
    target.edit_password = null;
    target.edit_password_again = null;
    target.toolbar = null;
    target.btn_submit = null;
  }
}
