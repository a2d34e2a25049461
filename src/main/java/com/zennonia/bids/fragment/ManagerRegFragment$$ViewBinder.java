/*
 * Binds the six registration-form views into fields of the target fragment by id, with no click
 * wiring; the fragment attaches its own listeners afterwards. Each lookup is required, so a layout
 * missing any id fails the whole bind. unbind nulls all six fields.
 */
package com.zennonia.bids.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

/**
 * Generic over T so subclasses of the fragment reuse this binder.
 */
public class ManagerRegFragment$$ViewBinder<T extends ManagerRegFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string only appears in the error raised if the id is absent.
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.tv_retype_password, "field 'tvRetypePassword'");
    target.tvRetypePassword = finder.castView(view, R.id.tv_retype_password, "field 'tvRetypePassword'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.cb_agreement_blue, "field 'cbAgreementBlue'");
    // castView uses the declared field type, so cbAgreementBlue is cast to TextView although the
    // field name suggests a checkbox.
    target.cbAgreementBlue = finder.castView(view, R.id.cb_agreement_blue, "field 'cbAgreementBlue'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the fragment holds none of the old views after
    // unbinding.
    target.tvUserPhone = null;
    target.tvPassword = null;
    target.tvRetypePassword = null;
    target.cbAgreement = null;
    target.cbAgreementBlue = null;
    target.btnSubmit = null;
  }
}
