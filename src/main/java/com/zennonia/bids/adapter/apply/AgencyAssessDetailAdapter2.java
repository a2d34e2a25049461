/*
 * Shows one row per assessment result and lets the user fold each row's three score sections away.
 * setData stores the list and rebuilds arr with one shown-or-hidden flag per row, while setData1
 * swaps the list, keeps arr and turns off isGone. getView first reuses or inflates a row and
 * applies the first-entry duty rule and the row's flag. It then fills the texts and wires two
 * taps: the name row flips the flag for rows after the first, and the add button reports the
 * position to the registered OnItemClickListener.
 */
package com.zennonia.bids.adapter.apply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.AgencyAssessDetail;
import com.zennonia.bids.utils.LogUtils;

import java.util.List;

public class AgencyAssessDetailAdapter2 extends BaseAdapter {
    /**
     * While true, getView collapses the other rows when the first entry has duty "101"; only
     * setData1 clears it, and nothing sets it back.
     */
    private boolean isGone = true;
    /**
     * One flag per position, where true means the three score sections are shown; getView and the
     * tap handler index it by position, so it must cover every index of list.
     */
    private boolean arr[];
    List<AgencyAssessDetail.ResultlistBean> list;
    private Context context;

    public AgencyAssessDetailAdapter2(Context context) {
        this.context = context;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<AgencyAssessDetail.ResultlistBean> resultlistBeanList) {
        list = resultlistBeanList;
        notifyDataSetChanged();

        // Every flag starts true, so three results give {true, true, true}; getView then decides
        // which rows collapse.
        arr = new boolean[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = true;
        }
    }

    /**
     * arr is not rebuilt here, so the flags sized by the last setData must still cover the new
     * list.
     */
    public void setData1(List<AgencyAssessDetail.ResultlistBean> resultlistBeanList) {
        this.isGone = false;
        list = resultlistBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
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
        // A final copy is needed because holder is assigned in two branches, and the anonymous
        // listener can only capture a final or effectively final local.
        final ViewHolder boundHolder = holder;
        // Tapping the name row toggles that row's detail sections (the first row never toggles)
        boundHolder.ll_name_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("" + arr[position]);
                // Position 0 matches neither branch, so tapping it does nothing. For any other row
                // the flag and the sections flip together: row 2 shown becomes hidden with arr[2]
                // false, and the next tap restores both.
                if (position != 0 && !arr[position]) {
                    LogUtils.i("应该可见了");
                    boundHolder.ll_AllScore.setVisibility(View.VISIBLE);
                    boundHolder.ll_score_detail.setVisibility(View.VISIBLE);
                    boundHolder.ll_add_assess.setVisibility(View.VISIBLE);
                    arr[position] = true;
                } else if (position != 0 && arr[position]) {
                    LogUtils.i("应该不可见了");
                    boundHolder.ll_AllScore.setVisibility(View.GONE);
                    boundHolder.ll_score_detail.setVisibility(View.GONE);
                    boundHolder.ll_add_assess.setVisibility(View.GONE);
                    arr[position] = false;
                }

            }
        });
        // list.get(0) is read for every row, so the first entry and its Duty must be non-null;
        // getCount keeps this from running on an empty list.
        LogUtils.i(list.get(0).Duty);
        // When the first entry has duty "101", the other rows start collapsed
        if (list.get(0).Duty.equals("101") && isGone && arr[position] && position != 0) {
            holder.ll_AllScore.setVisibility(View.GONE);
            holder.ll_score_detail.setVisibility(View.GONE);
            holder.ll_add_assess.setVisibility(View.GONE);
            arr[position] = false;
            LogUtils.i("位置" + position + arr[position]);
        }
        // A recycled view shows the state of the position it now holds
        int shown = arr[position] ? View.VISIBLE : View.GONE;
        holder.ll_AllScore.setVisibility(shown);
        holder.ll_score_detail.setVisibility(shown);
        holder.ll_add_assess.setVisibility(shown);
        if (list != null) {
            holder.name.setText(list.get(position).ManagerName);
            holder.Code.setText(list.get(position).DutyName);
            // The score becomes text by string concatenation, and text equal to "0" leaves the
            // cell blank: 85 shows "85", and 0 shows nothing.
            String AllScore = list.get(position).AllScore + "";
            LogUtils.i(AllScore);
            if (!AllScore.equals("0")) {
                holder.AllScore.setText("" + list.get(position).AllScore);
            } else {
                holder.AllScore.setText("");
            }
            List<AgencyAssessDetail.ResultlistBean.SlistBean> slist = list.get(position).slist;
            StringBuffer sb = new StringBuffer();
            // Each LawActive is followed by a newline, so entries A and B give "A\nB\n" with a
            // trailing break, and an empty slist gives empty text.
            for (int i = 0; i < slist.size(); i++) {
                sb.append(slist.get(i).LawActive + "\n");
            }
            holder.LawActive.setText(sb.toString());
            // A new listener is set on every bind, so a recycled row reports the position it now
            // shows; the tap calls onItemClickListener directly, so one must be registered first.
            holder.addAssess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }


        return convertView;
    }

    /**
     * Receives the tapped add button and the row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one row's views, filled by ButterKnife from the ids below. ll_AllScore,
     * ll_score_detail and ll_add_assess are hidden and shown as a group, and ll_name_job takes
     * the tap.
     */
    class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.Code)
        TextView Code;
        @Bind(R.id.AllScore)
        TextView AllScore;
        @Bind(R.id.LawActive)
        TextView LawActive;
        @Bind(R.id.add_assess)
        TextView addAssess;
        @Bind(R.id.ll_AllScore)
        LinearLayout ll_AllScore;
        @Bind(R.id.ll_score_detail)
        LinearLayout ll_score_detail;
        @Bind(R.id.ll_add_assess)
        LinearLayout ll_add_assess;
        @Bind(R.id.ll_name_job)
        LinearLayout ll_name_job;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
