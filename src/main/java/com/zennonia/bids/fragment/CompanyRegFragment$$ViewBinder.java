/*
 * Connects the fragment's layout views to its annotated fields and clears them again. bind looks
 * up each of twelve views by resource id through the Finder and casts it to the type of its field.
 * unbind sets the same twelve fields back to null. The fragment triggers bind from onCreateView
 * and unbind from onDestroyView through ButterKnife.
 */
package com.zennonia.bids.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class CompanyRegFragment$$ViewBinder<T extends CompanyRegFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails binding at once instead of
   * leaving a null field. The quoted description names the field so that the failure message
   * points at it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_IDCard, "field 'etIDCard'");
    target.etIDCard = (EditText) finder.castView(view, R.id.et_IDCard, "field 'etIDCard'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    // Despite the tv prefix, this view is cast to EditText to match the field's declared type in
    // the fragment, and the password fields follow the same pattern.
    target.tvUserPhone = (EditText) finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword'");
    target.tvPassword = (EditText) finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view = (View) finder.findRequiredView(source, R.id.tv_retype_password, "field 'tvRetypePassword'");
    target.tvRetypePassword = (EditText) finder.castView(view, R.id.tv_retype_password, "field 'tvRetypePassword'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'");
    target.tvUserType = (TextView) finder.castView(view, R.id.tv_user_type, "field 'tvUserType'");
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (EditText) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = (View) finder.findRequiredView(source, R.id.tv_corp_name, "field 'tvCorpName'");
    target.tvCorpName = (EditText) finder.castView(view, R.id.tv_corp_name, "field 'tvCorpName'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_depart_code, "field 'tvUserDepartCode'");
    target.tvUserDepartCode = (EditText) finder.castView(view, R.id.tv_user_depart_code, "field 'tvUserDepartCode'");
    view = (View) finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.cbAgreement = (CheckBox) finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
    view = (View) finder.findRequiredView(source, R.id.cb_agreement_blue, "field 'cbAgreementBlue'");
    // The underlined agreement link is bound as a plain TextView, matching its field type,
    // although its name starts with cb.
    target.cbAgreementBlue = (TextView) finder.castView(view, R.id.cb_agreement_blue, "field 'cbAgreementBlue'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  /**
   * Clears exactly the fields bind assigned, so the fragment holds no view references between
   * onDestroyView and the next bind.
   */
  @Override public void unbind(T target) {
    target.etIDCard = null;
    target.tvUserPhone = null;
    target.tvPassword = null;
    target.tvRetypePassword = null;
    target.tvUserType = null;
    target.tvTip = null;
    target.tvUserName = null;
    target.tvCorpName = null;
    target.tvUserDepartCode = null;
    target.cbAgreement = null;
    target.cbAgreementBlue = null;
    target.btnSubmit = null;
  }
}
