// Stand-in for Android-PullToRefresh's ILoadingLayout (com.handmark.pulltorefresh.library.ILoadingLayout):
// the texts of a pull header / footer.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setLastUpdatedLabel(CharSequence label);
}
