/*
 * Copies the nine row views of an AgencyAssessDetailAdapter2 holder out of an inflated row, and
 * later clears them again. bind runs once per holder, from ButterKnife.bind in the holder's
 * constructor, and unbind drops the same nine references. The holder fields are package-private,
 * which lets this class in the same package assign them directly.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class AgencyAssessDetailAdapter2$ViewHolder$$ViewBinder<T extends AgencyAssessDetailAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field name when the
   * row layout lacks that id, and is then cast to the field's type. The five TextView casts take
   * their type argument from the field, while the four LinearLayout casts spell it out.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.Code, "field 'Code'");
    target.Code = finder.castView(view, R.id.Code, "field 'Code'");
    view = finder.findRequiredView(source, R.id.AllScore, "field 'AllScore'");
    target.AllScore = finder.castView(view, R.id.AllScore, "field 'AllScore'");
    view = finder.findRequiredView(source, R.id.LawActive, "field 'LawActive'");
    target.LawActive = finder.castView(view, R.id.LawActive, "field 'LawActive'");
    view = finder.findRequiredView(source, R.id.add_assess, "field 'addAssess'");
    target.addAssess = finder.castView(view, R.id.add_assess, "field 'addAssess'");
    view = finder.findRequiredView(source, R.id.ll_AllScore, "field 'll_AllScore'");
    target.ll_AllScore = finder.<LinearLayout>castView(view, R.id.ll_AllScore, "field 'll_AllScore'");
    view = finder.findRequiredView(source, R.id.ll_score_detail, "field 'll_score_detail'");
    target.ll_score_detail = finder.<LinearLayout>castView(view, R.id.ll_score_detail, "field 'll_score_detail'");
    view = finder.findRequiredView(source, R.id.ll_add_assess, "field 'll_add_assess'");
    target.ll_add_assess = finder.<LinearLayout>castView(view, R.id.ll_add_assess, "field 'll_add_assess'");
    view = finder.findRequiredView(source, R.id.ll_name_job, "field 'll_name_job'");
    target.ll_name_job = finder.<LinearLayout>castView(view, R.id.ll_name_job, "field 'll_name_job'");
  }

  /**
   * Nulls exactly the fields that bind set, so a field added to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.Code = null;
    target.AllScore = null;
    target.LawActive = null;
    target.addAssess = null;
    target.ll_AllScore = null;
    target.ll_score_detail = null;
    target.ll_add_assess = null;
    target.ll_name_job = null;
  }
}
