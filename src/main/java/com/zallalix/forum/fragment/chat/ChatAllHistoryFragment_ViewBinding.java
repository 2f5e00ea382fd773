/*
 * Fills the view fields of a ChatAllHistoryFragment by id from a source view, and clears them
 * again on unbind. The constructor looks up each bound field, and unbind sets each one back to
 * null so the fragment stops holding those views. A binding can be cleared only once.
 */
package com.zallalix.forum.fragment.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.GuidePushLine;

public class ChatAllHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  public ChatAllHistoryFragment target;

  @UiThread
  public ChatAllHistoryFragment_ViewBinding(ChatAllHistoryFragment target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_error_item, "field 'errorItemContainer'", LinearLayout.class);
    target.tv_connect_errormsg = Utils.findRequiredViewAsType(source, R.id.tv_connect_errormsg, "field 'tv_connect_errormsg'", TextView.class);
    target.fragment_Chat = Utils.findRequiredViewAsType(source, R.id.fragment_Chat, "field 'fragment_Chat'", RelativeLayout.class);
    target.rlvNologin = Utils.findRequiredViewAsType(source, R.id.rlv_nologin, "field 'rlvNologin'", RecyclerView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", GuidePushLine.class);
    target.ctlNoLogin = Utils.findRequiredViewAsType(source, R.id.ctl_nologin, "field 'ctlNoLogin'", ConstraintLayout.class);
    target.llFreshNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_fresh_no_login, "field 'llFreshNoLogin'", LinearLayout.class);
    target.ctlAt = Utils.findRequiredViewAsType(source, R.id.ctl_at, "field 'ctlAt'", ConstraintLayout.class);
    target.ctlComment = Utils.findRequiredViewAsType(source, R.id.ctl_comment, "field 'ctlComment'", ConstraintLayout.class);
    target.ctlLike = Utils.findRequiredViewAsType(source, R.id.ctl_like, "field 'ctlLike'", ConstraintLayout.class);
    target.ctlFans = Utils.findRequiredViewAsType(source, R.id.ctl_fans, "field 'ctlFans'", ConstraintLayout.class);
    target.rlAt = Utils.findRequiredViewAsType(source, R.id.rl_at, "field 'rlAt'", RelativeLayout.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    target.rlFans = Utils.findRequiredViewAsType(source, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAllHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.errorItemContainer = null;
    target.tv_connect_errormsg = null;
    target.fragment_Chat = null;
    target.rlvNologin = null;
    target.guideline = null;
    target.ctlNoLogin = null;
    target.llFreshNoLogin = null;
    target.ctlAt = null;
    target.ctlComment = null;
    target.ctlLike = null;
    target.ctlFans = null;
    target.rlAt = null;
    target.rlReply = null;
    target.rlLike = null;
    target.rlFans = null;
  }
}
