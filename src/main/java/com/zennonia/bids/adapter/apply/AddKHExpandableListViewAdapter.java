/*
 * Shows groupDatas as groups whose children are the parallel lists in childDatas, where index i
 * holds the children of group i. Check state lives in the public childCheckBoxState, which has the
 * same group-by-child shape and is filled with false by the constructor. A tap on a child toggles
 * its CheckedTextView and copies the result into that state. On every bind, a child whose SID
 * matches a KHID in slistBeanListCopy is marked true before its checkmark is set from the state,
 * so the caller can read childCheckBoxState to learn the selection.
 */
package com.zennonia.bids.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.AddKHItem;
import com.zennonia.bids.bean.ProfessorAssessDetail;

import java.util.ArrayList;
import java.util.List;

public class AddKHExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<AddKHItem.ResultlistBean> groupDatas;
    private List<List<AddKHItem.ResultlistBean.TlistBean>> childDatas;
    private List<ProfessorAssessDetail.ResultlistBean.SlistBean> slistBeanListCopy;


    /**
     * Indexed [group][child] and read by the caller. It is sized from the data when the
     * constructor runs, and nothing shown rebuilds it if the data changes.
     */
    public List<List<Boolean>> childCheckBoxState = new ArrayList<>();

    public AddKHExpandableListViewAdapter(Context context, List<AddKHItem.ResultlistBean> groupDatas,
                                          List<List<AddKHItem.ResultlistBean.TlistBean>> childDatas,
                                          List<ProfessorAssessDetail.ResultlistBean.SlistBean> slistBeanListCopy) {
        this.context = context;
        this.groupDatas = groupDatas;
        this.childDatas = childDatas;
        this.slistBeanListCopy = slistBeanListCopy;

        InitCheckBoxState();
    }

    /**
     * childDatas needs at least as many lists as groupDatas has entries. For example, two groups
     * with 3 and 1 children give [[false,false,false],[false]]; each call appends rows instead of
     * resetting them.
     */
    public void InitCheckBoxState() {
        for (int i = 0; i < groupDatas.size(); i++) {
            List<Boolean> item = new ArrayList<>();
            for (int j = 0; j < childDatas.get(i).size(); j++) {
                item.add(new Boolean(false));
            }
            childCheckBoxState.add(item);
        }
    }


    @Override
    public int getGroupCount() {
        // A null groupDatas gives 0 groups, but getChildrenCount still reads childDatas directly.
        return groupDatas == null ? 0 : groupDatas.size();
    }

    @Override
    public int getChildrenCount(int parentPos) {
        return childDatas.get(parentPos).size();
    }

    @Override
    public Object getGroup(int parentPos) {
        return groupDatas.get(parentPos);
    }

    @Override
    public Object getChild(int parentPos, int childPos) {
        return childDatas.get(parentPos).get(childPos);
    }

    @Override
    public long getGroupId(int parentPos) {
        return parentPos;
    }

    @Override
    public long getChildId(int parentPos, int childPos) {
        return childPos;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int parentPos, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_kh_parent, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Shows the group's Title field.
        groupViewHolder.text.setText(groupDatas.get(parentPos).Title);

        // The expanded state picks the down arrow; a collapsed group shows the up arrow.
        if (isExpanded) {
            groupViewHolder.iv_arrow.setImageResource(R.mipmap.down_arrow);
        } else {
            groupViewHolder.iv_arrow.setImageResource(R.mipmap.up_arrow);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int parentPos, final int childPos, boolean b, View convertView, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_kh_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final List<AddKHItem.ResultlistBean.TlistBean> tlistBeanList = childDatas.get(parentPos);
        childViewHolder.checkedTextView.setText("" + tlistBeanList.get(childPos).STitle);
        // toggle() flips the checkmark on the tapped view, and the new value is then copied into
        // childCheckBoxState at this group and child position.
        childViewHolder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckedTextView ctv = (CheckedTextView) view;
                ctv.toggle();
                if (ctv.isChecked()) {
                    childCheckBoxState.get(parentPos).set(childPos, true);

                } else {
                    childCheckBoxState.get(parentPos).set(childPos, false);
                }
            }
        });

        // KHID is compared with SID turned into text, so SID 12 matches KHID "12". Because this
        // runs on every bind, a matching child is marked true again each time it is redrawn.
        if (slistBeanListCopy != null) {
            for (int i = 0; i < slistBeanListCopy.size(); i++) {
                if (slistBeanListCopy.get(i).KHID.equals("" + tlistBeanList.get(childPos).SID)) {
                    childCheckBoxState.get(parentPos).set(childPos, true);

                }
            }
        }
        //设置checkbox的状态
        childViewHolder.checkedTextView.setChecked(childCheckBoxState.get(parentPos).get(childPos));
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable through the list, so taps reach only the CheckedTextView's
        // own click listener.
        return false;
    }


    /**
     * Caches the group title and arrow of item_add_kh_parent.
     */
    class GroupViewHolder {
        TextView text;
        ImageView iv_arrow;

        public GroupViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.parent_title);
            iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * Caches the child CheckedTextView of item_add_kh_child.
     */
    class ChildViewHolder {
        CheckedTextView checkedTextView;

        public ChildViewHolder(View convertView) {
            checkedTextView = (CheckedTextView) convertView.findViewById(R.id.child_title);
        }
    }
}
