/*
 * Fills the seven view fields of a message row holder from its inflated layout and clears them on
 * unbind. The constructor looks up each view by id and casts it to the field's type, failing at
 * once if one is absent. unbind drops the holder reference first and then every field, so a
 * binding can be released only once.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LayerIconsAvatar;

public class MessageAtAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MessageAtAdapter.MyViewHolder target;

    @UiThread
    public MessageAtAdapter$MyViewHolder_ViewBinding(MessageAtAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The avatar field is a LayerIconsAvatar, so the view under this id in the layout must be
        // that class or the lookup throws.
        target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.message_at_name, "field 'name'", TextView.class);
        target.replay = Utils.findRequiredViewAsType(source, R.id.message_at_replay, "field 'replay'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAtAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customAvatar = null;
        target.name = null;
        target.replay = null;
        target.time = null;
        target.txt = null;
        target.img = null;
        target.container = null;
    }
}
