/*
 * Binds the two views of PaiLikeListActivity by id and clears them again. The one-argument
 * constructor searches the activity's window decor view, the two-argument one any given root.
 * unbind nulls both fields and may run only once per binding.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

public class PaiLikeListActivity_ViewBinding implements Unbinder {
    public PaiLikeListActivity target;

    @UiThread
    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaiLikeListActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.recyclerView = null;
    }
}
