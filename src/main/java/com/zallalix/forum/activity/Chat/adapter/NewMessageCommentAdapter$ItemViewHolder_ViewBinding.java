/*
 * Fills the comment adapter's item holder: the constructor finds every row view by its id under
 * the given root, checks its type and assigns it to the holder field of the same name. unbind
 * nulls the target first and then each field, so a second call throws IllegalStateException. Views
 * come from the app's own widgets, such as LayerIconsAvatar and the R-prefixed layouts, as well as
 * from platform classes.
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
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public class NewMessageCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public NewMessageCommentAdapter.ItemViewHolder target;

  @UiThread
  public NewMessageCommentAdapter$ItemViewHolder_ViewBinding(
      NewMessageCommentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and to be of the given class; if it does not,
    // ButterKnife throws, naming the field from the quoted string.
    target.root = Utils.findRequiredViewAsType(source, R.id.container_msg_comment, "field 'root'", RelativeLayout.class);
    // avatar must be a LayerIconsAvatar, because bindItem calls setAvatarWithBadges on it.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_msg_comment, "field 'avatar'", LayerIconsAvatar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_msg_comment, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_msg_comment, "field 'img'", RImageView.class);
    target.isvideo = Utils.findRequiredViewAsType(source, R.id.isvideo_msg_comment, "field 'isvideo'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username_msg_comment, "field 'username'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des_msg_comment, "field 'des'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_msg_comment, "field 'content'", TextView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_msg_comment, "field 'replyTv'", RTextView.class);
    target.ll_reply_msg_comment = Utils.findRequiredViewAsType(source, R.id.ll_reply_msg_comment, "field 'll_reply_msg_comment'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_msg_comment, "field 'date'", TextView.class);
    target.iv_ismaster = Utils.findRequiredViewAsType(source, R.id.iv_ismaster, "field 'iv_ismaster'", ImageView.class);
    // rl_reply is the view that bindItem sets up to open the reply sheet.
    target.rl_reply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rl_reply'", RRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageCommentAdapter.ItemViewHolder target = this.target;
    // The stored target doubles as the "still bound" flag, so it is read and checked before it is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views, and it follows the
    // same order as the lookups in the constructor.
    target.root = null;
    target.avatar = null;
    target.title = null;
    target.img = null;
    target.isvideo = null;
    target.username = null;
    target.des = null;
    target.content = null;
    target.replyTv = null;
    target.ll_reply_msg_comment = null;
    target.date = null;
    target.iv_ismaster = null;
    target.rl_reply = null;
  }
}
