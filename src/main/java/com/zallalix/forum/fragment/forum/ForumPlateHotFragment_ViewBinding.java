/*
 * Binds rv_content of ForumPlateHotFragment from the given root view and clears it again on
 * unbind.
 */
package com.zallalix.forum.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class ForumPlateHotFragment_ViewBinding implements Unbinder {
    public ForumPlateHotFragment target;

    @UiThread
    public ForumPlateHotFragment_ViewBinding(final ForumPlateHotFragment target, View source) {
        this.target = target;


        // Throws if the layout has no rv_content view or that view is not a
        // QfPullRefreshRecycleView.
        target.rv_content = Utils.findRequiredViewAsType(source, com.zallalix.forum.R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPlateHotFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
    }
}
