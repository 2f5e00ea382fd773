/*
 * Keeps typed references to the all-replies screen's twenty-six child views and its
 * CoordinatorLayout root, so the screen can fill the comment header, the pinned bar and the
 * replies list without lookups. inflate loads the layout and hands the root to bind; bind can also
 * take a root that is already inflated. bind resolves each ID in a fixed order, casts each result
 * to its field type, and stops at the first missing view with a NullPointerException naming that
 * ID. The root is stored twice, once as rootView and once as rootAllReply, so both names refer to
 * one view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.wedgit.video.NewUserLevelLayout;

/**
 * Binds a comment's page of replies: the comment at the top (author, follow, text, picture, likes), the bar pinned when it scrolls away, the replies list and the reply bar.
 */
public final class LayoutVideoAllReplyBinding implements ViewBinding {
  /**
   * getRoot returns this reference. rootAllReply holds the same object, so a change made through
   * either name affects the same view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /** The root itself, which the layout names root_all_reply. */
  @NonNull
  public final CoordinatorLayout rootAllReply;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final VariableStateButton followBackground;

  /**
   * The avatar, back button, username and user-level views each come as an Expand field and a Pin
   * field. These are separate views, and nothing in this class keeps them in step: a caller that
   * fills or wires one set leaves the other unchanged.
   */
  @NonNull
  public final ImageView ivAvatarExpandAllReply;

  @NonNull
  public final ImageView ivAvatarPinAllReply;

  @NonNull
  public final ImageView ivBackExpandAllReply;

  @NonNull
  public final ImageView ivBackPinAllReply;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutSayAllReply;

  @NonNull
  public final LinearLayout layoutZanExpandAllReply;

