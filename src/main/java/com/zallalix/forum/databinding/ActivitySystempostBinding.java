/*
 * Gives typed access to the views of the activity_systempost layout, so callers can use them
 * without doing their own lookups. Control runs from inflate to bind to the constructor. inflate
 * builds the view tree from the layout and optionally attaches it to a parent. bind then finds
 * each required child view by ID, casts it to its widget type, and stops on the first one that is
 * absent. The constructor stores the results in final fields, so a binding never changes after it
 * is built. getRoot and getRootLayout both return the root LinearLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PostAwardTip;
import com.zallalix.forum.wedgit.PostBottomRedPacket;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.qfui.rlayout.RLinearLayout;

/**
 * Each field holds one view from a single inflated tree. The fields are final and set only in the
 * constructor, so the binding stays valid only as long as that view tree is in use.
 */
public final class ActivitySystempostBinding implements ViewBinding {
  /**
   * This is the root of the tree and is returned by both getRoot and getRootLayout. When the
   * binding comes from bind, it is the same object as rootContainer.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CircleTaskProgress circleTaskProgress;

  @NonNull
  public final View cover;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final RelativeLayout flPosterLoading;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final FrameLayout frameFullVideoContent;

  @NonNull
  public final RelativeLayout iconShare;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvComment;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvSayPost;

  @NonNull
  public final ImageView imvShareNew;

  @NonNull
  public final ImageView imvVideoBack;

  @NonNull
  public final LinearLayout linPoiDetailBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNovideo;

  @NonNull
  public final LinearLayout llRightWidget;

  @NonNull
  public final RLinearLayout llSayPost;

  @NonNull
  public final ImageView paiImageShare;

  @NonNull
  public final ProgressBar pbPoster;

  @NonNull
  public final PostBottomRedPacket postBottomRedPacket;

  @NonNull
  public final RelativeLayout postComment;

  @NonNull
  public final RelativeLayout postShare;

  @NonNull
  public final TextView postShareNum;

  @NonNull
  public final TextView postZanNum;

  @NonNull
  public final PostAwardTip praiseTip;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This view is not looked up by ID. bind casts the root itself to LinearLayout, so this
   * reference and rootLayout point to the same view.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlForumDetailLike;

  @NonNull
  public final PostAwardTip shareTip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSayPost;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout webLayout;

  public ActivitySystempostBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleTaskProgress circleTaskProgress, @NonNull View cover,
      @NonNull FrameLayout flAll, @NonNull RelativeLayout flPosterLoading,
      @NonNull FrameLayout frameFullVideo, @NonNull FrameLayout frameFullVideoContent,
      @NonNull RelativeLayout iconShare, @NonNull ImageView imvCollect,
      @NonNull ImageView imvComment, @NonNull ImageView imvLike, @NonNull ImageView imvRedPacket,
      @NonNull ImageView imvSayPost, @NonNull ImageView imvShareNew,
      @NonNull ImageView imvVideoBack, @NonNull LinearLayout linPoiDetailBottom,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNovideo,
      @NonNull LinearLayout llRightWidget, @NonNull RLinearLayout llSayPost,
      @NonNull ImageView paiImageShare, @NonNull ProgressBar pbPoster,
      @NonNull PostBottomRedPacket postBottomRedPacket, @NonNull RelativeLayout postComment,
      @NonNull RelativeLayout postShare, @NonNull TextView postShareNum,
      @NonNull TextView postZanNum, @NonNull PostAwardTip praiseTip, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlForumDetailLike,
      @NonNull PostAwardTip shareTip, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvPage, @NonNull TextView tvReplyNum,
      @NonNull TextView tvSayPost, @NonNull View viewLine, @NonNull FrameLayout webLayout) {
    this.rootLayout = rootLayout;
    this.circleTaskProgress = circleTaskProgress;
    this.cover = cover;
    this.flAll = flAll;
    this.flPosterLoading = flPosterLoading;
    this.frameFullVideo = frameFullVideo;
    this.frameFullVideoContent = frameFullVideoContent;
    this.iconShare = iconShare;
    this.imvCollect = imvCollect;
    this.imvComment = imvComment;
    this.imvLike = imvLike;
    this.imvRedPacket = imvRedPacket;
    this.imvSayPost = imvSayPost;
    this.imvShareNew = imvShareNew;
    this.imvVideoBack = imvVideoBack;
    this.linPoiDetailBottom = linPoiDetailBottom;
    this.llBottom = llBottom;
    this.llNovideo = llNovideo;
    this.llRightWidget = llRightWidget;
    this.llSayPost = llSayPost;
    this.paiImageShare = paiImageShare;
    this.pbPoster = pbPoster;
    this.postBottomRedPacket = postBottomRedPacket;
    this.postComment = postComment;
    this.postShare = postShare;
    this.postShareNum = postShareNum;
    this.postZanNum = postZanNum;
    this.praiseTip = praiseTip;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.rlCollect = rlCollect;
    this.rlFinish = rlFinish;
    this.rlForumDetailLike = rlForumDetailLike;
    this.shareTip = shareTip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvPage = tvPage;
    this.tvReplyNum = tvReplyNum;
    this.tvSayPost = tvSayPost;
    this.viewLine = viewLine;
    this.webLayout = webLayout;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers can use it without a
   * cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivitySystempostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static ActivitySystempostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it. Attaching is then done at most once, in the step below.
    View root = inflater.inflate(R.layout.activity_systempost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is missing from the freshly inflated layout.
    return bind(root);
  }

  /**
   * Finds every required view under rootView, in a fixed order, and builds the binding from them.
   * The first view that is not found ends the search, and the method throws a NullPointerException
   * naming that view's resource. A view that has the right ID but a different type causes a
   * ClassCastException at the cast instead.
   */
  @NonNull
  public static ActivitySystempostBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and skips the return, so control falls through to the
    // error report after the block. The block can exit only by returning a binding or by taking
    // that path.
    missingId: {
      // As an example, if circle_task_progress is absent, id still holds this ID when the break
      // runs, and the thrown message names circle_task_progress.
      id = R.id.circle_task_progress;
      CircleTaskProgress circleTaskProgress =
          (CircleTaskProgress) ViewBindings.findChildViewById(rootView, id);
      if (circleTaskProgress == null) {
        break missingId;
      }

      id = R.id.cover;
      // cover and, further down, view_line are kept as plain Views, so their lookups need no cast.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fl_all;
      FrameLayout flAll = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.fl_poster_loading;
      RelativeLayout flPosterLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPosterLoading == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.frame_full_video_content;
      FrameLayout frameFullVideoContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameFullVideoContent == null) {
        break missingId;
      }

