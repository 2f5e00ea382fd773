/*
 * Holds typed references to the views of the activity_system_webview layout, so callers can use
 * fields instead of repeated id lookups. The path is inflate, then bind, then the constructor:
 * inflate builds the view tree, bind looks up each required child by id, and the constructor only
 * stores what bind found. The lookups run in a fixed order, and the first one that fails stops the
 * binding with an exception that names the missing resource. The root view appears twice, as
 * rootLayout and as relRoot, because bind passes the same object to both.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.wedgit.custom.BottomReplayComponent;
import com.zallalix.forum.R;

/**
 * Each field is final and set once in the constructor, so one binding always points at one
 * inflated tree; a new tree needs a new bind call.
 */
public final class ActivitySystemWebviewBinding implements ViewBinding {
  /**
   * The cast root of the layout, which getRoot and getRootLayout both return.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backivClassify;

  @NonNull
  public final ImageView backivMiniProgram;

  @NonNull
  public final BottomReplayComponent bottomReplayComponent;

  @NonNull
  public final ImageButton closeivClassify;

  @NonNull
  public final ImageView closeivMiniProgram;

  @NonNull
  public final ImageView deleteivClassify;

  @NonNull
  public final ImageView deleteivMiniProgram;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final FrameLayout frameFullVideoContent;

  @NonNull
  public final RelativeLayout iconShare;

  @NonNull
  public final ImageView imvVideoBack;

  @NonNull
  public final LinearLayout layoutTopbar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llShareAndClose;

  @NonNull
  public final RelativeLayout llShareLeft;

  @NonNull
  public final LinearLayout llShareRight;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView refleshivClassify;

  @NonNull
  public final ImageView refleshivMiniProgram;

  @NonNull
  public final RelativeLayout relNovideo;

  /**
   * This is the same object as rootLayout, because bind passes its root cast to both parameters
   * and never looks up a separate child by id for it.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final RelativeLayout relTopRefresh;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final ImageView shareivClassify;

  @NonNull
  public final ImageView shareivMiniProgram;

  @NonNull
  public final TextView titletvClassify;

  @NonNull
  public final TextView titletvMiniProgram;

  @NonNull
  public final Toolbar toolbarLassify;

  @NonNull
  public final Toolbar toolbarMiniProgram;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout webLayout;

  public ActivitySystemWebviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backivClassify, @NonNull ImageView backivMiniProgram,
      @NonNull BottomReplayComponent bottomReplayComponent,
      @NonNull ImageButton closeivClassify, @NonNull ImageView closeivMiniProgram,
      @NonNull ImageView deleteivClassify, @NonNull ImageView deleteivMiniProgram,
      @NonNull FrameLayout frameFullVideo, @NonNull FrameLayout frameFullVideoContent,
      @NonNull RelativeLayout iconShare, @NonNull ImageView imvVideoBack,
      @NonNull LinearLayout layoutTopbar, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llShareAndClose,
      @NonNull RelativeLayout llShareLeft, @NonNull LinearLayout llShareRight,
      @NonNull ProgressBar progressbar, @NonNull ImageView refleshivClassify,
      @NonNull ImageView refleshivMiniProgram, @NonNull RelativeLayout relNovideo,
      @NonNull RelativeLayout relRoot,
      @NonNull RelativeLayout relTopRefresh, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlRefresh, @NonNull ImageView shareivClassify,
      @NonNull ImageView shareivMiniProgram, @NonNull TextView titletvClassify,
      @NonNull TextView titletvMiniProgram, @NonNull Toolbar toolbarLassify,
      @NonNull Toolbar toolbarMiniProgram, @NonNull View viewLine,
      @NonNull FrameLayout webLayout) {
    this.rootLayout = rootLayout;
    this.backivClassify = backivClassify;
    this.backivMiniProgram = backivMiniProgram;
    this.bottomReplayComponent = bottomReplayComponent;
    this.closeivClassify = closeivClassify;
    this.closeivMiniProgram = closeivMiniProgram;
    this.deleteivClassify = deleteivClassify;
    this.deleteivMiniProgram = deleteivMiniProgram;
    this.frameFullVideo = frameFullVideo;
    this.frameFullVideoContent = frameFullVideoContent;
    this.iconShare = iconShare;
    this.imvVideoBack = imvVideoBack;
    this.layoutTopbar = layoutTopbar;
    this.llMain = llMain;
    this.llRight = llRight;
    this.llShareAndClose = llShareAndClose;
    this.llShareLeft = llShareLeft;
    this.llShareRight = llShareRight;
    this.progressbar = progressbar;
    this.refleshivClassify = refleshivClassify;
    this.refleshivMiniProgram = refleshivMiniProgram;
    this.relNovideo = relNovideo;
    this.relRoot = relRoot;
    this.relTopRefresh = relTopRefresh;
    this.rlFinish = rlFinish;
    this.rlRefresh = rlRefresh;
    this.shareivClassify = shareivClassify;
    this.shareivMiniProgram = shareivMiniProgram;
    this.titletvClassify = titletvClassify;
    this.titletvMiniProgram = titletvMiniProgram;
    this.toolbarLassify = toolbarLassify;
    this.toolbarMiniProgram = toolbarMiniProgram;
    this.viewLine = viewLine;
    this.webLayout = webLayout;
  }

  /**
   * Returns the same instance as getRoot, but typed as RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the root required by the ViewBinding interface; an activity would normally pass this
   * to setContentView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent and no attaching, LayoutInflater has no container to build LayoutParams
   * from, so layout_* attributes on the root element are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static ActivitySystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, because inflate with
    // true would return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_system_webview, parent, false);
    // When attachToParent is true, parent must be non-null; with the one-argument overload this
    // branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object refers to views that are already
    // attached in that case.
    return bind(root);
  }

  /**
   * Builds a binding for a tree that is already inflated, such as one made by setContentView with
   * the layout id; rootView must be a RelativeLayout that contains every id looked up below.
   */
  @NonNull
  public static ActivitySystemWebviewBinding bind(@NonNull View rootView) {
    // Leaving the labeled block keeps the id of the first required view that was not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView, so the root's own id is never
      // matched here; the returned type is inferred from the variable, so a view of another class
      // fails with ClassCastException instead of returning null.
      id = R.id.backiv_classify;
      ImageView backivClassify = ViewBindings.findChildViewById(rootView, id);
      if (backivClassify == null) {
        break missingId;
      }

      id = R.id.backiv_miniProgram;
      ImageView backivMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (backivMiniProgram == null) {
        break missingId;
      }

      id = R.id.bottom_replay_component;
      // Must resolve to the custom BottomReplayComponent type. A plain View with this id
      // in the layout would fail the cast here.
      BottomReplayComponent bottomReplayComponent = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayComponent == null) {
        break missingId;
      }

