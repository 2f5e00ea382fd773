package com.cyrofen.base.base.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A page under a collapsing header: it hands the header its scrolling view.
 */
public abstract class BaseScrollFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

    public abstract View getScrollableView();
}
