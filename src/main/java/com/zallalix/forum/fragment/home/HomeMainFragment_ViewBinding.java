/*
 * Connects HomeMainFragment's refresh layout and list fields to its inflated layout and detaches
 * them again. The refresh field is looked up by the lowercase id swiperefreshlayout as a
 * SmartRefreshLayout. unbind() sets both fields to null, and a second call throws
 * IllegalStateException.
 */
package com.zallalix.forum.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
    public HomeMainFragment target;

    @UiThread
    public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.home_recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'home_recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind reaches the exception above.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.home_recyclerview = null;
    }
}
