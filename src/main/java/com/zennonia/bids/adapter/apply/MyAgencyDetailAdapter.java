/*
 * Lays out a flat list of business and detail entries, two entries per row: row n shows entries 2n
 * and 2n+1 side by side, and a missing detail is replaced by a placeholder. setData swaps the list
 * and redraws. getCount, getItem and getView all index with the same position-times-two rule.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.MyAgencyDetail;

import java.util.List;

public class MyAgencyDetailAdapter extends BaseAdapter {
    private List<MyAgencyDetail> list;
    /**
     * Integer division drops an odd last entry: five entries give two rows showing entries 0 to 3,
     * and entry 4 is never drawn.
     */
    @Override
    public int getCount() {
        // Each row shows two entries
        return list == null ? 0 : list.size()/2;
    }

    /**
     * subList returns a view backed by list, not a copy, covering entries position*2 and
     * position*2+1.
     */
    @Override
    public Object getItem(int position) {
        // The two entries that row shows
        return list.subList(position * 2, position * 2 + 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView = View.inflate(parent.getContext(), R.layout.item_myagency_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Row 1 reads entries 2 and 3; getCount keeps position*2+1 inside the list.
        holder.information_business1.setText(list.get(position * 2).getBusiness());
        String detail = list.get(position * 2).getDetail();
        // A null, empty or literal "null" detail is shown as a fixed placeholder, while the
        // business text is set as is.
        if(detail==null || "".equals(detail) || "null".equals(detail)){
            detail = "暂无";
        }
        holder.information_detail1.setText(detail);
        String business2 = list.get(position*2+1).getBusiness();
        holder.information_business2.setText(business2);
        String detail2 = list.get(position*2+1).getDetail();
        if(detail2==null || "".equals(detail2) || "null".equals(detail2)){
            detail2 = "暂无";
        }
        holder.information_detail2.setText(detail2);
        return convertView;
    }

    public void setData(List<MyAgencyDetail> mData) {
        this.list = mData;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views by id once; the holder is stored as the row's tag, so recycled rows
     * reuse it.
     */
    class ViewHolder{
        TextView information_business1,information_detail1,information_business2,information_detail2;
        LinearLayout ll_information;

        public ViewHolder(View itemView) {
            information_business1 = (TextView) itemView.findViewById(R.id.information_business1);
            information_business2 = (TextView) itemView.findViewById(R.id.information_business2);
            information_detail1 = (TextView) itemView.findViewById(R.id.information_detail1);
            information_detail2 = (TextView) itemView.findViewById(R.id.information_detail2);
            ll_information = (LinearLayout) itemView.findViewById(R.id.ll_information);
        }
    }

}
