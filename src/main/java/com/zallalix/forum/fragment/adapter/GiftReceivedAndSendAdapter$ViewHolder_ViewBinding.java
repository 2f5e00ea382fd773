/*
 * Binds the seven row views of a GiftReceivedAndSendAdapter.ViewHolder when the holder calls
 * ButterKnife.bind, and releases them in unbind. The constructor fills every field from the
 * inflated row. unbind may run once and leaves those fields null.
 */
package com.zallalix.forum.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class GiftReceivedAndSendAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GiftReceivedAndSendAdapter.ViewHolder target;

    @UiThread
    public GiftReceivedAndSendAdapter$ViewHolder_ViewBinding(GiftReceivedAndSendAdapter.ViewHolder target, View source) {
        // The stored holder lets unbind reach the fields; once it is set to null, it marks the
        // bindings as released.
        this.target = target;

        // Each lookup needs the view ID to exist in the row layout with the stated widget type.
        // Otherwise construction fails with a message naming the field.
        target.tv_give = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
        target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftReceivedAndSendAdapter.ViewHolder target = this.target;
        // Reached on a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_give = null;
        target.img_head = null;
        target.tv_name = null;
        target.tv_content = null;
        target.tv_from = null;
        target.imv_vip = null;
        target.tv_num = null;
    }
}
