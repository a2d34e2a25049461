/*
 * Shows a list handed in through the fragment's arguments. onCreateView inflates the layout,
 * creates an AnswerAdapter and attaches it to the ListView, then fills the adapter from the
 * "answerBeanList" serializable argument.
 */
package com.zennonia.bids.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.adapter.trade_info.AnswerAdapter;

import java.util.List;

public class AnswerFragment extends Fragment {
    public static final String TAG = AnswerFragment.class.getSimpleName();
    private ListView lv_answer;
    private AnswerAdapter adapter;
    private String ProjectName;
    private String ID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params that would come from the container are not
        // applied, and the supplied inflater and container go unused.
        View view = View.inflate(getContext(), R.layout.fragment_answer, null);
        lv_answer = (ListView) view.findViewById(R.id.lv_answer);
        // The adapter must exist before initView and initData run, because both dereference it;
        // creating it later would throw a NullPointerException.
        adapter = new AnswerAdapter();

        initView();
        initData();
        return view;
    }

    private void initData() {
        if (getArguments() != null) {
            // Raw cast with no null check: when arguments exist but the key is missing, the null
            // result is passed on to setData as is.
            List answerBeanList = (List) getArguments().getSerializable("answerBeanList");
            adapter.setData(answerBeanList);
        }
    }

    private void initView() {
        lv_answer.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(getActivity());
    }

}
