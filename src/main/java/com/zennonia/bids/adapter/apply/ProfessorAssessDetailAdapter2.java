/*
 * Binds expert assessment rows that the user can fold: tapping a row's name area hides or shows
 * its score, deduction list and assess button. Fold state lives in the collapsed array. It is
 * indexed by position and rebuilt all-false by setData, so each row starts open. getView reapplies
 * the state on every bind so recycled views match their position, and a tap on the assess text
 * reports the row's position to the listener from setOnItemClickListener.
 */
package com.zennonia.bids.adapter.apply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.ProfessorAssessDetail;

import java.util.List;

/**
 * 专家考核详情列表适配器，可折叠的行（行布局同代理机构考核 item_agency_detail）：
 * 点姓名那一行收起/展开该行的得分、扣分项和"考核"按钮
 */
public class ProfessorAssessDetailAdapter2 extends BaseAdapter {
    private List<ProfessorAssessDetail.ResultlistBean> list;
    /**
     * One flag per position, true while the row is collapsed. setData resets it.
     */
    private boolean[] collapsed;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public ProfessorAssessDetailAdapter2(Context context) {
        this.context = context;
    }

    public void setData(List<ProfessorAssessDetail.ResultlistBean> resultlistBeanList) {
        list = resultlistBeanList;
        // The array is sized to the list passed in, so the list must be replaced through setData
        // for positions and flags to stay in step. A null list gives length 0.
        collapsed = new boolean[list == null ? 0 : list.size()];
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_agency_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A final copy of the holder lets the anonymous listener reach it.
        final ViewHolder boundHolder = holder;
        // Rebound on every bind, so a recycled view toggles the flag of the position it now shows.
        holder.ll_name_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed[position] = !collapsed[position];
                // The flag is flipped first and the sections follow its opposite, changing the
                // tapped row at once without notifyDataSetChanged. Tapping position 3 once sets
                // collapsed[3] true and its three sections go GONE; a second tap brings them back.
                showSections(boundHolder, !collapsed[position]);
            }
        });
        // Reapplied on every bind so a view reused from a folded row follows this position's own
        // flag.
        showSections(holder, !collapsed[position]);

        ProfessorAssessDetail.ResultlistBean bean = list.get(position);
        holder.name.setText(bean.Name);
        holder.Code.setText(bean.Code);
        // Same rule as in ProfessorAssessDetailAdapter: a score of "0" shows blank.
        holder.AllScore.setText("0".equals(bean.AllScore) ? "" : bean.AllScore);
        holder.LawActive.setText(ProfessorAssessDetailAdapter.lawActives(bean.slist));
        // Here the click goes on the add_assess text, not on the whole ll_add_assess area as in
        // ProfessorAssessDetailAdapter.
        holder.addAssess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index into the data list.
                onItemClickListener.onItemClick(view, position);
            }
        });
        return convertView;
    }

    /**
     * The name area is never hidden, so a folded row can always be opened again.
     */
    private void showSections(ViewHolder holder, boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        holder.ll_AllScore.setVisibility(visibility);
        holder.ll_score_detail.setVisibility(visibility);
        holder.ll_add_assess.setVisibility(visibility);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder {
        TextView name;
        TextView Code;
        TextView AllScore;
        TextView LawActive;
        TextView addAssess;
        LinearLayout ll_AllScore;
        LinearLayout ll_score_detail;
        LinearLayout ll_add_assess;
        LinearLayout ll_name_job;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            Code = (TextView) view.findViewById(R.id.Code);
            AllScore = (TextView) view.findViewById(R.id.AllScore);
            LawActive = (TextView) view.findViewById(R.id.LawActive);
            addAssess = (TextView) view.findViewById(R.id.add_assess);
            ll_AllScore = (LinearLayout) view.findViewById(R.id.ll_AllScore);
            ll_score_detail = (LinearLayout) view.findViewById(R.id.ll_score_detail);
            ll_add_assess = (LinearLayout) view.findViewById(R.id.ll_add_assess);
            ll_name_job = (LinearLayout) view.findViewById(R.id.ll_name_job);
        }
    }
}
