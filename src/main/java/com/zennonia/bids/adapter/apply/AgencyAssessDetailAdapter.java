/*
 * Lists assessment detail rows, showing each row's manager name, duty name, total score and one
 * LawActive line per slist entry. While collapsed, a list whose first row has Duty "101" shows
 * only that row plus a "more" bar, and tapping the bar shows every row. Each row's add bar reports
 * its position to the OnItemClickListener given through setOnItemClickListener.
 */
package com.zennonia.bids.adapter.apply;

import android.content.Context;
import android.util.Log;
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

public class AgencyAssessDetailAdapter extends BaseAdapter {

    List<AgencyAssessDetail.ResultlistBean> list;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Row count reported to the list, set by setData and by the more click; it can be smaller than
     * list.size().
     */
    private int count;
    /**
     * True until the more bar is tapped; nothing here sets it back to true.
     */
    private boolean isMore = true;

    public AgencyAssessDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * While isMore is true the list may be cut to one row; after "more" every row shows. Null gives
     * 0 rows.
     */
    public void setData(List<AgencyAssessDetail.ResultlistBean> bean) {
        this.list = bean;
        if (isMore) {
            if (list == null) {
                count = 0;

            } else if (list.size()>0&&list.get(0).Duty.equals("101")) {
                // For example, five rows whose first Duty is "101" show as one row while
                // collapsed.
                count = 1;
            } else
                count = list.size();

        } else
            count = list == null ? 0 : list.size();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return count;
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_agency_detail1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        if (isMore) {
            // The more bar is made visible only when the list has been cut to its single "101"
            // row.
            if (count == 1 && list.get(0).Duty.equals("101")) {
                holder.ll_more.setVisibility(View.VISIBLE);
            }

        }
        // Expanding sets isMore to false and count to the full list size, hides the bar, then
        // refreshes so every row is drawn.
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("TAG", "onClick");
                isMore = false;
                count = list.size();
                holder.ll_more.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        });


        if (list != null) {
            holder.name.setText(list.get(position).ManagerName);
            holder.Code.setText(list.get(position).DutyName);
            // A total of 0 shows as blank, while 85 shows as "85".
            String AllScore = list.get(position).AllScore + "";
            LogUtils.i(AllScore);
            if (!AllScore.equals("0")) {
                holder.AllScore.setText(list.get(position).AllScore + "");
            } else {
                holder.AllScore.setText("");
            }
            List<AgencyAssessDetail.ResultlistBean.SlistBean> slist = list.get(position).slist;
            // Each LawActive value is followed by a newline, so entries "A" and "B" give "A\nB\n".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < slist.size(); i++) {
                sb.append(slist.get(i).LawActive + "\n");
            }
            holder.LawActive.setText(sb.toString());


            holder.ll_add_assess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tapped bar and the row position; a listener must be set before a
                    // row's add bar is tapped.
                    onItemClickListener.onItemClick(view, position);
                }
            });

        }
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static
    class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.Code)
        TextView Code;
        @Bind(R.id.AllScore)
        TextView AllScore;
        @Bind(R.id.LawActive)
        TextView LawActive;
        @Bind(R.id.ll_more)
        LinearLayout ll_more;
        @Bind(R.id.ll_list)
        LinearLayout ll_list;
        @Bind(R.id.ll_add_assess)
        LinearLayout ll_add_assess;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives taps on a row's add bar together with that row's position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
