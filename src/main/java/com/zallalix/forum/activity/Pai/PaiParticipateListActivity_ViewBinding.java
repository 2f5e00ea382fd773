/*
 * Binds PaiParticipateListActivity's four view fields to the views with matching ids and clears
 * them again. The constructor looks up each view in a root view and assigns it to the target's
 * field; unbind nulls the target reference and those fields, and can succeed only once per binder.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PaiParticipateListActivity_ViewBinding implements Unbinder {
    public PaiParticipateListActivity target;

    /**
     * Searches the window's decor view, so setContentView must already have run, as it does in
     * init before ButterKnife.bind.
     */
    @UiThread
    public PaiParticipateListActivity_ViewBinding(PaiParticipateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiParticipateListActivity_ViewBinding(PaiParticipateListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the
        // quoted field in the message.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_participate_list, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.tx_title = Utils.findRequiredViewAsType(source, R.id.pai_participate_title, "field 'tx_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiParticipateListActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;
        target.tx_title = null;
    }
}
