/*
 * Looks up the eleven views of one like-message row by id in the inflated item view and assigns
 * them to the row holder's package-visible fields, then sets them all back to null on unbind. The
 * constructor must run on the UI thread with a view that contains every id, because each lookup
 * throws, naming the field, when a view is absent or of a different class. After unbind the
 * holder's view fields are null, so code that touches the row's views must not run on an unbound
 * holder.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LayerIconsAvatar;

public class MessageLikeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; set to null to record that the binding is spent.
     */
    public MessageLikeAdapter.MyViewHolder target;

    @UiThread
    public MessageLikeAdapter$MyViewHolder_ViewBinding(MessageLikeAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.message_like_name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
        target.from = Utils.findRequiredViewAsType(source, R.id.message_like_from, "field 'from'", TextView.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.conTv = Utils.findRequiredViewAsType(source, R.id.message_like_con, "field 'conTv'", TextView.class);
        target.goChatLl = Utils.findRequiredViewAsType(source, R.id.ll_go_chat_zan, "field 'goChatLl'", LinearLayout.class);
        target.goChatIv = Utils.findRequiredViewAsType(source, R.id.iv_go_chat_zan, "field 'goChatIv'", ImageView.class);
        target.goChatTv = Utils.findRequiredViewAsType(source, R.id.tv_go_chat_zan, "field 'goChatTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageLikeAdapter.MyViewHolder target = this.target;
        // Unbinding twice is treated as a programming error and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these references dropped, the holder no longer keeps the row's views reachable
        // through its fields.
        target.customAvatar = null;
        target.name = null;
        target.time = null;
        target.from = null;
        target.txt = null;
        target.img = null;
        target.container = null;
        target.conTv = null;
        target.goChatLl = null;
        target.goChatIv = null;
        target.goChatTv = null;
    }
}
