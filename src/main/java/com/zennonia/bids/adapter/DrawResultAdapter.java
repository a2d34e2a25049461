/*
 * Binds draw-result messages into the item_message row: title, up to three content lines and the
 * send date. setData keeps the caller's list by reference and redraws, and a null list counts as
 * zero rows. A ViewHolder stored in each view's tag saves the lookups when rows are recycled.
 */
package com.zennonia.bids.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.CallFileAndDrawResultModel;

import java.util.List;

/**
 * 抽签结果列表适配器（行布局同业务消息 item_message，不显示未读标记）
 */
public class DrawResultAdapter extends BaseAdapter {
    private List<CallFileAndDrawResultModel.ResultlistBean> list;

    public void setData(List<CallFileAndDrawResultModel.ResultlistBean> resultList) {
        list = resultList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is null until setData is first called, so nothing is drawn before the first
        // load.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent the row root's layout parameters from the XML are not applied.
            convertView = View.inflate(parent.getContext(), R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CallFileAndDrawResultModel.ResultlistBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        // Content1-3 one per line; empty ones are left out.
        StringBuilder sb = new StringBuilder();
        for (String content : new String[]{bean.getContent1(), bean.getContent2(), bean.getContent3()}) {
            if (!TextUtils.isEmpty(content)) {
                // The separator is written only once something is already there, so there is no
                // leading newline. Content1 "A", an empty Content2 and Content3 "C" give "A\nC".
                sb.append(sb.length() > 0 ? "\n" : "").append(content);
            }
        }
        holder.content.setText(sb.toString());
        holder.date.setText(bean.getSendDate());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView content;
        TextView date;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_message_title);
            content = (TextView) view.findViewById(R.id.tv_message_content);
            date = (TextView) view.findViewById(R.id.tv_message_date);
        }
    }
}
