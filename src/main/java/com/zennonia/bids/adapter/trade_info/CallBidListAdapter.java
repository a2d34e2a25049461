package com.zennonia.bids.adapter.trade_info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.CallBid;

import java.util.List;

/** <p>标题: 招标公告适配器.</p>*/
public class CallBidListAdapter extends BaseAdapter {
    /**
     * Null until setData; getCount then returns 0.
     */
    private List<CallBid.ResultlistBean> msglistBeanList;
    @Override
    public int getCount() {
        return msglistBeanList != null ? msglistBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return msglistBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Uses the shared call/win row layout; the tag keeps the ViewHolder so recycled rows
            // skip findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_win_bid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_ProjectName.setText(msglistBeanList.get(position).getProjectName());
        String startDate = msglistBeanList.get(position).getDateTime();
        // A null date leaves the text view's current content unchanged.
        if (startDate != null) {
            viewHolder.tv_DateBidStart.setText(startDate);
        }
        // The tender-kind label and icon come from showZbflag, which WidBidAdapter also uses.
        showZbflag(msglistBeanList.get(position).getZbflag(), viewHolder.tv_zbflag, viewHolder.iv_icon);

        String classType = msglistBeanList.get(position).getClassType();
        // A class type shows in square brackets, e.g. "施工" becomes "[施工]". When it is null the
        // view is GONE, so it takes no space.
        if (classType != null){
            viewHolder.tv_CTitle.setVisibility(View.VISIBLE);
            viewHolder.tv_CTitle.setText("[" + classType + "]");
        }else {
            viewHolder.tv_CTitle.setVisibility(View.GONE);
        }
        String isSC = msglistBeanList.get(position).getIsSC();
        // The focus icon shows for any non-null IsSC other than "0". It is made INVISIBLE rather
        // than GONE, so the row layout keeps its shape.
        if (isSC != null && !"0".equals(isSC)){
            viewHolder.iv_focus.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_focus.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Replaces the list reference and redraws.
     */
    public void setData(List<CallBid.ResultlistBean> resultList) {
        msglistBeanList = resultList;
        notifyDataSetChanged();
    }

    /**
     * Labels a row by its tender kind (Zbflag of GGGS/ZTBInfoList.ashx): 0 or none 公开, 1 邀请招标, else 直接发包.
     */
    public static void showZbflag(String zbflag, TextView tv_zbflag, ImageView iv_icon) {
        // The flag is parsed as a number, so "0" and "0.0" both count as public, and "1.0" counts
        // as invitation. Any other number, e.g. "2", gives direct award. A non-numeric string
        // makes Double.valueOf throw NumberFormatException.
        if (zbflag != null && Double.valueOf(zbflag) != 0) {
            if (Double.valueOf(zbflag) == 1) {
                tv_zbflag.setText("[邀请招标]");
                iv_icon.setImageResource( R.mipmap.yqzb );
            } else {
                tv_zbflag.setText("[直接发包]");
                iv_icon.setImageResource( R.mipmap.zjfb );
            }
        } else {
            tv_zbflag.setText("[公开]");
            iv_icon.setImageResource( R.mipmap.gkzb );
        }
    }

    /**
     * Caches the six views of item_call_win_bid for one row.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_CTitle;
        TextView tv_zbflag;
        TextView tv_ProjectName;
        TextView tv_DateBidStart;
        ImageView iv_focus;

        public ViewHolder( View view ) {
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_CTitle = (TextView) view.findViewById(R.id.tv_CTitle);
            tv_zbflag = (TextView) view.findViewById(R.id.tv_zbflag);
            tv_ProjectName = (TextView) view.findViewById(R.id.tv_ProjectName);
            tv_DateBidStart = (TextView) view.findViewById(R.id.tv_DateBidStart);
            iv_focus = (ImageView) view.findViewById( R.id.iv_focus );
        }
    }
}
