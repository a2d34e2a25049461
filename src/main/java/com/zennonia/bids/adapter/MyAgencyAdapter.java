/*
 * Supplies an always-empty list: getCount returns 0, so a list view using it draws no rows,
 * getItem gives null and getView returns the view it is handed.
 */
package com.zennonia.bids.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 我的考核列表适配器：页面还是占位页，没有数据行
 */
public class MyAgencyAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
