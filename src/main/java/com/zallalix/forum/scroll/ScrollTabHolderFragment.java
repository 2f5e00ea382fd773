/*
 * Abstract base fragment that is itself a ScrollTabHolder and keeps another holder, passed to
 * setScrollTabHolder, in a public field.
 */
package com.zallalix.forum.scroll;

import com.cyrofen.base.BaseFragment;

import scrolltab.ScrollTabHolder;

/**
 * Keeps a reference to the ScrollTabHolder.
 */
public abstract class ScrollTabHolderFragment extends BaseFragment implements ScrollTabHolder {

    public ScrollTabHolder scrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        this.scrollTabHolder = scrollTabHolder;
    }

}
