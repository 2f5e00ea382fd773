/*
 * Binds the five views of ForumAddPhotoAdapterForJs.ItemViewHolder by id from the inflated row,
 * and clears those fields on unbind. findRequiredViewAsType fails when an id is missing or has the
 * wrong type, naming the field in its message through the description string. A binding can be
 * released only once.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ForumAddPhotoAdapterForJs$ItemViewHolder_ViewBinding implements Unbinder {
    public ForumAddPhotoAdapterForJs.ItemViewHolder target;

    @UiThread
    public ForumAddPhotoAdapterForJs$ItemViewHolder_ViewBinding(ForumAddPhotoAdapterForJs.ItemViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
        target.icon_pic_del = Utils.findRequiredViewAsType(source, R.id.icon_pic_del, "field 'icon_pic_del'", ImageView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.imv_play = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imv_play'", ImageView.class);
        target.pgb_holder = Utils.findRequiredViewAsType(source, R.id.pgb_holder, "field 'pgb_holder'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumAddPhotoAdapterForJs.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, which marks this binding as released.
        this.target = null;

        target.image = null;
        target.icon_pic_del = null;
        target.fl_content = null;
        target.imv_play = null;
        target.pgb_holder = null;
    }
}
