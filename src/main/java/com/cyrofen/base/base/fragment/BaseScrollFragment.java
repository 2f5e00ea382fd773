package com.cyrofen.base.base.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.skinlibrary.bean.config.Module;

/**
 * A page under a collapsing header: it hands the header its scrolling view. Its data is loaded
 * by loadData() the first time it is shown; onVisible/onInvisible follow each resume and pause.
 * A home page that scrolls under such a header (a column page) is one too.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

    public abstract View getScrollableView();

    @Override
    public void lazyLoad() {
        loadData();
    }

    public void loadData() {
    }

    /**
     * Lets a page ready its views before onActivityCreated; nothing to do by default.
     */
    public void prepare() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }


    public void onRefresh() {
    }

    public void onModuleChanged(Module module) {
    }
}
