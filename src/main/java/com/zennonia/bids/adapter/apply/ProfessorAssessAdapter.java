/*
 * Shows one row per assessment project with its name, code, start date and assessment state.
 * setData replaces paList and asks the list to redraw. getView reuses or inflates a row, reads the
 * entry at that position and writes its texts through a ButterKnife-bound holder.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.ProfessorAssess;

import java.util.List;

public class ProfessorAssessAdapter extends BaseAdapter {


    private List<ProfessorAssess.ResultlistBean> paList;

    public void setData(List<ProfessorAssess.ResultlistBean> resultlistBeanList) {
        this.paList = resultlistBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paList == null ? 0 : paList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers must index into the list they passed to setData instead of
        // asking the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_professor_assess, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (paList != null) {
            ProfessorAssess.ResultlistBean resultlistBean = paList.get(position);
            holder.ProjectName.setText(resultlistBean.ProjectName);
            holder.ProCode.setText(resultlistBean.ProCode);
            holder.DatePBStart.setText(resultlistBean.DatePBStart);
            // Iskh 0 and 1 each pick one of two fixed labels; any other value sets no text, so a
            // recycled row keeps the label it showed last.
            int Iskh = resultlistBean.Iskh;
            if (Iskh==0){
                holder.itemAssessType.setText("已考核");
            }else if (Iskh ==1){
                holder.itemAssessType.setText("未考核");
            }
        }
        return convertView;
    }

    /**
     * Fields are package-private so that the generated binder in the same package can assign them.
     */
    class ViewHolder {
        @Bind(R.id.item_professor_project_name)
        TextView ProjectName;
        @Bind(R.id.item_professor_project_num)
        TextView ProCode;
        @Bind(R.id.item_professor_project_date)
        TextView DatePBStart;
        @Bind(R.id.item_assess_type)
        TextView itemAssessType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
