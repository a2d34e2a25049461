/*
 * Passes a row layout, a text view id and a string array unchanged to ArrayAdapter, adding no
 * behaviour of its own.
 */
package com.zennonia.bids.adapter.trade_info;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 地区下拉框适配器
 */
public class SimpleSpinnerAdapter extends ArrayAdapter<String> {

    public SimpleSpinnerAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
