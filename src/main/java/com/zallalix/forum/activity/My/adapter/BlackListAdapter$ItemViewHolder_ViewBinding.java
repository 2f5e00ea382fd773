/*
 * Connects the avatar, nickname and toggle button of a BlackListAdapter.ItemViewHolder to its
 * fields, and nulls them on unbind, following the same bind-once, unbind-once order as the footer
 * binding.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class BlackListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public BlackListAdapter.ItemViewHolder target;

    @UiThread
    public BlackListAdapter$ItemViewHolder_ViewBinding(BlackListAdapter.ItemViewHolder target, View source) {
        this.target = target;


        // The quoted text only labels the field in the exception thrown when item_black_list lacks
        // the id or holds a different view type.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.txNickname = Utils.findRequiredViewAsType(source, R.id.tx_nickname, "field 'txNickname'", TextView.class);
        target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", ImageButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BlackListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind throw above.
        this.target = null;

        target.head = null;
        target.txNickname = null;
        target.btnRemove = null;

    }
}
