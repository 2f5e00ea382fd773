/*
 * Binds the rv_content view of a layout to a ForumPlateReplyFragment, filling the field that the
 * fragment's @BindView marks, and clears it on unbind under the Butterknife Unbinder contract.
 */
package com.zallalix.forum.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class ForumPlateReplyFragment_ViewBinding implements Unbinder {
    public ForumPlateReplyFragment target;

    @UiThread
    public ForumPlateReplyFragment_ViewBinding(ForumPlateReplyFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the error raised when the view is missing or of
        // another type.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPlateReplyFragment target = this.target;
        // A second unbind throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
    }
}
