/*
 * Binds expert assessment rows: name, code, total score and the list of law-activity entries.
 * setData keeps the caller's list by reference. A click on a row's ll_add_assess area reports that
 * row's position to the listener given through setOnItemClickListener, which has to be set before
 * the first click. lawActives is static so that ProfessorAssessDetailAdapter2 formats the same
 * text.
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
 * 专家考核详情列表适配器（行布局同代理机构考核 item_agency_detail1）
 */
public class ProfessorAssessDetailAdapter extends BaseAdapter {
    private List<ProfessorAssessDetail.ResultlistBean> list;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public ProfessorAssessDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProfessorAssessDetail.ResultlistBean> bean) {
        this.list = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is null before setData, giving no rows.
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
            convertView = View.inflate(parent.getContext(), R.layout.item_agency_detail1, null);
            holder = new ViewHolder(convertView);
            // The holder is kept as the tag so recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProfessorAssessDetail.ResultlistBean bean = list.get(position);
        holder.name.setText(bean.Name);
        // Code is shown as given; only AllScore gets the zero check.
        holder.Code.setText(bean.Code);
        // A score of "0" shows as blank.
        holder.AllScore.setText("0".equals(bean.AllScore) ? "" : bean.AllScore);
        holder.LawActive.setText(lawActives(bean.slist));
        // A new listener is set on every bind, so a recycled row reports the position it now
        // shows, not the one it was created for.
        holder.ll_add_assess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index into the data list (the list header is not counted).
                onItemClickListener.onItemClick(view, position);
            }
        });
        return convertView;
    }

    /**
     * Each LawActive on its own line, with a trailing newline; a missing slist gives "".
     */
    static String lawActives(List<ProfessorAssessDetail.ResultlistBean.SlistBean> slist) {
        StringBuilder sb = new StringBuilder();
        if (slist != null) {
            for (int i = 0; i < slist.size(); i++) {
                // Two entries "A" and "B" give "A\nB\n", so the text ends on an empty line.
                sb.append(slist.get(i).LawActive).append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder {
        TextView name;
        TextView Code;
        TextView AllScore;
        TextView LawActive;
        LinearLayout ll_add_assess;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            Code = (TextView) view.findViewById(R.id.Code);
            AllScore = (TextView) view.findViewById(R.id.AllScore);
            LawActive = (TextView) view.findViewById(R.id.LawActive);
            ll_add_assess = (LinearLayout) view.findViewById(R.id.ll_add_assess);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
