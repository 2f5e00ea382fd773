/*
 * Binds the view fields of SystemWebviewActivity from its layout and releases them on unbind. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument constructor, which performs every lookup. The layout carries two parallel toolbars,
 * miniProgram and classify, each with back, title, refresh, delete, share and close controls, and
 * both sets are always bound. unbind clears the target first and then nulls every field, so
 * calling it twice throws.
 */
package com.zallalix.forum.webviewlibrary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.wedgit.custom.BottomReplayComponent;
import com.zallalix.forum.R;

public class SystemWebviewActivity_ViewBinding implements Unbinder {
  public SystemWebviewActivity target;

  @UiThread
  public SystemWebviewActivity_ViewBinding(SystemWebviewActivity target) {
    // The lookups search the window's decor view, so the activity's content view must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemWebviewActivity_ViewBinding(SystemWebviewActivity target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // Several field names differ from their ids: ll_topbar comes from layout_topbar,
    // backRl_miniProgram from ll_share_left and backRl_classify from rl_finish. Keep each pair
    // together when renaming.
    target.ll_topbar = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'll_topbar'", LinearLayout.class);
    target.ll_share_and_close = Utils.findRequiredViewAsType(source, R.id.ll_share_and_close, "field 'll_share_and_close'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.backIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.backiv_miniProgram, "field 'backIv_miniProgram'", ImageView.class);
    target.backIv_classify = Utils.findRequiredViewAsType(source, R.id.backiv_classify, "field 'backIv_classify'", ImageView.class);
    target.title_miniProgram = Utils.findRequiredViewAsType(source, R.id.titletv_miniProgram, "field 'title_miniProgram'", TextView.class);
    target.title_classify = Utils.findRequiredViewAsType(source, R.id.titletv_classify, "field 'title_classify'", TextView.class);
    target.refleshIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.refleshiv_miniProgram, "field 'refleshIv_miniProgram'", ImageView.class);
    target.deleteIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.deleteiv_miniProgram, "field 'deleteIv_miniProgram'", ImageView.class);
    target.shareIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.shareiv_miniProgram, "field 'shareIv_miniProgram'", ImageView.class);
    target.closeIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.closeiv_miniProgram, "field 'closeIv_miniProgram'", ImageView.class);
    target.refleshIv_classify = Utils.findRequiredViewAsType(source, R.id.refleshiv_classify, "field 'refleshIv_classify'", ImageView.class);
    target.deleteIv_classify = Utils.findRequiredViewAsType(source, R.id.deleteiv_classify, "field 'deleteIv_classify'", ImageView.class);
    target.shareIv_classify = Utils.findRequiredViewAsType(source, R.id.shareiv_classify, "field 'shareIv_classify'", ImageView.class);
    target.closeIv_classify = Utils.findRequiredViewAsType(source, R.id.closeiv_classify, "field 'closeIv_classify'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.rel_novideo = Utils.findRequiredViewAsType(source, R.id.rel_novideo, "field 'rel_novideo'", RelativeLayout.class);
    target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
    target.toolbarMiniProgram = Utils.findRequiredViewAsType(source, R.id.toolbar_miniProgram, "field 'toolbarMiniProgram'", Toolbar.class);
    target.bottom_replay_component = Utils.findRequiredViewAsType(source, R.id.bottom_replay_component, "field 'bottom_replay_component'", BottomReplayComponent.class);
    // The view with id ll_share_left must be a RelativeLayout, because the field is typed as one
    // despite the id's prefix.
    target.backRl_miniProgram = Utils.findRequiredViewAsType(source, R.id.ll_share_left, "field 'backRl_miniProgram'", RelativeLayout.class);
    target.backRl_classify = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'backRl_classify'", RelativeLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", RelativeLayout.class);
    target.toolbar_lassify = Utils.findRequiredViewAsType(source, R.id.toolbar_lassify, "field 'toolbar_lassify'", Toolbar.class);
    target.rel_top_refresh = Utils.findRequiredViewAsType(source, R.id.rel_top_refresh, "field 'rel_top_refresh'", RelativeLayout.class);
    // icon_share is bound as a RelativeLayout, unlike the ImageView share buttons.
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
    target.frameFullVideoContent = Utils.findRequiredViewAsType(source, R.id.frame_full_video_content, "field 'frameFullVideoContent'", FrameLayout.class);
    target.imvVideoBack = Utils.findRequiredViewAsType(source, R.id.imv_video_back, "field 'imvVideoBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemWebviewActivity target = this.target;
    // target is cleared before the fields, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and any later access to these
    // fields yields null.
    target.ll_main = null;
    target.ll_topbar = null;
    target.ll_share_and_close = null;
    target.view_line = null;
    target.backIv_miniProgram = null;
    target.backIv_classify = null;
    target.title_miniProgram = null;
    target.title_classify = null;
    target.refleshIv_miniProgram = null;
    target.deleteIv_miniProgram = null;
    target.shareIv_miniProgram = null;
    target.closeIv_miniProgram = null;
    target.refleshIv_classify = null;
    target.deleteIv_classify = null;
    target.shareIv_classify = null;
    target.closeIv_classify = null;
    target.progressbar = null;
    target.rel_root = null;
    target.rel_novideo = null;
    target.frame_full_video = null;
    target.toolbarMiniProgram = null;
    target.bottom_replay_component = null;
    target.backRl_miniProgram = null;
    target.backRl_classify = null;
    target.rlRefresh = null;
    target.toolbar_lassify = null;
    target.rel_top_refresh = null;
    target.icon_share = null;
    target.frameFullVideoContent = null;
    target.imvVideoBack = null;
  }
}
