package com.cyrofen.base.base.fragment;

import com.cyrofen.base.BaseFragment;

/**
 * A fragment whose data is loaded the first time it is shown: lazyLoad() runs once, after
 * init(), on the first resume.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    public boolean showTitleBar = true;

    private boolean lazyLoaded;

    /**
     * Loads the first data; called once when the fragment is first shown. Unless a page loads
     * otherwise, that is its load (onReload).
     */
    public void lazyLoad() {
        onReload();
    }

    /** Called after lazyLoad on the first showing, then onUserVisible on each later one. */
    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && getViewRoot() != null) {
            lazyLoaded = true;
            lazyLoad();
            onFirstUserVisible();
        } else if (lazyLoaded) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lazyLoaded) {
            onUserInvisible();
        }
    }

    /** scrollToTopAndRefresh (BaseFragment's) with a smooth scroll. */
    public void smoothScrollToTopAndRefresh() {
    }

    /** Loads the page again (after a failed load). */
    public void onReload() {
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setLazyLoadEnabled(boolean enabled) {
        lazyLoad = enabled;
    }
}
