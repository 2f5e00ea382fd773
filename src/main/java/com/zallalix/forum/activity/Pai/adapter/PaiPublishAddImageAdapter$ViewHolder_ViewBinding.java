/*
 * Binds the photo, delete, center-icon and progress views of PaiPublishAddImageAdapter.ViewHolder
 * by id, then releases them. The constructor fills the holder's fields from the inflated tile.
 * unbind clears the target and every field, and it throws on a second call.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.JsReplyProgressBar;

public class PaiPublishAddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PaiPublishAddImageAdapter.ViewHolder target;

    @UiThread
    public PaiPublishAddImageAdapter$ViewHolder_ViewBinding(PaiPublishAddImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sdv_photo = Utils.findRequiredViewAsType(source, R.id.sdv_photo, "field 'sdv_photo'", ImageView.class);
        target.sdv_del = Utils.findRequiredViewAsType(source, R.id.sdv_del, "field 'sdv_del'", ImageView.class);
        target.imv_center = Utils.findRequiredViewAsType(source, R.id.imv_center, "field 'imv_center'", ImageView.class);
        // The progressBar id must be a JsReplyProgressBar in the layout, or binding throws.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", JsReplyProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiPublishAddImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind reaches the exception above.
        this.target = null;

        target.sdv_photo = null;
        target.sdv_del = null;
        target.imv_center = null;
        target.progressBar = null;
    }
}
