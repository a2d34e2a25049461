/*
 * Binds collected projects into the call-for-bid row layout: project name, date, bid status, an
 * optional class tag and a marker for unread messages. setData keeps the caller's list by
 * reference and redraws, and the count is zero until then. Rows are recycled through a ViewHolder
 * kept in the view's tag, so every bind sets each conditional view's visibility both ways.
 */
package com.zennonia.bids.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.trade_info.CallBidListAdapter;
import com.zennonia.bids.bean.MyOrderModel;

import java.util.List;

/**
 * 我收藏的项目列表适配器（同招标公告的行，iv_focus 标记有未读消息）
 */
public class MyOrderListAdapter extends BaseAdapter {
    private List<MyOrderModel.ResultlistBean> list;

    @Override
    public int getCount() {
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
            // With a null root the row's own layout_ parameters from the XML are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_win_bid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyOrderModel.ResultlistBean bean = list.get(position);
        viewHolder.tv_ProjectName.setText(bean.getProjectName());
        // The date field of this layout is filled from getDateTime.
        viewHolder.tv_DateBidStart.setText(bean.getDateTime());
        // Status text and icon are set by CallBidListAdapter's static showZbflag from this row's
        // zbflag.
        CallBidListAdapter.showZbflag(bean.getZbflag(), viewHolder.tv_zbflag, viewHolder.iv_icon);
        String classType = bean.getClassType();
        // A null class hides the tag; any other value shows in brackets, e.g. "施工" shows as
        // "[施工]".
        if (classType != null) {
            viewHolder.tv_CTitle.setVisibility(View.VISIBLE);
            viewHolder.tv_CTitle.setText("[" + classType + "]");
        } else {
            viewHolder.tv_CTitle.setVisibility(View.GONE);
        }
        // Every row here is a collected project, so the marker shows unread messages instead.
        if ("1".equals(bean.getHasMessage())) {
            viewHolder.iv_focus.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // they have unread messages.
            viewHolder.iv_focus.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Keeps the caller's list by reference and redraws.
     */
    public void setData(List<MyOrderModel.ResultlistBean> resultList) {
        list = resultList;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_CTitle;
        TextView tv_zbflag;
        TextView tv_ProjectName;
        TextView tv_DateBidStart;
        ImageView iv_focus;

        public ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_CTitle = (TextView) view.findViewById(R.id.tv_CTitle);
            tv_zbflag = (TextView) view.findViewById(R.id.tv_zbflag);
            tv_ProjectName = (TextView) view.findViewById(R.id.tv_ProjectName);
            tv_DateBidStart = (TextView) view.findViewById(R.id.tv_DateBidStart);
            iv_focus = (ImageView) view.findViewById(R.id.iv_focus);
        }
    }
}
