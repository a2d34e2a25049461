/*
 * Connects the Butter Knife annotations of AgencyAssessDetailAdapter.ViewHolder to real views.
 * bind finds each of the seven views by its id in source and stores it in the matching holder
 * field. findRequiredView fails when a view is missing, with the field name in its message. unbind
 * clears the same seven fields.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class AgencyAssessDetailAdapter$ViewHolder$$ViewBinder<T extends com.zennonia.bids.adapter.apply.AgencyAssessDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field in the error raised when R.id.name is absent from the row
    // layout.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.Code, "field 'Code'");
    target.Code = finder.castView(view, R.id.Code, "field 'Code'");
    view = finder.findRequiredView(source, R.id.AllScore, "field 'AllScore'");
    target.AllScore = finder.castView(view, R.id.AllScore, "field 'AllScore'");
    view = finder.findRequiredView(source, R.id.LawActive, "field 'LawActive'");
    target.LawActive = finder.castView(view, R.id.LawActive, "field 'LawActive'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more'");
    target.ll_more = finder.castView(view, R.id.ll_more, "field 'll_more'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'll_list'");
    target.ll_list = finder.castView(view, R.id.ll_list, "field 'll_list'");
    view = finder.findRequiredView(source, R.id.ll_add_assess, "field 'll_add_assess'");
    target.ll_add_assess = finder.castView(view, R.id.ll_add_assess, "field 'll_add_assess'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.name = null;
    target.Code = null;
    target.AllScore = null;
    target.LawActive = null;
    target.ll_more = null;
    target.ll_list = null;
    target.ll_add_assess = null;
  }
}
