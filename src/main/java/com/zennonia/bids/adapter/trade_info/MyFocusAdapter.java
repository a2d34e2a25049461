/*
 * Shows the user's followed notices in one list. Tender notices (GG list) come first, then award
 * notices (GS list). Each list arrives through its own setter, and each setter refreshes. getCount
 * stays 0 until both lists are set, and positions past the first list are mapped into the second.
 * Both kinds reuse the call/win row layout, but they read different date fields, set different
 * icons, and only tender rows get a kind label.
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
import com.zennonia.bids.bean.Collection;

import java.util.List;

/** <p>标题: 招标中标公告适配器.</p>*/
public class MyFocusAdapter extends BaseAdapter {
    protected Context context;

    /**
     * Set only by setGGList; must be non-null before rows are drawn.
     */
    List<Collection.GGListBean> ggResultList ;
    /**
     * Set only by setGSList; counted only once the GG list is also set.
     */
    List<Collection.GSListBean> gsResultList ;

    @Override
    public int getCount() {
        // For example, 3 tender and 2 award notices give 5 rows. If either list is null the count
        // is 0.
        return ggResultList != null && gsResultList != null ? ggResultList.size() + gsResultList.size() : 0;
    }

    @Override
    public Object getItem( int position ) {
        // With 3 tender notices, position 4 maps to award index 4 - 3 = 1.
        return position < ggResultList.size() ? ggResultList.get( position ) :  gsResultList.get( position - ggResultList.size() ) ;
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        ViewHolder viewHolder ;
        if ( convertView == null ){
            // A fresh row finds its six views once and stores them in the tag for reuse.
            viewHolder = new ViewHolder();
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
        // tender notices come first, then the award notices
        if (position < ggResultList.size()){

            String ctitle = ggResultList.get( position ).getCTitle();
            if (ctitle != null){
                viewHolder.tv_CTitle.setVisibility(View.VISIBLE);
                // Tender rows wrap the title in 【】, unlike the square brackets in
                // CallBidListAdapter.
                viewHolder.tv_CTitle.setText( "【" + ctitle + "】" );
            }else {
                viewHolder.tv_CTitle.setVisibility(View.GONE);
            }
            viewHolder.tv_DateBidStart.setText(ggResultList.get( position ).getDateBidStart());
            viewHolder.tv_ProjectName.setText( ggResultList.get( position ).getProjectName() );
            viewHolder.iv_icon.setImageResource( R.mipmap.zhaobiao );
            // Here Zbflag is compared as a number: 0 is public and every other value is
            // invitation.
            if (ggResultList.get( position ).getZbflag() == 0){
                viewHolder.tv_zbflag.setText( "【公开】" );
            }else {
                viewHolder.tv_zbflag.setText( "【邀请招标】" );
            }
            // Only text exactly "0" hides the icon. Concatenation turns a null value into "null",
            // which shows it.
            String isfocus = ggResultList.get( position ).getIsFocus()+"" ;
            if (isfocus != null && !"0".equals( isfocus )){
                viewHolder.iv_focus.setVisibility( View.VISIBLE );
            }else {
                viewHolder.iv_focus.setVisibility(View.INVISIBLE);
            }

        }else {
            // The tender list size is the offset that turns a list position into an award index.
            int pos = ggResultList.size();
            String ctitle = gsResultList.get( position - pos ).getCTitle();
            if (ctitle != null){
                viewHolder.tv_CTitle.setVisibility(View.VISIBLE);
                viewHolder.tv_CTitle.setText( "【" + ctitle + "】" );
            }else {
                viewHolder.tv_CTitle.setVisibility(View.GONE);
            }
            // Award rows take the date from getStartDate, where tender rows use getDateBidStart.
            viewHolder.tv_DateBidStart.setText(gsResultList.get( position - pos ).getStartDate());
            viewHolder.tv_ProjectName.setText( gsResultList.get( position - pos ).getProjectName() );
            // Award rows use the award icon and do not write tv_zbflag.
            viewHolder.iv_icon.setImageResource( R.mipmap.zhongbiao );
            String isfocus = gsResultList.get( position - pos ).getIsFocus()+"" ;
            if (isfocus != null && !"0".equals( isfocus )){
                viewHolder.iv_focus.setVisibility( View.VISIBLE );
            }else {
                viewHolder.iv_focus.setVisibility(View.INVISIBLE);
            }
        }


        return convertView;
    }

    /**
     * Rows appear only once setGSList has also been called.
     */
    public void setGGList(List<Collection.GGListBean> ggList) {
        ggResultList = ggList;
        notifyDataSetChanged();
    }
    /**
     * Refreshes right away; with the GG list still null the count stays 0.
     */
    public void setGSList(List<Collection.GSListBean> gsList) {
        gsResultList = gsList;
        notifyDataSetChanged();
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
