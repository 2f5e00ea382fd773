package com.cyrofen.base.base.fragment;

import android.view.View;

/**
 * A page under a collapsing header: it hands the header its scrolling view.
 */
public abstract class BaseScrollFragment extends BaseLazyFragment {

    public abstract View getScrollableView();
}
