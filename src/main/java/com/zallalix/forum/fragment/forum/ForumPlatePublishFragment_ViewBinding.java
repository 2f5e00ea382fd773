/*
 * Binds the rv_content view of a layout to a ForumPlatePublishFragment and clears that binding on
 * unbind, following the Butterknife Unbinder contract.
 */
package com.zallalix.forum.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class ForumPlatePublishFragment_ViewBinding implements Unbinder {
    public ForumPlatePublishFragment target;

    @UiThread
    public ForumPlatePublishFragment_ViewBinding(ForumPlatePublishFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the error raised when the layout has no view with
        // this id or the view is of another type.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPlatePublishFragment target = this.target;
        // The target is nulled on the first unbind, so a second call to unbind throws instead of
        // clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
    }
}
