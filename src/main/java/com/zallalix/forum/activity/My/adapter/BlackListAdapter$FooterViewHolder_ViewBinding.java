/*
 * Connects the five footer views of a BlackListAdapter.FooterViewHolder to its fields by resource
 * id and later releases them. The constructor must run against the inflated footer layout, and
 * unbind may then be called exactly once.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class BlackListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public BlackListAdapter.FooterViewHolder target;

    @UiThread
    public BlackListAdapter$FooterViewHolder_ViewBinding(BlackListAdapter.FooterViewHolder target, View source) {
        this.target = target;


        // Each lookup throws an exception naming the quoted field if the layout lacks the id or
        // the view has another type, so renaming an id in item_footer must be matched here.
        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvFooterLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadMore'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BlackListAdapter.FooterViewHolder target = this.target;
        // A second unbind is an error rather than a no-op, because target was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.llFooter = null;
        target.tvFooterLoadMore = null;

    }
}