      id = R.id.closeiv_classify;
      ImageButton closeivClassify = ViewBindings.findChildViewById(rootView, id);
      if (closeivClassify == null) {
        break missingId;
      }

      id = R.id.closeiv_miniProgram;
      ImageView closeivMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (closeivMiniProgram == null) {
        break missingId;
      }

      id = R.id.deleteiv_classify;
      ImageView deleteivClassify = ViewBindings.findChildViewById(rootView, id);
      if (deleteivClassify == null) {
        break missingId;
      }

      id = R.id.deleteiv_miniProgram;
      ImageView deleteivMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (deleteivMiniProgram == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.frame_full_video_content;
      FrameLayout frameFullVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (frameFullVideoContent == null) {
        break missingId;
      }

      id = R.id.icon_share;
      RelativeLayout iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.imv_video_back;
      ImageView imvVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (imvVideoBack == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      LinearLayout layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_share_and_close;
      LinearLayout llShareAndClose = ViewBindings.findChildViewById(rootView, id);
      if (llShareAndClose == null) {
        break missingId;
      }

      id = R.id.ll_share_left;
      RelativeLayout llShareLeft = ViewBindings.findChildViewById(rootView, id);
      if (llShareLeft == null) {
        break missingId;
      }

      id = R.id.ll_share_right;
      LinearLayout llShareRight = ViewBindings.findChildViewById(rootView, id);
      if (llShareRight == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.refleshiv_classify;
      ImageView refleshivClassify = ViewBindings.findChildViewById(rootView, id);
      if (refleshivClassify == null) {
        break missingId;
      }

      id = R.id.refleshiv_miniProgram;
      ImageView refleshivMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (refleshivMiniProgram == null) {
        break missingId;
      }

      id = R.id.rel_novideo;
      RelativeLayout relNovideo = ViewBindings.findChildViewById(rootView, id);
      if (relNovideo == null) {
        break missingId;
      }

      // This cast is not guarded by the null checks, so a root of another type throws
      // ClassCastException rather than the missing-view exception. It sits after the rel_novideo
      // lookup, so a missing view earlier in the sequence is reported before the cast runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The lookups from here to web_layout follow the same pattern: a null result ends the block
      // with id still set to the lookup that failed.
      id = R.id.rel_top_refresh;
      RelativeLayout relTopRefresh = ViewBindings.findChildViewById(rootView, id);
      if (relTopRefresh == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.shareiv_classify;
      ImageView shareivClassify = ViewBindings.findChildViewById(rootView, id);
      if (shareivClassify == null) {
        break missingId;
      }

      id = R.id.shareiv_miniProgram;
      ImageView shareivMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (shareivMiniProgram == null) {
        break missingId;
      }

      id = R.id.titletv_classify;
      TextView titletvClassify = ViewBindings.findChildViewById(rootView, id);
      if (titletvClassify == null) {
        break missingId;
      }

      id = R.id.titletv_miniProgram;
      TextView titletvMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (titletvMiniProgram == null) {
        break missingId;
      }

      id = R.id.toolbar_lassify;
      Toolbar toolbarLassify = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLassify == null) {
        break missingId;
      }

      id = R.id.toolbar_miniProgram;
      Toolbar toolbarMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMiniProgram == null) {
        break missingId;
      }

      // Declared as plain View, so this id may sit on any widget class without a cast failure.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // rootLayout is passed twice, once for the root parameter and once in the relRoot position,
      // which is why those two fields hold the same view.
      return new ActivitySystemWebviewBinding(rootLayout, backivClassify,
          backivMiniProgram, bottomReplayComponent, closeivClassify, closeivMiniProgram,
          deleteivClassify, deleteivMiniProgram, frameFullVideo, frameFullVideoContent, iconShare,
          imvVideoBack, layoutTopbar, llMain, llRight, llShareAndClose, llShareLeft, llShareRight,
          progressbar, refleshivClassify, refleshivMiniProgram, relNovideo, rootLayout,
          relTopRefresh, rlFinish,
          rlRefresh, shareivClassify, shareivMiniProgram, titletvClassify, titletvMiniProgram,
          toolbarLassify, toolbarMiniProgram, viewLine, webLayout);
    }
    // Reached only by a break, so id holds the resource that failed. getResourceName gives the
    // full name, so a missing progressbar produces "Missing required view with ID:
    // com.zallalix.forum:id/progressbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a binding
    // with missing fields. Any error here means the layout and this class disagree about which
    // views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
