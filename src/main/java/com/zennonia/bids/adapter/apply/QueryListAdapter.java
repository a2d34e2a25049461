/*
 * Backs a list view with project rows, each showing a project name and a time string. setData
 * replaces the whole list and asks the view to redraw. getView then recycles row views, keeping
 * their two text views in a ViewHolder stored as the row's tag, so the lookups by id happen only
 * when a row is first inflated.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.GetFlowPro;

import java.util.List;

/**
 * 流程节点下的项目列表适配器：项目名称和时间
 */
public class QueryListAdapter extends BaseAdapter {
    /**
     * Held by reference: later changes the caller makes to the same list show up only after
     * another notifyDataSetChanged.
     */
    private List<GetFlowPro.ResultlistBean> list;

    public void setData(List<GetFlowPro.ResultlistBean> resultlistBeanList) {
        this.list = resultlistBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list never set, or set to null, gives zero rows, so the view asks for no items.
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
            // Inflated with no parent; the list view attaches the row itself.
            convertView = View.inflate(parent.getContext(), R.layout.item_query_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.projectName.setText(list.get(position).getProjectName());
        holder.dateTime.setText(list.get(position).getDateTime());
        return convertView;
    }

    class ViewHolder {
        TextView projectName;
        TextView dateTime;

        ViewHolder(View view) {
            projectName = (TextView) view.findViewById(R.id.tv_ProjectName);
            dateTime = (TextView) view.findViewById(R.id.tv_DateTime);
        }
    }
}
