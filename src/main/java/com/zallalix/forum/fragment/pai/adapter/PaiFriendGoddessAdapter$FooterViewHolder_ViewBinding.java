/*
 * Wires the five footer views of PaiFriendGoddessAdapter.FooterViewHolder from an inflated view
 * and later releases them. The constructor finds each id with Utils.findRequiredViewAsType, which
 * throws, naming the quoted field, if the view is missing or of another type. unbind nulls the
 * same five fields, and each binding can be unbound only once.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PaiFriendGoddessAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind runs; a null here marks the binding as already cleared.
     */
    public PaiFriendGoddessAdapter.FooterViewHolder target;

    @UiThread
    public PaiFriendGoddessAdapter$FooterViewHolder_ViewBinding(PaiFriendGoddessAdapter.FooterViewHolder target, View view) {
        this.target = target;
        target.proFooter = Utils.findRequiredViewAsType(view, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(view, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(view, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(view, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvFooterLoadmore = Utils.findRequiredViewAsType(view, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiFriendGoddessAdapter.FooterViewHolder target = this.target;
        if (target == null) {
            // A second unbind on the same binding fails loudly instead of clearing fields of a
            // holder it has already let go.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so the check above catches any
        // later call.
        this.target = null;
        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.llFooter = null;
        target.tvFooterLoadmore = null;
    }
}
