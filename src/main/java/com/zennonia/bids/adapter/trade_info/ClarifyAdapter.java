/*
 * Shows clarification entries in a list, each row with the clarification text and its time. The
 * caller hands in a new list through setData, which triggers a redraw. getView reuses recycled
 * rows and reaches their text views through the ViewHolder kept in each row's tag. The holder
 * binds the AnsText and AnsTime ids, since the row layout is shared.
 */
package com.zennonia.bids.adapter.trade_info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.ClarifyModel;

import java.util.List;

/**
 * 澄清列表适配器（行布局同答疑的回答行 item_answer）
 */
public class ClarifyAdapter extends BaseAdapter {
    private List<ClarifyModel.ClearListBean> list;

    public void setData(List<ClarifyModel.ClearListBean> resultList) {
        list = resultList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null until setData is first called; it counts as empty then.
        return list != null ? list.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With no root passed, layout_* attributes on the layout's top view are not applied
            // and the list gives the row default params.
            convertView = View.inflate(parent.getContext(), R.layout.item_answer, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each field read goes straight to the list at this position; getItem is not used here.
        viewHolder.clearText.setText(list.get(position).getClearText());
        viewHolder.clearTime.setText(list.get(position).getClearTime());
        return convertView;
    }

    class ViewHolder {
        TextView clearText;
        TextView clearTime;

        public ViewHolder(View itemView) {
            clearText = (TextView) itemView.findViewById(R.id.AnsText);
            clearTime = (TextView) itemView.findViewById(R.id.AnsTime);
        }
    }
}
