/*
 * Fills the view fields of a PaiFriendMeetActivity from its layout and later clears them. The
 * constructor looks up each field by resource id under one root view, and unbind sets the same
 * fields back to null, so the two lists must change together when a view is added or removed. One
 * binding object serves one activity and can be unbound only once.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.DragCardsView;

import butterknife.internal.Utils;

public class PaiFriendMeetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as spent.
   */
  private PaiFriendMeetActivity target;

  @UiThread
  public PaiFriendMeetActivity_ViewBinding(PaiFriendMeetActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity can be found;
    // the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiFriendMeetActivity_ViewBinding(PaiFriendMeetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is not of the given
    // class, naming the quoted field in its message, so a layout change shows up here rather than
    // as a later null.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.mDragCardsView = Utils.findRequiredViewAsType(source, R.id.dragCardsView, "field 'mDragCardsView'", DragCardsView.class);
    target.btn_dislike = Utils.findRequiredViewAsType(source, R.id.btn_dislike, "field 'btn_dislike'", ImageView.class);
    target.btn_like = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btn_like'", ImageView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.btn_open_vip_card = Utils.findRequiredViewAsType(source, R.id.btn_open_vip_card, "field 'btn_open_vip_card'", Button.class);
    target.btn_again = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btn_again'", Button.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.ivPaiFriend = Utils.findRequiredViewAsType(source, R.id.iv_pai_friend, "field 'ivPaiFriend'", ImageView.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_magnifying_glass = Utils.findRequiredViewAsType(source, R.id.iv_magnifying_glass, "field 'iv_magnifying_glass'", ImageView.class);
    target.sdw_edit_data = Utils.findRequiredViewAsType(source, R.id.sdw_edit_data, "field 'sdw_edit_data'", ImageView.class);
    // Kept as a ViewStub, not inflated here, so the field refers to the stub itself until the
    // activity inflates it.
    target.iv_pai_friend_meet = Utils.findRequiredViewAsType(source, R.id.iv_pai_friend_meet, "field 'iv_pai_friend_meet'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendMeetActivity target = this.target;
    // A second unbind call lands here and throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released after unbind while the activity
    // object lives on.
    target.tool_bar = null;
    target.tvTitle = null;
    target.rl_finish = null;
    target.mDragCardsView = null;
    target.btn_dislike = null;
    target.btn_like = null;
    target.rl_time = null;
    target.tv_time = null;
    target.btn_open_vip_card = null;
    target.btn_again = null;
    target.rl_edit = null;
    target.btn_edit = null;
    target.ivPaiFriend = null;
    target.rl_tips = null;
    target.tv_tips = null;
    target.rl_nodata = null;
    target.iv_magnifying_glass = null;
    target.sdw_edit_data = null;
    target.iv_pai_friend_meet = null;
  }
}
