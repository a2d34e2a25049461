/*
 * Shows a flat list of Collect rows in two layouts: a row with a non-null ID is a heading showing
 * its title, and a row without one is a clause showing title, score and a checkbox. The clause
 * checkboxes read and write the sID list passed to the constructor, which the caller keeps, so
 * selections outlive row recycling and the caller can read them. Checking a box appends a
 * Pass_Collect copy of the row's SID, score and title to sID, and unchecking it by a click removes
 * the entries with that SID. setData swaps the rows and refreshes the list.
 */
package com.zennonia.bids.adapter.apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.Collect;
import com.zennonia.bids.bean.Pass_Collect;
import com.zennonia.bids.utils.LogUtils;

import java.util.List;

/**
 * 评分标准适配器
 */
public class AddAgencyAssessAdapter extends BaseAdapter {
    /**
     * getItemViewType returns 1 or 2, and ListView needs every type to be below getViewTypeCount,
     * so the count is 3 rather than 2.
     */
    public static final int TYPECOUNT = 3;//View类型的数量
    private final int TYPE_1 = 0x0001;
    private final int TYPE_2 = 0x0002;

    /**
     * Null until setData runs; getCount reports 0 rows while it is null.
     */
    private List<Collect> list;
    /**
     * Shared selection list owned by the caller; the checkbox listeners add and remove entries in
     * it directly.
     */
    private List<Pass_Collect> sID;

    public AddAgencyAssessAdapter(List<Pass_Collect> sID){
        this.sID = sID;
    }
    public void setData(List<Collect> resultList) {
        this.list = resultList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // A non-null ID marks a heading row; every other row is a clause with a checkbox.
        if (list.get(position).getID() != null ) {
            return TYPE_1;//第一个布局
        } else {
            return TYPE_2;//第二个布局
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPECOUNT;
    }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ListView recycles views by type, so a non-null convertView here already holds the holder
        // class of this case and the tag cast matches.
        final int Type = getItemViewType(position);
        switch (Type) {
            case TYPE_1:

                ViewHolderBig holderBig;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_addprofessor1, null);
                    holderBig = new ViewHolderBig(convertView);
                    convertView.setTag(holderBig);
                } else {
                    holderBig = (ViewHolderBig) convertView.getTag();
                }
                holderBig.title.setText(list.get(position).getTitle());
                break;
            case TYPE_2:
                ViewHolderSmall holderSmall;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_addprofessor2, null);
                    holderSmall = new ViewHolderSmall(convertView);
                    convertView.setTag(holderSmall);
                } else {
                    holderSmall = (ViewHolderSmall) convertView.getTag();
                }
                // For a clause titled "A" with score 5 this shows "A----5分".
                holderSmall.sTitle.setText(list.get(position).getSTitle() + "----" + list.get(position).getScore() + "分");
                LogUtils.i("getView");
                // The listener is replaced before the setChecked calls below, so a recycled
                // checkbox no longer reports to the old position. Setting it first also means that
                // binding a row whose SID is in sID runs it, which swaps the stored entry for a
                // fresh copy.
                holderSmall.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LogUtils.i("isChecked" + isChecked);
                        if (isChecked) {
                            // Entries already holding this row's SID are removed before one new
                            // entry is appended, so re-checking the same row does not simply stack
                            // copies.
                            for (int i  = 0; i < sID.size(); i ++){
                                if (sID.get(i).getSID().equals(list.get(position).getSID())){
                                    sID.remove(i);
                                    list.get(position).setSelected(false);
                                }
                            }
                            // Only SID, score and title are copied into the new entry.
                            pass_collect = new Pass_Collect();
                            pass_collect.setScore(list.get(position).getScore());
                            pass_collect.setSID(list.get(position).getSID());
                            pass_collect.setSTitle(list.get(position).getSTitle());
                            sID.add(pass_collect);
                            list.get(position).setSelected(true);
                        }


                    }
                });

                final ViewHolderSmall small = holderSmall;
                // onClick runs after the checkbox has toggled, so an unchecked state here means
                // the user just cleared it. The entries with this row's SID are then dropped from
                // sID.
                holderSmall.mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!small.mCheckBox.isChecked()) {
                            LogUtils.i("取消成功");
                            for (int i = 0; i < sID.size(); i++) {

                                if (sID.get(i).getSID().equals(list.get(position).getSID())) {
                                    sID.remove(i);
                                }
                            }
                        }
                    }
                });
                // The check state comes from sID when the row is bound. A row with no entry in sID
                // shows unchecked.
                if (sID != null && sID.size() != 0) {
                    for (int i = 0; i < sID.size(); i++) {
                        if (sID.get(i).getSID().equals(list.get(position).getSID())) {
                            holderSmall.mCheckBox.setChecked(true);
                        } else {
                            holderSmall.mCheckBox.setChecked(false);
                        }
                    }
                } else {
                    holderSmall.mCheckBox.setChecked(false);
                }


                if (sID != null && sID.size() != 0) {
                    for (int i = 0; i < sID.size(); i++) {
                        if (sID.get(i).getSID().equals(list.get(position).getSID())) {
                            holderSmall.mCheckBox.setChecked(true);
                        } else {
                            holderSmall.mCheckBox.setChecked(false);
                        }
                    }
                }
                break;
        }
        return convertView;
    }

    /**
     * Holds the last entry created by a check listener; each check replaces it with a new object.
     */
    private Pass_Collect pass_collect;

    /**
     * Caches the clause title and checkbox of item_addprofessor2 so recycled rows skip the view
     * lookups.
     */
    class ViewHolderSmall {
        TextView sTitle, sScore;
        CheckBox mCheckBox;

        public ViewHolderSmall(View itemView) {
            sTitle = (TextView) itemView.findViewById(R.id.smallclause_title);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Caches the heading title of item_addprofessor1.
     */
    class ViewHolderBig {
        TextView title;

        public ViewHolderBig(View itemView) {
            title = (TextView) itemView.findViewById(R.id.bigclause_title);
        }
    }
}
