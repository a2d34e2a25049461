// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library.PullToRefreshBase):
// a vertical layout around a refreshable view that turns a pull at its start / end into a refresh call.
// A pull starts when a drag passes the touch slop while the view is at its start (down) or end (up), as the Mode allows;
// releasing it farther than max(60px, height / 6) refreshes, showing the refreshing label until onRefreshComplete().
// The mode can come from the app's XML attribute ptrMode (disabled=0, pullFromStart=1, pullFromEnd=2, both=3).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Ordinals are the values of the XML attribute ptrMode. */
    public enum Mode {
        /**
         * The library also has MANUAL_REFRESH_ONLY, with ptrMode value 4; this stub lacks it, so a
         * ptrMode of 4 indexes past the end of Mode.values() in the constructor.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Label shown at the start (placed by the subclass) and at the end (below the refreshable view). */
    final LoadingLayout mStartLayout;
    final LoadingLayout mEndLayout;
    final T mRefreshableView;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private Mode mDirection;
    private boolean mDragging;
    private boolean mRefreshing;
    private float mInitialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int ptrMode = context.getResources().getIdentifier("ptrMode", "attr", context.getPackageName());
        if (ptrMode != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ptrMode});
            mMode = Mode.values()[a.getInt(0, Mode.PULL_FROM_START.ordinal())];
            a.recycle();
        }
        mStartLayout = new LoadingLayout(context, "ptr_start_label", "下拉刷新...", "放开刷新...", "正在刷新...");
        mEndLayout = new LoadingLayout(context, "ptr_end_label", "上拉加载...", "放开加载...", "正在加载...");
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mEndLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mStartLayout.hide();
        mEndLayout.hide();
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<LoadingLayout> layouts = new ArrayList<>();
        if (includeStart) layouts.add(mStartLayout);
        if (includeEnd) layouts.add(mEndLayout);
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                for (LoadingLayout l : layouts) l.mPullLabel = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                for (LoadingLayout l : layouts) l.mRefreshingLabel = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                for (LoadingLayout l : layouts) l.mReleaseLabel = releaseLabel;
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (LoadingLayout l : layouts) l.setLastUpdatedLabel(label);
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pull(ev.getY());
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                pull(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance(ev.getY()) >= threshold()) {
                        refresh();
                    } else {
                        layoutFor(mDirection).hide();
                    }
                }
                return true;
        }
        return false;
    }

    /** Starts a pull if the drag allows one, and shows the pull / release label of the pulled side. */
    private void pull(float y) {
        if (!mDragging) {
            float dy = y - mInitialY;
            if (dy > mTouchSlop && allows(Mode.PULL_FROM_START) && isReadyForPullStart()) {
                mDirection = Mode.PULL_FROM_START;
            } else if (dy < -mTouchSlop && allows(Mode.PULL_FROM_END) && isReadyForPullEnd()) {
                mDirection = Mode.PULL_FROM_END;
            } else {
                return;
            }
            mDragging = true;
        }
        LoadingLayout layout = layoutFor(mDirection);
        layout.show(distance(y) >= threshold() ? layout.mReleaseLabel : layout.mPullLabel);
    }

    private void refresh() {
        mRefreshing = true;
        LoadingLayout layout = layoutFor(mDirection);
        layout.show(layout.mRefreshingLabel);
        if (mOnRefreshListener2 != null) {
            if (mDirection == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private boolean allows(Mode direction) {
        return mMode == direction || mMode == Mode.BOTH;
    }

    private float distance(float y) {
        return mDirection == Mode.PULL_FROM_START ? y - mInitialY : mInitialY - y;
    }

    /**
     * The library divides the drag by a friction of 2 and compares it with the size of the header,
     * while this stub compares the raw drag with max(60px, height / 6), so a 1200px view needs a
     * 200px pull here.
     */
    private int threshold() {
        return Math.max(60, getHeight() / 6);
    }

    private LoadingLayout layoutFor(Mode direction) {
        return direction == Mode.PULL_FROM_START ? mStartLayout : mEndLayout;
    }

    /** A label and a "last updated" line; hidden (GONE) unless pulling or refreshing. */
    static class LoadingLayout extends LinearLayout {
        CharSequence mPullLabel;
        CharSequence mReleaseLabel;
        CharSequence mRefreshingLabel;
        private final TextView mLabel;
        private final TextView mSubLabel;

        LoadingLayout(Context context, String tag, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            mPullLabel = pull;
            mReleaseLabel = release;
            mRefreshingLabel = refreshing;
            mLabel = new TextView(context);
            mLabel.setTag(tag);
            mSubLabel = new TextView(context);
            mSubLabel.setVisibility(GONE);
            addView(mLabel);
            addView(mSubLabel);
            setVisibility(GONE);
        }

        /**
         * Only the text changes and the layout becomes visible; the library instead scrolls the
         * header into view and shows an arrow or progress indicator, none of which this stub has.
         */
        void show(CharSequence text) {
            mLabel.setText(text);
            setVisibility(VISIBLE);
        }

        void hide() {
            setVisibility(GONE);
        }

        void setLastUpdatedLabel(CharSequence label) {
            mSubLabel.setText(label);
            mSubLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        }
    }
}
