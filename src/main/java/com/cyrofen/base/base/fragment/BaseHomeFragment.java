package com.cyrofen.base.base.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrofen.skinlibrary.bean.config.Module;

/**
 * A tab page of the home screen. The pager tells it when it is shown (startColumn), hidden
 * (stopColumn), to reload (refreshColumn) and that its column changed (updateColumn); a page
 * overrides the ones it reacts to.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {
    public Module module;

    private boolean moduleApplied;

    /** The module is applied now when the page's views exist, else on its first resume. */
    public void setModule(Module module) {
        this.module = module;
        moduleApplied = getViewRoot() != null;
        if (moduleApplied) {
            applyModule(module);
        }
    }

    /** Styles the page (title bar, colours) after the column's module, which may be null. */
    public void applyModule(Module module) {
        initTopBar(module);
    }

    /** Sets up the page's title bar from its module (null: the page's own bar). */
    public void initTopBar(Module module) {
    }

    /** Loads the page's data again. */
    public void refresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!moduleApplied && getViewRoot() != null) {
            moduleApplied = true;
            applyModule(module);
        }
    }

    /**
     * Shows the page title in this view.
     */
    public void showTitle(TextView titleView, String text) {
        titleView.setText(text);
        titleView.setVisibility(View.VISIBLE);
    }

    public void startColumn() {
    }

    public void stopColumn() {
    }

    public void refreshColumn() {
    }

    public void updateColumn() {
    }

    public void refreshCurrentPage() {
    }

    public void onTabReselected() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }
}
