/*
 * A ScrollView that stretches its header when the user drags down at the very top, then animates
 * it back on release. Its single child is a vertical LinearLayout holding the header FrameLayout,
 * with the zoom view inside, followed by the content view. onInterceptTouchEvent claims a downward
 * drag past the touch slop, and onTouchEvent grows the header's layout height by half of each
 * move. springBack then restores the rest height; both touch methods share lastY. Scrolling also
 * shifts the zoom view by half the offset, for parallax.
 */
package com.zennonia.bids.view.pullzoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zennonia.bids.R;

/**
 * 下拉放大头部的 ScrollView：唯一的子 View 是竖向 LinearLayout，先头部（放大的 zoomView），后内容。
 * 在顶部往下拉时头部变高，松手后弹回原高度。
 */
public class PullToZoomScrollViewEx extends ScrollView implements IPullToZoom<ScrollView> {
    /**
     * The one direct child a ScrollView allows; the header is its first row and the content is
     * appended after it.
     */
    private final LinearLayout rootLayout;
    private final FrameLayout headerContainer;
    private View zoomView;
    private View contentView;
    private boolean isZoomEnabled = true;
    private boolean isParallax = true;
    private boolean isHideHeader = false;
    private boolean isZooming = false;
    /**
     * Header height at rest (from setHeaderLayoutParams, else measured when a pull starts).
     */
    private int headerHeight;
    /**
     * Header height during a pull. It is a float so halved moves of odd size add up: three 3 px
     * moves grow it by 4.5 px.
     */
    private float zoomHeight;
    /**
     * Y of the previous touch event, written by both touch methods, so dy is the change since the
     * last event.
     */
    private float lastY;
    private final int touchSlop;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOverScrollMode(OVER_SCROLL_NEVER);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        rootLayout.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Read only after headerContainer exists, since handling the attributes sets its
        // visibility.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomScrollViewEx);
        handleStyledAttributes(array);
        array.recycle();
    }

    @Override
    public void handleStyledAttributes(TypedArray array) {
        isZoomEnabled = array.getBoolean(R.styleable.PullToZoomScrollViewEx_isZoomEnabled, true);
        isParallax = array.getBoolean(R.styleable.PullToZoomScrollViewEx_isParallax, true);
        isHideHeader = array.getBoolean(R.styleable.PullToZoomScrollViewEx_isHideHeader, false);
        headerContainer.setVisibility(isHideHeader ? GONE : VISIBLE);
    }

    /**
     * A WRAP_CONTENT or MATCH_PARENT height is negative here, so headerHeight stays at or below
     * zero and the rest height is measured when the first pull starts.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        headerContainer.setLayoutParams(layoutParams);
        headerHeight = layoutParams.height;
    }

    public void setZoomView(View zoomView) {
        headerContainer.removeAllViews();
        headerContainer.addView(zoomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.zoomView = zoomView;
    }

    public void setScrollContentView(View contentView) {
        if (this.contentView != null) {
            rootLayout.removeView(this.contentView);
        }
        rootLayout.addView(contentView);
        this.contentView = contentView;
    }

    private boolean canZoom() {
        return isZoomEnabled && !isHideHeader && getScrollY() == 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // lastY is not updated on moves here, so the slop test measures the whole distance from
        // the down point.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && canZoom() && ev.getY() - lastY > touchSlop) {
            // a downward drag at the top belongs to the zoom, even when it started on a clickable row
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // dy > 0 starts a zoom; once one runs, upward moves also come here, so the user
                // can push the header back down.
                if (canZoom() && (isZooming || dy > 0)) {
                    if (!isZooming) {
                        if (headerHeight <= 0) {
                            headerHeight = headerContainer.getHeight();
                        }
                        zoomHeight = headerHeight;
                        isZooming = true;
                    }
                    // half the finger distance, so the pull feels damped
                    zoomHeight = Math.max(headerHeight, zoomHeight + dy / 2);
                    // Example: with a rest height of 300, a 40 px move gives 320; an upward move
                    // past the rest height is clamped to 300.
                    setHeaderHeight((int) zoomHeight);
                    // Back at rest the zoom ends, so the next upward move, with dy below zero,
                    // scrolls normally.
                    if (zoomHeight == headerHeight) {
                        isZooming = false;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isZooming) {
                    isZooming = false;
                    springBack();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void springBack() {
        // Animates the header from its last pulled height back to headerHeight in 200 ms.
        // zoomHeight is left as is and set again when the next pull starts.
        ValueAnimator animator = ValueAnimator.ofInt((int) zoomHeight, headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Changes the container's own params object and sets it back, which requests a new layout with
     * the new height.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
        layoutParams.height = height;
        headerContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // parallax: the zoom view scrolls away at half speed
        if (isParallax && zoomView != null) {
            // Example: scrolled 200 px, the zoom view moves 100 px down inside the header, so it
            // rises at half the content's speed.
            zoomView.setTranslationY(t / 2f);
        }
    }

    @Override
    public boolean isHideHeader() {
        return isHideHeader;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return isZoomEnabled;
    }

    @Override
    public View getHeaderView() {
        return headerContainer;
    }

    @Override
    public boolean isParallax() {
        return isParallax;
    }

    @Override
    public ScrollView getPullRootView() {
        return this;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public View getZoomView() {
        return zoomView;
    }
}
