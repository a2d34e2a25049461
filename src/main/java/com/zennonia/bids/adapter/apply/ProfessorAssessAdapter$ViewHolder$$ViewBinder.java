/*
 * Binds the four TextViews of a ProfessorAssessAdapter row holder and clears them again;
 * ButterKnife.bind in the holder constructor runs bind.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;

public class ProfessorAssessAdapter$ViewHolder$$ViewBinder<T extends ProfessorAssessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Field names differ from the ids, as with ProCode coming from item_professor_project_num. Each
   * error message quotes the field name, and a missing id makes findRequiredView fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_professor_project_name, "field 'ProjectName'");
    target.ProjectName = finder.<TextView>castView(view, R.id.item_professor_project_name, "field 'ProjectName'");
    view = finder.findRequiredView(source, R.id.item_professor_project_num, "field 'ProCode'");
    target.ProCode = finder.<TextView>castView(view, R.id.item_professor_project_num, "field 'ProCode'");
    view = finder.findRequiredView(source, R.id.item_professor_project_date, "field 'DatePBStart'");
    target.DatePBStart = finder.<TextView>castView(view, R.id.item_professor_project_date, "field 'DatePBStart'");
    view = finder.findRequiredView(source, R.id.item_assess_type, "field 'itemAssessType'");
    target.itemAssessType = finder.<TextView>castView(view, R.id.item_assess_type, "field 'itemAssessType'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ProjectName = null;
    target.ProCode = null;
    target.DatePBStart = null;
    target.itemAssessType = null;
  }
}
