/*
 * Binds the icon, title, description and collect button of a JoinBoardAdapter.ItemHolder to the
 * views inside an inflated join-board row. On unbind it drops those references, so the holder no
 * longer keeps them.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class JoinBoardAdapter$ItemHolder_ViewBinding implements Unbinder {
    public JoinBoardAdapter.ItemHolder target;

    @UiThread
    public JoinBoardAdapter$ItemHolder_ViewBinding(JoinBoardAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not of the stated
        // type, so the layout and the field types must stay in step.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_join_board, "field 'iv'", RImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_join_board, "field 'titleTv'", TextView.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.des_item_join_board, "field 'desTv'", TextView.class);
        target.bt = Utils.findRequiredViewAsType(source, R.id.bt_item_join_board, "field 'bt'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JoinBoardAdapter.ItemHolder target = this.target;
        // A second unbind call throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.titleTv = null;
        target.desTv = null;
        target.bt = null;
    }
}