  /**
   * The layout_video_comment_list layout uses the same loading_view ID. Lookups here only search
   * under this root, so the two layouts never resolve each other's view.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * recycler_view is also shared with the comment-list layout. The lookup is scoped to this root,
   * just as for loadingView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootTopPinAllReply;

  @NonNull
  public final ImageView rvImageVideo;

  @NonNull
  public final TextView tvCareAllReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIpLocation;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvReplyHint;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsernameExpand;

  @NonNull
  public final TextView tvUsernamePin;

  @NonNull
  public final NewUserLevelLayout userLevelExpand;

  @NonNull
  public final NewUserLevelLayout userLevelPin;

  /**
   * rootView is passed once and stored in two fields, so 27 arguments fill 28 fields. The argument
   * order must match the constructor call at the end of bind.
   */
  public LayoutVideoAllReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull VariableStateButton followBackground,
      @NonNull ImageView ivAvatarExpandAllReply,
      @NonNull ImageView ivAvatarPinAllReply,
      @NonNull ImageView ivBackExpandAllReply,
      @NonNull ImageView ivBackPinAllReply,
      @NonNull ImageView ivLike,
      @NonNull LinearLayout layoutLike,
      @NonNull LinearLayout layoutSayAllReply,
      @NonNull LinearLayout layoutZanExpandAllReply,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootTopPinAllReply,
      @NonNull ImageView rvImageVideo,
      @NonNull TextView tvCareAllReply,
      @NonNull TextView tvContent,
      @NonNull TextView tvIpLocation,
      @NonNull TextView tvLikeNum,
      @NonNull TextView tvReplyCount,
      @NonNull TextView tvReplyHint,
      @NonNull TextView tvSignature,
      @NonNull TextView tvTime,
      @NonNull TextView tvUsernameExpand,
      @NonNull TextView tvUsernamePin,
      @NonNull NewUserLevelLayout userLevelExpand,
      @NonNull NewUserLevelLayout userLevelPin) {
    this.rootView = rootView;
    this.rootAllReply = rootView;
    this.appBarLayout = appBarLayout;
    this.followBackground = followBackground;
    this.ivAvatarExpandAllReply = ivAvatarExpandAllReply;
    this.ivAvatarPinAllReply = ivAvatarPinAllReply;
    this.ivBackExpandAllReply = ivBackExpandAllReply;
    this.ivBackPinAllReply = ivBackPinAllReply;
    this.ivLike = ivLike;
    this.layoutLike = layoutLike;
    this.layoutSayAllReply = layoutSayAllReply;
    this.layoutZanExpandAllReply = layoutZanExpandAllReply;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rootTopPinAllReply = rootTopPinAllReply;
    this.rvImageVideo = rvImageVideo;
    this.tvCareAllReply = tvCareAllReply;
    this.tvContent = tvContent;
    this.tvIpLocation = tvIpLocation;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyCount = tvReplyCount;
    this.tvReplyHint = tvReplyHint;
    this.tvSignature = tvSignature;
    this.tvTime = tvTime;
    this.tvUsernameExpand = tvUsernameExpand;
    this.tvUsernamePin = tvUsernamePin;
    this.userLevelExpand = userLevelExpand;
    this.userLevelPin = userLevelPin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added with addView when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoAllReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id at the view that was not
    // found.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById is generic and the cast happens at the assignment. If the XML gives this
      // ID a different view class, bind throws ClassCastException here rather than the
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.follow_background;
      VariableStateButton followBackground = ViewBindings.findChildViewById(rootView, id);
      if (followBackground == null) {
        break missingId;
      }

      id = R.id.iv_avatar_expand_all_reply;
      ImageView ivAvatarExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarExpandAllReply == null) {
        break missingId;
      }

      id = R.id.iv_avatar_pin_all_reply;
      ImageView ivAvatarPinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPinAllReply == null) {
        break missingId;
      }

      id = R.id.iv_back_expand_all_reply;
      ImageView ivBackExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivBackExpandAllReply == null) {
        break missingId;
      }

      id = R.id.iv_back_pin_all_reply;
      ImageView ivBackPinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPinAllReply == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_say_all_reply;
      LinearLayout layoutSayAllReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayAllReply == null) {
        break missingId;
      }

      id = R.id.layout_zan_expand_all_reply;
      LinearLayout layoutZanExpandAllReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutZanExpandAllReply == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_top_pin_all_reply;
      RelativeLayout rootTopPinAllReply = ViewBindings.findChildViewById(rootView, id);
      if (rootTopPinAllReply == null) {
        break missingId;
      }

      id = R.id.rv_image_video;
      ImageView rvImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvImageVideo == null) {
        break missingId;
      }

      id = R.id.tv_care_all_reply;
      TextView tvCareAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCareAllReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ip_location;
      TextView tvIpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvIpLocation == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_hint;
      TextView tvReplyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyHint == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username_expand;
      TextView tvUsernameExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameExpand == null) {
        break missingId;
      }

      id = R.id.tv_username_pin;
      TextView tvUsernamePin = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernamePin == null) {
        break missingId;
      }

      id = R.id.user_level_expand;
      NewUserLevelLayout userLevelExpand = ViewBindings.findChildViewById(rootView, id);
      if (userLevelExpand == null) {
        break missingId;
      }

      id = R.id.user_level_pin;
      NewUserLevelLayout userLevelPin = ViewBindings.findChildViewById(rootView, id);
      if (userLevelPin == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, because the cast fails for any other root type. The
      // same object also fills rootAllReply inside the constructor.
      return new LayoutVideoAllReplyBinding((CoordinatorLayout) rootView, appBarLayout, followBackground, ivAvatarExpandAllReply, ivAvatarPinAllReply, ivBackExpandAllReply, ivBackPinAllReply, ivLike, layoutLike, layoutSayAllReply, layoutZanExpandAllReply, loadingView, recyclerView, rootTopPinAllReply, rvImageVideo, tvCareAllReply, tvContent, tvIpLocation, tvLikeNum, tvReplyCount, tvReplyHint, tvSignature, tvTime, tvUsernameExpand, tvUsernamePin, userLevelExpand, userLevelPin);
    }
    // The message carries the resource name of the first ID whose lookup returned null. For
    // example, a missing user_level_pin produces one ending in :id/user_level_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
