/*
 * Lets subclasses build their view in two steps: onCreateView here only remembers the inflater and
 * container, and setContentView later inflates a layout with them. Calling setContentView before
 * super.onCreateView finds the inflater still null. The view reference is dropped again in
 * onDestroyView.
 */
package com.zennonia.bids.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：子类在 onCreateView 里先调 super.onCreateView，再 setContentView(layout)，
 * 然后用 getContentView() 取到并返回布局
 */
public class BaseFragment extends Fragment {
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Null on the first call, since nothing is inflated yet; a subclass returns getContentView
        // after its own setContentView.
        return contentView;
    }

    public void setContentView(int layoutResID) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        contentView = inflater.inflate(layoutResID, container, false);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a later onCreateView does not return a stale view.
        contentView = null;
    }
}
