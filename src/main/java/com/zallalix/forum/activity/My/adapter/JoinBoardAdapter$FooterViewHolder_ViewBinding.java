/*
 * Wires the four footer views of a JoinBoardAdapter.FooterViewHolder to their ids when the holder
 * is built, and clears them again on unbind. The constructor is meant for the UI thread, with the
 * inflated footer as source. Each findRequiredViewAsType lookup fails if its id is missing or the
 * view has a different type.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class JoinBoardAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public JoinBoardAdapter.FooterViewHolder target;

    @UiThread
    public JoinBoardAdapter$FooterViewHolder_ViewBinding(JoinBoardAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.tv_footer_nomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tv_footer_nomore'", TextView.class);
        target.tv_footer_again = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tv_footer_again'", TextView.class);
        target.pro_footer = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'pro_footer'", ProgressBar.class);
        // The tv_footer_more field is looked up under the tv_footer_loadmore id, matching its
        // @BindView.
        target.tv_footer_more = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tv_footer_more'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JoinBoardAdapter.FooterViewHolder target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_footer_nomore = null;
        target.tv_footer_again = null;
        target.pro_footer = null;
        target.tv_footer_more = null;
    }
}
