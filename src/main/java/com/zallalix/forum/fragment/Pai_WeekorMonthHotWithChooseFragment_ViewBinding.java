/*
 * Binds the fragment's list view and top bar from the inflated layout into its fields, and clears
 * both fields again on unbind.
 */
package com.zallalix.forum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class Pai_WeekorMonthHotWithChooseFragment_ViewBinding implements Unbinder {
    public Pai_WeekorMonthHotWithChooseFragment target;

    @UiThread
    public Pai_WeekorMonthHotWithChooseFragment_ViewBinding(Pai_WeekorMonthHotWithChooseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type, and
        // names the field in its error message.
        target.refreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecycleView'", PullRefreshRecycleView.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Pai_WeekorMonthHotWithChooseFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshRecycleView = null;
        target.mainTabBar = null;
    }
}
