/*
 * Binds to-do messages into the item_message row, showing title, first content line, send date and
 * an unread marker. setData keeps the caller's list by reference and redraws, and a null list
 * yields no rows. A ViewHolder in each view's tag saves the lookups when rows are recycled.
 */
package com.zennonia.bids.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.MessageBean;

import java.util.List;

/**
 * 业务消息（待办）列表适配器
 */
public class MessageFragmentAdapter extends BaseAdapter {
    private List<MessageBean.ResultlistBean> list;

    public void setData(List<MessageBean.ResultlistBean> resultList) {
        list = resultList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero until setData supplies a list.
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
            convertView = View.inflate(parent.getContext(), R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean.ResultlistBean bean = list.get(position);
        holder.title.setText(bean.Title);
        // Only Content1 is shown in the content line.
        holder.content.setText(bean.Content1);
        holder.date.setText(bean.SendDate);
        // Set both ways on every bind because a recycled view carries the previous row's
        // visibility. GONE also gives up the marker's space for read messages.
        holder.unread.setVisibility(bean.IsRead ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView content;
        TextView date;
        TextView unread;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_message_title);
            content = (TextView) view.findViewById(R.id.tv_message_content);
            date = (TextView) view.findViewById(R.id.tv_message_date);
            unread = (TextView) view.findViewById(R.id.tv_message_unread);
        }
    }
}
