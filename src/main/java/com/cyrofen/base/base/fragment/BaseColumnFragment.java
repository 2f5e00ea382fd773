package com.cyrofen.base.base.fragment;

import android.view.View;

import com.cyrofen.skinlibrary.bean.config.FloatEntrance;

/**
 * A column page of the home channels: it tells the channel screen its scrolling view, its
 * floating button and share url, and whether its data has loaded.
 */
public abstract class BaseColumnFragment extends BaseLazyFragment {
    public boolean dataHasLoad;

    public abstract View getScrollableView();

    public abstract FloatEntrance getFloatEntrance();

    public String getShareUrl() {
        return "";
    }

    /**
     * Height of the page's own header above its list; 0 without one.
     */
    public int getHeaderHeight() {
        return 0;
    }

    /**
     * Drops cached data, so the page loads anew when shown again.
     */
    public void clearCache() {
    }
}
