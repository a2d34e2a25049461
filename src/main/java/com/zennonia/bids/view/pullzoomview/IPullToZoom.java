package com.zennonia.bids.view.pullzoomview;

import android.content.res.TypedArray;
import android.view.View;

/**
 * T is the type of the view returned by getPullRootView, the view being pulled.
 */
public interface IPullToZoom<T extends View> {
    /**
     * 隐藏下拉头部
     *
     * @return 是否隐藏
     */
    boolean isHideHeader();

    /**
     * 是否开启下拉缩放
     *
     * @return 是否开启
     */
    boolean isPullToZoomEnabled();

    /**
     * 下拉缩放的头部View
     *
     * @return 头部View
     */
    View getHeaderView();

    /**
     * 是否开启视差
     *
     * @return 是否开启
     */
    boolean isParallax();

    /**
     * 获取被下拉的View
     *
     * @return 下拉的View
     */
    T getPullRootView();

    /**
     * 是否正在缩放
     *
     * @return true or false
     */
    boolean isZooming();

    View getZoomView();

    /**
     * Reads the zoom settings from attributes supplied by the caller.
     */
    void handleStyledAttributes(TypedArray array);
}
