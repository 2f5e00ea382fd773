/*
 * Builds a typed holder for the chat screen layout: inflate turns R.layout.activity_chat into a
 * view tree and hands its root to bind, which looks up each required child by resource id and
 * passes them all to the constructor in one call. The root must be a LinearLayout, and it is
 * stored twice, as rootLayout and as containerLayout. Lookups run in a fixed order and stop at the
 * first id that finds no view, so binding either returns every view or throws a
 * NullPointerException naming that id. The holder keeps no state beyond its final view references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.GuidePushLine;
import com.zallalix.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RFrameLayout;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

/**
 * Every field is final and assigned once, so a binding always reflects the tree it was bound to,
 * and re-inflating the layout means creating a new binding.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The root of the bound tree; getRoot and getRootLayout both return this same reference.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView btnMoreDetail;

  /**
   * Set by bind to the root view itself, not to a looked-up child, so it is the same object as
   * rootLayout and any change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RFrameLayout flUserGuide;

  @NonNull
  public final GuidePushLine guidePushLine;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivUnreadMsg;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChatTop;

  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final KeyBoardChangeRelativeLayout llKeyboard;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopTips;

  @NonNull
  public final LinearLayout llUnreadMsg;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final RelativeLayout recordingContainer;

  @NonNull
  public final TextView recordingHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RRelativeLayout rlTopTipsMeet;

  @NonNull
  public final RRelativeLayout rlTopTipsProtect;

  @NonNull
  public final RecyclerView rlvRecommendKey;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvBlacked;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoBlack;

  @NonNull
  public final TextView tvNoFollow;

  @NonNull
  public final TextView tvProtectHint;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvUnreadMsg;

  @NonNull
  public final ChatExpressionView vPager;

  /**
   * Stores each argument in the field of the same name, with rootView going to rootLayout; bind
   * passes the root as both rootView and containerLayout. Many parameters share a type, so a
   * swapped argument in bind's call would still compile but would wire the wrong view to a field.
   */
  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMoreDetail,
      @NonNull LinearLayout containerLayout, @NonNull RFrameLayout flUserGuide,
      @NonNull GuidePushLine guidePushLine, @NonNull ImageView imvFinish,
      @NonNull ImageView ivGuideClose, @NonNull ImageView ivHorn, @NonNull ImageView ivUnreadMsg,
      @NonNull LinearLayout llBlack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChatTop, @NonNull LinearLayout llFaceContainer,
      @NonNull LinearLayout llFollow, @NonNull KeyBoardChangeRelativeLayout llKeyboard,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopTips, @NonNull LinearLayout llUnreadMsg,
      @NonNull ImageView micImage, @NonNull LinearLayout more,
      @NonNull RelativeLayout recordingContainer, @NonNull TextView recordingHint,
      @NonNull RecyclerView recyclerView, @NonNull RRelativeLayout rlTopTipsMeet,
      @NonNull RRelativeLayout rlTopTipsProtect, @NonNull RecyclerView rlvRecommendKey,
      @NonNull RecyclerView rvContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvBakName, @NonNull TextView tvBlacked,
      @NonNull TextView tvFollowed, @NonNull TextView tvGroupNumber, @NonNull TextView tvGuide,
      @NonNull TextView tvName, @NonNull TextView tvNoBlack, @NonNull TextView tvNoFollow,
      @NonNull TextView tvProtectHint, @NonNull TextView tvRecordText,
      @NonNull TextView tvUnreadMsg, @NonNull ChatExpressionView vPager) {
    this.rootLayout = rootView;
    this.btnMoreDetail = btnMoreDetail;
    this.containerLayout = containerLayout;
    this.flUserGuide = flUserGuide;
    this.guidePushLine = guidePushLine;
    this.imvFinish = imvFinish;
    this.ivGuideClose = ivGuideClose;
    this.ivHorn = ivHorn;
    this.ivUnreadMsg = ivUnreadMsg;
    this.llBlack = llBlack;
    this.llBottom = llBottom;
    this.llChatTop = llChatTop;
    this.llFaceContainer = llFaceContainer;
    this.llFollow = llFollow;
    this.llKeyboard = llKeyboard;
    this.llRecommend = llRecommend;
    this.llTop = llTop;
    this.llTopTips = llTopTips;
    this.llUnreadMsg = llUnreadMsg;
    this.micImage = micImage;
    this.more = more;
    this.recordingContainer = recordingContainer;
    this.recordingHint = recordingHint;
    this.recyclerView = recyclerView;
    this.rlTopTipsMeet = rlTopTipsMeet;
    this.rlTopTipsProtect = rlTopTipsProtect;
    this.rlvRecommendKey = rlvRecommendKey;
    this.rvContainer = rvContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvBakName = tvBakName;
    this.tvBlacked = tvBlacked;
    this.tvFollowed = tvFollowed;
    this.tvGroupNumber = tvGroupNumber;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvNoBlack = tvNoBlack;
    this.tvNoFollow = tvNoFollow;
    this.tvProtectHint = tvProtectHint;
    this.tvRecordText = tvRecordText;
    this.tvUnreadMsg = tvUnreadMsg;
    this.vPager = vPager;
  }

  /**
   * Returns the root typed as LinearLayout, which spares callers the cast they would need after
   * getRoot.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Satisfies ViewBinding with the same root object, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add it to the screen itself, for example through setContentView.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent, while the parent still supplies the root's layout params. For example,
    // inflate(inflater, container, true) inflates a detached root, and the next step adds it to
    // container.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the failed lookup; control cannot fall off the
    // end because the block ends in a return.
    missingId: {
      id = R.id.btn_more_detail;
      ImageView btnMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetail == null) {
        break missingId;
      }

      // This cast runs right after btn_more_detail is checked and before any later lookup, so a
      // root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.fl_user_guide;
      RFrameLayout flUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (flUserGuide == null) {
        break missingId;
      }

      id = R.id.guide_push_line;
      GuidePushLine guidePushLine = ViewBindings.findChildViewById(rootView, id);
      if (guidePushLine == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = ViewBindings.findChildViewById(rootView, id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.iv_guide_close;
      ImageView ivGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_unread_msg;
      ImageView ivUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadMsg == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_chat_top;
      LinearLayout llChatTop = ViewBindings.findChildViewById(rootView, id);
      if (llChatTop == null) {
        break missingId;
      }

      id = R.id.ll_face_container;
      LinearLayout llFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFaceContainer == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      KeyBoardChangeRelativeLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_tips;
      LinearLayout llTopTips = ViewBindings.findChildViewById(rootView, id);
      if (llTopTips == null) {
        break missingId;
      }

      id = R.id.ll_unread_msg;
      LinearLayout llUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadMsg == null) {
        break missingId;
      }

      id = R.id.mic_image;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recording_container;
      RelativeLayout recordingContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordingContainer == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      TextView recordingHint = ViewBindings.findChildViewById(rootView, id);
      if (recordingHint == null) {
        break missingId;
      }

      // This id is spelled in camel case, R.id.recyclerView, unlike most ids in this method, so
      // the layout must keep that exact spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top_tips_meet;
      RRelativeLayout rlTopTipsMeet = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTipsMeet == null) {
        break missingId;
      }

      id = R.id.rl_top_tips_protect;
      RRelativeLayout rlTopTipsProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTipsProtect == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_key;
      RecyclerView rlvRecommendKey = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommendKey == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // The resource id is swiperefreshlayout in one lowercase word while the field is
      // swipeRefreshLayout, so a search for one spelling will not find the other.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = ViewBindings.findChildViewById(rootView, id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_blacked;
      TextView tvBlacked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacked == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_group_number;
      TextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_black;
      TextView tvNoBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBlack == null) {
        break missingId;
      }

      id = R.id.tv_no_follow;
      TextView tvNoFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFollow == null) {
        break missingId;
      }

      id = R.id.tv_protect_hint;
      TextView tvProtectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectHint == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg;
      TextView tvUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsg == null) {
        break missingId;
      }

      // vPager is the last lookup, so its absence is reported only when every earlier view was
      // found.
      id = R.id.vPager;
      ChatExpressionView vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // The same rootView is passed twice, once cast as the root and once as the already-cast
      // containerLayout.
      return new ActivityChatBinding((LinearLayout) rootView, btnMoreDetail, containerLayout,
          flUserGuide, guidePushLine, imvFinish, ivGuideClose, ivHorn, ivUnreadMsg, llBlack,
          llBottom, llChatTop, llFaceContainer, llFollow, llKeyboard, llRecommend, llTop, llTopTips,
          llUnreadMsg, micImage, more, recordingContainer, recordingHint, recyclerView,
          rlTopTipsMeet, rlTopTipsProtect, rlvRecommendKey, rvContainer, swipeRefreshLayout,
          toolBar, tvBakName, tvBlacked, tvFollowed, tvGroupNumber, tvGuide, tvName, tvNoBlack,
          tvNoFollow, tvProtectHint, tvRecordText, tvUnreadMsg, vPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/name, which makes the message readable. For example, if
    // ll_keyboard is absent, every lookup up to ll_follow succeeds, id equals R.id.ll_keyboard,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found so far are discarded, so the caller gets only this exception and never a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
