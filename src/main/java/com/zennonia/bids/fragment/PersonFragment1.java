/*
 * Builds a profile screen: a zooming scroll view with a 16:9 header above a content view of
 * entries and the app's version name. onCreate computes the header size from the screen width.
 * onCreateView sets the layout through BaseFragment, binds the fields, then attaches the zoom and
 * content views. onClick routes each entry's view id to the activity it starts.
 */
package com.zennonia.bids.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennonia.bids.R;
import com.zennonia.bids.activity.person_center.EditPasswordActivity;
import com.zennonia.bids.activity.person_center.FeedbackDetailActivity;
import com.zennonia.bids.activity.person_center.UpdateAppActivity;
import com.zennonia.bids.activity.person_center.UserInfoAvtivity;
import com.zennonia.bids.base.BaseFragment;
import com.zennonia.bids.view.pullzoomview.PullToZoomScrollViewEx;

/**
 * 中心
 */
public class PersonFragment1 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.scroll_view)
    PullToZoomScrollViewEx mScrollView;
    private LinearLayout.LayoutParams headerLayoutParams;
    private FrameLayout edit_password;

    public static PersonFragment1 newInstance() {
        return new PersonFragment1();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // Width is the screen width and height is nine sixteenths of it. Example: 1080 px gives
        // 1080 / 16 = 67.5, times 9 = 607.5, truncated to 607.
        headerLayoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 16.0F)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call's return value is ignored; the view returned is the one getContentView
        // gives after setContentView, and that view is what ButterKnife binds.
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.fragment_person1);
        View view = getContentView();
        ButterKnife.bind(this, view);
        initView(inflater);
        return view;
    }

    private void initView(LayoutInflater inflater) {
        // Uses the header params computed in onCreate, which runs before onCreateView.
        mScrollView.setHeaderLayoutParams(headerLayoutParams);
        View zoomView = inflater.inflate(R.layout.profile_zoom_view, null, false);
        View contentView = inflater.inflate(R.layout.profile_content_view, null, false);
        mScrollView.setZoomView(zoomView);
        mScrollView.setScrollContentView(contentView);
        // These views are looked up in contentView, not the bound root, because they come from
        // profile_content_view. Every clickable one routes to onClick.
        TextView mVersionCode = (TextView) contentView.findViewById(R.id.versionCode);
        TextView suggest = (TextView) contentView.findViewById(R.id.suggest);
        FrameLayout person_center = (FrameLayout) contentView.findViewById(R.id.person_center);
        FrameLayout ver = (FrameLayout) contentView.findViewById(R.id.ver);
        suggest.setOnClickListener(this);
        person_center.setOnClickListener(this);
        ver.setOnClickListener(this);
        edit_password = (FrameLayout) contentView.findViewById(R.id.edit_password);
        edit_password.setOnClickListener(this);
        // If the version lookup fails, getVersion returns an empty string and only "V " is shown.
        mVersionCode.setText("V " + getVersion());
    }

    /**
     * 获取当前软件版本号
     *
     * @return String类型的版本号
     */
    public String getVersion() {
        // Any exception during the lookup prints its trace, and the method falls through to return
        // an empty string.
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getActivity().getPackageManager();
            // getPackageName()是当前应用的包名，0表示不附加额外标志
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than these four are ignored.
        switch (view.getId()) {
            case R.id.edit_password:
                startActivity(new Intent(getContext(), EditPasswordActivity.class));
                break;
            case R.id.person_center:
                Intent intent = new Intent(getActivity(), UserInfoAvtivity.class);
                startActivity(intent);
                break;
            case R.id.ver:
                startActivity(new Intent(getActivity(), UpdateAppActivity.class));
                break;
            case R.id.suggest:
                startActivity(new Intent(getActivity(),FeedbackDetailActivity.class));
                break;
        }
    }
}