      id = R.id.icon_share;
      RelativeLayout iconShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_comment;
      ImageView imvComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvComment == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.imv_say_post;
      ImageView imvSayPost = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvSayPost == null) {
        break missingId;
      }

      id = R.id.imv_share_new;
      ImageView imvShareNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvShareNew == null) {
        break missingId;
      }

      id = R.id.imv_video_back;
      ImageView imvVideoBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvVideoBack == null) {
        break missingId;
      }

      id = R.id.lin_poi_detail_bottom;
      LinearLayout linPoiDetailBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linPoiDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_novideo;
      LinearLayout llNovideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNovideo == null) {
        break missingId;
      }

      id = R.id.ll_right_widget;
      LinearLayout llRightWidget = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRightWidget == null) {
        break missingId;
      }

      id = R.id.ll_say_post;
      // The cast requires the view with this ID to be an RLinearLayout, not just any LinearLayout.
      RLinearLayout llSayPost = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSayPost == null) {
        break missingId;
      }

      id = R.id.pai_image_share;
      ImageView paiImageShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paiImageShare == null) {
        break missingId;
      }

      id = R.id.pb_poster;
      ProgressBar pbPoster = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbPoster == null) {
        break missingId;
      }

      id = R.id.post_bottom_redPacket;
      PostBottomRedPacket postBottomRedPacket =
          (PostBottomRedPacket) ViewBindings.findChildViewById(rootView, id);
      if (postBottomRedPacket == null) {
        break missingId;
      }

      id = R.id.post_comment;
      RelativeLayout postComment = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.post_share;
      RelativeLayout postShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.post_share_num;
      TextView postShareNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postShareNum == null) {
        break missingId;
      }

      id = R.id.post_zan_num;
      TextView postZanNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postZanNum == null) {
        break missingId;
      }

      id = R.id.praise_tip;
      PostAwardTip praiseTip = (PostAwardTip) ViewBindings.findChildViewById(rootView, id);
      if (praiseTip == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No ID is set and no null check is done here, because the value is the root itself. If the
      // root is not a LinearLayout, this cast throws a ClassCastException. Nothing before or after
      // this line depends on it, so its place among the lookups does not matter.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_collect;
      RelativeLayout rlCollect = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_forum_detail_like;
      RelativeLayout rlForumDetailLike =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlForumDetailLike == null) {
        break missingId;
      }

      id = R.id.share_tip;
      PostAwardTip shareTip = (PostAwardTip) ViewBindings.findChildViewById(rootView, id);
      if (shareTip == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_say_post;
      TextView tvSayPost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSayPost == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootLayout and once as rootContainer. The
      // remaining arguments follow the constructor's parameter order, which must match field for
      // field.
      return new ActivitySystempostBinding(rootContainer, circleTaskProgress, cover,
          flAll, flPosterLoading, frameFullVideo, frameFullVideoContent, iconShare, imvCollect,
          imvComment, imvLike, imvRedPacket, imvSayPost, imvShareNew, imvVideoBack,
          linPoiDetailBottom, llBottom, llNovideo, llRightWidget, llSayPost, paiImageShare, pbPoster,
          postBottomRedPacket, postComment, postShare, postShareNum, postZanNum, praiseTip,
          progressBar, rootContainer, rlCollect, rlFinish, rlForumDetailLike, shareTip,
          swipeRefreshLayout, toolBar, tvPage, tvReplyNum, tvSayPost, viewLine, webLayout);
    }
    // This line runs only after a break, so id is the ID of the lookup that failed.
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Any others are found one at a time
    // on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
