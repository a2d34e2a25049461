/*
 * Displays clarification rows passed in through the fragment's arguments. onCreateView inflates
 * the layout, initView creates a ClarifyAdapter and attaches it to the ListView, and initData then
 * reads the "ProjectID" string and the "clearLists" list from the arguments, handing the list to
 * the adapter. passParams builds a JSON request string from the ProjectID field, so it carries a
 * project ID only after initData has stored one.
 */
package com.zennonia.bids.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.trade_info.ClarifyAdapter;
import com.zennonia.bids.bean.ClarifyModel;
import com.zennonia.bids.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClarifyFragment extends Fragment {
    public static final String TAG = ClarifyFragment.class.getSimpleName();
    private ClarifyModel clarifyModel;
    private ListView lv_clarify;
    private ClarifyAdapter adapter;
    private List<ClarifyModel.ClearListBean> clearLists = new ArrayList<>();
    private String ID;
    private String ProjectID;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_clarify, null);
        lv_clarify = (ListView) view.findViewById(R.id.lv_clarify);
        // initView must run first: initData calls adapter.setData, and the adapter is only created
        // in initView.
        initView();
        initData();
        return view;
    }

    private void initData() {
        if (getArguments() != null) {
            // TextUtils.isEmpty treats null and "" alike, so ProjectID stays null when the key is
            // missing or empty.
            if (!TextUtils.isEmpty(getArguments().getString("ProjectID"))) {
                ProjectID = getArguments().getString("ProjectID");
                LogUtils.i("ProjectID------------->" + ProjectID);
            } else {
                // Only logs a not-received message; nothing else changes.
                LogUtils.i("没收到");
            }

        }
        // Checked for null before casting, so setData is never handed null from here. The cast
        // only checks for a List at runtime, and its element types are not verified.
        if (getArguments() != null && getArguments().getSerializable("clearLists") != null) {
            List<ClarifyModel.ClearListBean> clearList = (List<ClarifyModel.ClearListBean>) getArguments().getSerializable("clearLists");
            adapter.setData(clearList);
        }
    }

    private void initView() {
        adapter = new ClarifyAdapter();
        lv_clarify.setAdapter(adapter);
    }

    /**
     * Builds the request body. For example, ProjectID "42" yields
     * {"MethodCall":"dy","ProjectID":"42"}; with ProjectID null, Android's JSONObject.put drops
     * the key, giving {"MethodCall":"dy"}.
     */
    private String passParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("MethodCall", "dy");
            params.put("ProjectID", ProjectID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the exact string that is returned, to make outgoing parameters visible in the log.
        LogUtils.i("入参-->" + params.toString());
        return params.toString();
    }

}
