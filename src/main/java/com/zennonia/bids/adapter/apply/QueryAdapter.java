/*
 * Lists workflow nodes with their finished and unfinished item counts. setData swaps in the node
 * list and refreshes the list. getView recycles rows through a ViewHolder and writes the node
 * name, both counts and a status icon. The two count labels each get a click listener. With a
 * nonzero count, the listener opens QueryListActivity with the node's FlowType and a completion
 * filter. With a zero count it shows a short toast.
 */
package com.zennonia.bids.adapter.apply;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.apply.my_agency.QueryListActivity;
import com.zennonia.bids.bean.GetFlowState;
import com.zennonia.bids.utils.ToastUtils;

import java.util.List;

public class QueryAdapter extends BaseAdapter {
    /**
     * Stays null until setData is called; getCount then reports 0, so getView is not asked for
     * rows.
     */
    private List<GetFlowState.DetailsBean> paList;
    private Context mContexts;
    public QueryAdapter(Context context) {
        this.mContexts = context;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show only after another
     * notifyDataSetChanged.
     */
    public void setData(List<GetFlowState.DetailsBean> resultModelList) {
        paList = resultModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paList == null ? 0 : paList.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads rows straight from paList and never calls this.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent. The row's tag then holds its ViewHolder, so a recycled
            // convertView skips the lookups.
            convertView = LayoutInflater.from(mContexts).inflate(R.layout.item_query,  null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The counts are prefixed with fixed labels, so a count of 3 reads "已完成3".
        holder.mServiceNode.setText(paList.get(position).getFlowName() );
        holder.mFinished.setText("已完成"+paList.get(position).getCompleted());
        String unfinished = "未完成" + paList.get(position).getInCompleted();
        holder.mUnfinished.setText(unfinished);

        // Counts are compared as text after adding "". Unfinished 0 with finished 3 gives ic_ok.
        // Both 0 gives nothing. Any nonzero unfinished count, e.g. 2, gives attention.
        if ("0".equals("" + paList.get(position).getInCompleted()) && !"0".equals("" + paList.get(position).getCompleted())){
            holder.mIvComplete.setImageResource(R.mipmap.ic_ok);
        }else if ("0".equals("" + paList.get(position).getInCompleted()) && "0".equals("" + paList.get(position).getCompleted())){
            holder.mIvComplete.setImageResource(R.mipmap.nothing);
        }else {
            holder.mIvComplete.setImageResource(R.mipmap.attention);
        }

        // A new listener is set on every bind, which replaces the one left on a recycled row. The
        // final position it captures is this row's.
        holder.mFinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick: "+position);
                // A zero finished count only shows a toast and opens nothing.
                if ("0".equals(""+paList.get(position).getCompleted())) {
                    ToastUtils.showShort(mContexts, "当前节点暂无完成项");
                }else {
                    Intent intent = new Intent();
                    // Finished items are requested with Agency 1 and IsCompleted 1. The title is
                    // the node name plus the finished suffix.
                    intent.putExtra("Agency", 1);
                    intent.putExtra("FlowType", paList.get(position).getFlowType());
                    intent.putExtra("IsCompleted", 1);
                    intent.putExtra("title", paList.get(position).getFlowName()+"完成项");
                    intent.setClass(mContexts, QueryListActivity.class);
                    mContexts.startActivity(intent);
                }
            }
        });


        holder.mUnfinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick: "+position);
                // Same zero check, on the unfinished count.
                if ("0".equals(""+paList.get(position).getInCompleted())) {
                    ToastUtils.showShort(mContexts, "当前节点暂无未完成项");
                }else {
                    Intent intent = new Intent();
                    // The unfinished view uses IsCompleted 0 and Agency 0, with the unfinished
                    // suffix in the title.
                    intent.putExtra("FlowType", paList.get(position).getFlowType());
                    intent.putExtra("IsCompleted", 0);
                    intent.putExtra("Agency", 0);
                    intent.putExtra("title", paList.get(position).getFlowName()+"未完成项");
                    intent.setClass(mContexts, QueryListActivity.class);
                    mContexts.startActivity(intent);
                }
            }
        });


        return convertView;
    }


    /**
     * Its fields are filled by ButterKnife.bind through the matching ViewBinder, from the
     * item_query ids.
     */
    class ViewHolder {
        @Bind(R.id.serviceNode)
        TextView mServiceNode;
        @Bind(R.id.finished)
        TextView mFinished;
        @Bind(R.id.unfinished)
        TextView mUnfinished;
        @Bind(R.id.iv_complete)
        ImageView mIvComplete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
