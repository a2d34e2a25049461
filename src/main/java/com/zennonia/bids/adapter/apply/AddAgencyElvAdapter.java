/*
 * Shows Collect entries as an expandable list: each group shows its title and an arrow that
 * reflects whether it is expanded. Its Collect_children appear as child rows with title, score and
 * a checkbox. Child selections are kept in the caller's sID list, checked by the checked-change
 * listener and cleared by the click listener, in the same way as the flat adapter. Every group and
 * child view is inflated anew and convertView is ignored, so listeners and state belong only to
 * the view just built.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.Collect;
import com.zennonia.bids.bean.Pass_Collect;
import com.zennonia.bids.utils.LogUtils;

import java.util.List;

public class AddAgencyElvAdapter extends BaseExpandableListAdapter {
    /**
     * Null until setData runs; getGroupCount gives 0 while it is null.
     */
    private List<Collect> list;
    private Pass_Collect pass_collect;
    /**
     * Caller-owned selection list that the child checkbox listeners change in place.
     */
    private List<Pass_Collect> sID;
    public AddAgencyElvAdapter(List<Pass_Collect> sID){
        this.sID = sID;
    }
    public void setData(List<Collect> result){
        this.list = result;
        notifyDataSetChanged();
    }
    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having no children.
        return list.get(groupPosition).getCollect_children() != null ? list.get(groupPosition).getCollect_children().size() : 0;
    }

    /**
     * Returns the group's title String, which getGroupView shows through toString.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition).getTitle();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns only the child's title, not the Collect object.
        return list.get(groupPosition).getCollect_children().get(childPosition).getTitle();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is its position, so it is unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, whatever convertView holds.
        View inflate = View.inflate(parent.getContext(), R.layout.item_addprofessor1, null);
        TextView title_group = (TextView) inflate.findViewById(R.id.bigclause_title);
        title_group.setText(getGroup(groupPosition).toString());
        ImageView parentImageViw = (ImageView) inflate.findViewById(R.id.bigclause_state);
        // Expanded groups show the down arrow; collapsed groups show the up arrow.
        if(isExpanded){
            parentImageViw.setBackgroundResource(R.mipmap.down_arrow);
        }else{
            parentImageViw.setBackgroundResource(R.mipmap.up_arrow);
        }

        return inflate;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_addprofessor2, null);
        TextView title_child_title = (TextView) inflate.findViewById(R.id.smallclause_title);
        // A child titled "A" with score 5 shows "A----5分".
        title_child_title.setText(list.get(groupPosition).getCollect_children().get(childPosition).getSTitle()
                + "----" + list.get(groupPosition).getCollect_children().get(childPosition).getScore()+"分");

        final CheckBox mCheckBox = (CheckBox) inflate.findViewById(R.id.checkbox);
        // Attached before setChecked below, so a child whose SID is already in sID runs this on
        // binding and its entry is replaced by a fresh copy.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i  = 0; i < sID.size(); i ++){
                        if (sID.get(i).getSID().equals(list.get(groupPosition).getCollect_children().get(childPosition).getSID())){
                            sID.remove(i);
                            list.get(groupPosition).getCollect_children().get(childPosition).setSelected(false);
                        }
                    }
                    // Only score, SID and title are copied into the stored entry.
                    pass_collect = new Pass_Collect();
                    pass_collect.setScore(list.get(groupPosition).getCollect_children().get(childPosition).getScore());
                    pass_collect.setSID(list.get(groupPosition).getCollect_children().get(childPosition).getSID());
                    pass_collect.setSTitle(list.get(groupPosition).getCollect_children().get(childPosition).getSTitle());
                    sID.add(pass_collect);
                    list.get(groupPosition).getCollect_children().get(childPosition).setSelected(true);

                }

            }
        });
        // onClick fires after the toggle, so an unchecked box means the user just cleared it, and
        // the entries with this child's SID are removed.
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCheckBox.isChecked()) {
                    LogUtils.i("取消成功");
                    for (int i = 0; i < sID.size(); i++) {

                        if ( sID.get(i).getSID().equals( list.get(groupPosition).getCollect_children().get(childPosition).getSID())) {
                            sID.remove(i);
                        }
                    }
                }
            }
        });
        // With a null or empty sID there is no branch, so the checkbox keeps the state it has in
        // the newly inflated layout.
        if (sID != null && sID.size() != 0) {
            for (int i = 0; i < sID.size(); i++) {
                if (sID.get(i).getSID().equals(list.get(groupPosition).getCollect_children().get(childPosition).getSID())) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }
            }
        }

        return inflate;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children count as selectable, so the list's child click handling receives taps on them.
        return true;
    }
}
