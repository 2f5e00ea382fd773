/*
 * Binds the four row views of PaiParticipateAdapter.ItemViewHolder by id, then releases them. The
 * constructor fills the holder's fields from the inflated row. unbind clears the target and each
 * field, and it throws if it is called twice.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;

public class PaiParticipateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public PaiParticipateAdapter.ItemViewHolder target;

    @UiThread
    public PaiParticipateAdapter$ItemViewHolder_ViewBinding(PaiParticipateAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
        // The view with id sex_nearby is cast to UserLevelLayout, so the row layout must declare
        // that widget under this id.
        target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'userLevelLayout'", UserLevelLayout.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiParticipateAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind fail instead of
        // silently doing nothing.
        this.target = null;

        target.customAvatar = null;
        target.name = null;
        target.userLevelLayout = null;
        target.number = null;
    }
}
