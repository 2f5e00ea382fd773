/*
 * Binds PaiTagActivity's views to its fields through ButterKnife's Unbinder: the topic header,
 * participant avatars, chat-group row, follow button, tab strip and pager, introduction web view,
 * pull-to-refresh layout and floating photo button. The constructor assigns every field from the
 * given source view, and unbind sets the same fields back to null. TagRequestCallback and the fab
 * listeners read these fields directly, so code that can run after unbind has to null-check them.
 * Each required lookup fails with an exception that names the field when the id is missing or its
 * view has another type.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.TouchWebView;
import com.cyrofen.base.wedgit.AspectRatioImageView;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;

public class PaiTagActivity_ViewBinding implements Unbinder {
  public PaiTagActivity target;

  @UiThread
  public PaiTagActivity_ViewBinding(PaiTagActivity target) {
    // The window's decor view serves as the source, so the activity's layout must already be set,
    // and ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiTagActivity_ViewBinding(PaiTagActivity target, View source) {
    // target is kept only so that unbind can reach the activity again.
    this.target = target;

    target.pai_topic_detail = Utils.findRequiredViewAsType(source, R.id.pai_topic_detail, "field 'pai_topic_detail'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_view_topic_detail = Utils.findRequiredViewAsType(source, R.id.ll_view_topic_detail, "field 'll_view_topic_detail'", LinearLayout.class);
    target.ll_topic_detail = Utils.findRequiredViewAsType(source, R.id.ll_topic_detail, "field 'll_topic_detail'", LinearLayout.class);
    // The field and id names differ here: tip_arrow comes from img_arrow, so a rename on either
    // side must keep this pairing.
    target.tip_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'tip_arrow'", ImageView.class);
    target.tv_view_operate = Utils.findRequiredViewAsType(source, R.id.tv_view_operate, "field 'tv_view_operate'", TextView.class);
    target.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
    target.tv_topic_participate_num = Utils.findRequiredViewAsType(source, R.id.tv_topic_participate_num, "field 'tv_topic_participate_num'", TextView.class);
    // topic_image_bg is looked up as an AspectRatioImageView, so the type check expects that class
    // rather than a plain ImageView.
    target.topic_image_bg = Utils.findRequiredViewAsType(source, R.id.topic_image_bg, "field 'topic_image_bg'", AspectRatioImageView.class);
    target.img_author = Utils.findRequiredViewAsType(source, R.id.img_author, "field 'img_author'", ImageView.class);
    target.tv_participants_num = Utils.findRequiredViewAsType(source, R.id.tv_participants_num, "field 'tv_participants_num'", TextView.class);
    target.ll_participants = Utils.findRequiredViewAsType(source, R.id.ll_participants, "field 'll_participants'", LinearLayout.class);
    target.sdv_head_one = Utils.findRequiredViewAsType(source, R.id.sdv_head_one, "field 'sdv_head_one'", ImageView.class);
    target.sdv_head_two = Utils.findRequiredViewAsType(source, R.id.sdv_head_two, "field 'sdv_head_two'", ImageView.class);
    // Field sdv_head_thress maps to id sdv_head_three; the quoted string only feeds the error
    // message.
    target.sdv_head_thress = Utils.findRequiredViewAsType(source, R.id.sdv_head_three, "field 'sdv_head_thress'", ImageView.class);
    target.sdv_head_four = Utils.findRequiredViewAsType(source, R.id.sdv_head_four, "field 'sdv_head_four'", ImageView.class);
    target.sdv_head_five = Utils.findRequiredViewAsType(source, R.id.sdv_head_five, "field 'sdv_head_five'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field webview is a TouchWebView found under id touch_webview, and TagRequestCallback
    // loads the topic introduction HTML into it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.touch_webview, "field 'webview'", TouchWebView.class);
    // This view is bound as a plain View without a type check; TagRequestCallback only toggles its
    // visibility together with the web view.
    target.view_webview_top = Utils.findRequiredView(source, R.id.view_webview_top, "field 'view_webview_top'");
    // swiperefreshlayout is the pull-to-refresh container whose spinner TagRequestCallback.onAfter
    // turns off.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
    target.rl_top_doubletap = Utils.findRequiredViewAsType(source, R.id.rl_top_doubletap, "field 'rl_top_doubletap'", DoubleTapRelativeLayout.class);
    // icon_pai_photo is the floating button that the hot and new fab listeners show and hide
    // through their scroll callbacks.
    target.icon_pai_photo = Utils.findRequiredViewAsType(source, R.id.icon_pai_photo, "field 'icon_pai_photo'", FloatingActionButton.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'ivGroupHead'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    target.ivJoinGroup = Utils.findRequiredViewAsType(source, R.id.iv_join_group, "field 'ivJoinGroup'", ImageView.class);
    target.tvFill = Utils.findRequiredViewAsType(source, R.id.tv_fill, "field 'tvFill'", TextView.class);
    target.ivTopicLike = Utils.findRequiredViewAsType(source, R.id.iv_topic_like, "field 'ivTopicLike'", ImageView.class);
    // flPaiLike is made visible, and ivTopicLike gets its icon and tint, on each success that
    // carries a topic detail.
    target.flPaiLike = Utils.findRequiredViewAsType(source, R.id.fl_pai_like, "field 'flPaiLike'", FrameLayout.class);
    // appBarLayout comes from id appBar, another place where the field and id names differ.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiTagActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null the binding no longer holds the views, which is why the fab
    // listeners and onAfter check icon_pai_photo and swiperefreshlayout for null.
    target.pai_topic_detail = null;
    target.tvTitle = null;
    target.ll_view_topic_detail = null;
    target.ll_topic_detail = null;
    target.tip_arrow = null;
    target.tv_view_operate = null;
    target.tv_topic_title = null;
    target.tv_topic_participate_num = null;
    target.topic_image_bg = null;
    target.img_author = null;
    target.tv_participants_num = null;
    target.ll_participants = null;
    target.sdv_head_one = null;
    target.sdv_head_two = null;
    target.sdv_head_thress = null;
    target.sdv_head_four = null;
    target.sdv_head_five = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.rl_share = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.webview = null;
    target.view_webview_top = null;
    target.swiperefreshlayout = null;
    target.top_view = null;
    target.rl_top_doubletap = null;
    target.icon_pai_photo = null;
    target.llChat = null;
    target.ivGroupHead = null;
    target.tvGroupName = null;
    target.tvGroupDesc = null;
    target.ivJoinGroup = null;
    target.tvFill = null;
    target.ivTopicLike = null;
    target.flPaiLike = null;
    target.appBarLayout = null;
  }
}
