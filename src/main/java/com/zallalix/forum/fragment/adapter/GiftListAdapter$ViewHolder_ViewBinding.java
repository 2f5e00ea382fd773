/*
 * Binds the eight row views of a GiftListAdapter.ViewHolder from an inflated row and releases them
 * again. ButterKnife.bind in the holder's constructor reaches this class by the holder's class
 * name, so the constructor runs once per created row. unbind may be called once, and afterwards
 * the holder's view fields are null.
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

public class GiftListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GiftListAdapter.ViewHolder target;

    @UiThread
    public GiftListAdapter$ViewHolder_ViewBinding(GiftListAdapter.ViewHolder target, View source) {
        // Keeping the holder here is what lets unbind find the fields later; a null target marks
        // the bindings as already released.
        this.target = target;

        // Each lookup uses the view ID and the expected widget type. If the row layout lacks the
        // ID or holds a different type, construction fails with a message naming the field, here
        // iv_icon_num.
        target.iv_icon_num = Utils.findRequiredViewAsType(source, R.id.iv_icon_num, "field 'iv_icon_num'", ImageView.class);
        target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.tv_money_num = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tv_money_num'", TextView.class);
        target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
        target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftListAdapter.ViewHolder target = this.target;
        // A second unbind call lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer refers to the holder.
        this.target = null;

        target.iv_icon_num = null;
        target.tv_text_num = null;
        target.img_head = null;
        target.tv_name = null;
        target.tv_value = null;
        target.tv_money_num = null;
        target.tv_gold_num = null;
        target.imv_vip = null;
    }
}
