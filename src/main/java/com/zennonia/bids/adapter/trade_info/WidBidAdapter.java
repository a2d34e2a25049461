/*
 * Lists award notices from a single list given to setData. Each row uses the shared call/win
 * layout, with its views cached in a tag-held holder. getView writes the class type, date and
 * project name, then hands the tender-kind label and icon to CallBidListAdapter.showZbflag. Until
 * setData runs, getCount is 0 and no rows are drawn.
 */
package com.zennonia.bids.adapter.trade_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.WinBid;

import java.util.List;

/** <p>标题: 中标公告适配器.</p>*/
public class WidBidAdapter extends BaseAdapter{
    protected Context context;
    /**
     * Replaces the list reference and redraws; passing null empties the list.
     */
    public void setData(List<WinBid.ResultlistBean> winBidList) {
        this.resultList = winBidList;
        notifyDataSetChanged();
    }

    /**
     * Null until setData.
     */
    List<WinBid.ResultlistBean> resultList ;

    @Override
    public int getCount() {
        return resultList != null ? resultList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return resultList.get( position );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if ( convertView == null ){
            viewHolder = new ViewHolder();
            // Same layout and view lookups as MyFocusAdapter, done once per new row.
            convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_call_win_bid, null );
            viewHolder.iv_focus = (ImageView) convertView.findViewById( R.id.iv_focus );
            viewHolder.iv_icon = (ImageView) convertView.findViewById( R.id.iv_icon );
            viewHolder.tv_CTitle = (TextView) convertView.findViewById( R.id.tv_CTitle );
            viewHolder.tv_zbflag = (TextView) convertView.findViewById( R.id.tv_zbflag );
            viewHolder.tv_ProjectName = (TextView) convertView.findViewById( R.id.tv_ProjectName );
            viewHolder.tv_DateBidStart = (TextView) convertView.findViewById( R.id.tv_DateBidStart );
            convertView.setTag( viewHolder );
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A class type shows in 【】 brackets. When it is null the view is GONE, so no blank gap is
        // left.
        String classType = resultList.get( position ).getClassType();
        if (classType != null){
            viewHolder.tv_CTitle.setVisibility(View.VISIBLE);
            viewHolder.tv_CTitle.setText( "【" + classType + "】" );
        }else {
            viewHolder.tv_CTitle.setVisibility(View.GONE);
        }
        // The date comes from getDateTime, as in CallBidListAdapter.
        viewHolder.tv_DateBidStart.setText(resultList.get(position).getDateTime());
        viewHolder.tv_ProjectName.setText( resultList.get( position ).getProjectName() );
        // Shares the tender-kind rules, so iv_icon follows Zbflag: "0" or null gives gkzb, "1"
        // gives yqzb, any other number gives zjfb.
        CallBidListAdapter.showZbflag(resultList.get( position ).getZbflag(), viewHolder.tv_zbflag, viewHolder.iv_icon);
        return convertView;
    }
    class ViewHolder {
        ImageView iv_focus ;
        ImageView iv_icon ;
        TextView tv_CTitle ;
        TextView tv_zbflag ;
        TextView tv_ProjectName ;
        TextView tv_DateBidStart ;
    }
}
