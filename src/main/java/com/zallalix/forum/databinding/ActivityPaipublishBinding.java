/*
 * Gathers the views of the activity_paipublish layout into one object with typed final fields,
 * mixing platform widgets with the project's own view classes. inflate builds the tree and hands
 * its root to bind, or a caller passes an existing root to bind directly. bind searches the root's
 * descendants for every required ID in a fixed order and stops at the first one missing. It either
 * returns a binding in which no field is null or throws NullPointerException naming that ID.
 * Fields are final and assigned once, so the binding always reflects the tree it was built from.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.DeclarationBarView;
import com.zallalix.forum.wedgit.HandleScrollPasteEditText;
import com.zallalix.forum.wedgit.MyScrollView;
import com.zallalix.forum.wedgit.topicview.TopicView;
import com.cyrofen.base.wedgit.JsReplyProgressBar;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;

public final class ActivityPaipublishBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout. getRoot and getRootLayout both return this
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Declared and looked up as a TextView. The view under R.id.btn_publish must therefore be a
   * TextView or subclass, or bind fails with ClassCastException when assigning it.
   */
  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final DeclarationBarView declarationBarView;

  @NonNull
  public final ChatExpressionView emojiViewpager;

  @NonNull
  public final ImageView imvAi;

  @NonNull
  public final ImageView imvAt;

  @NonNull
  public final ImageView imvBottomTopic;

  @NonNull
  public final ImageView imvDelAddress;

  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final ImageView imvHideKeyboard;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGoToAdvance;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llAt;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomTopic;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llHideKeyboard;

  /**
   * Not found by ID. bind fills it with the root view itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final HandleScrollPasteEditText paiPublishEtInput;

  @NonNull
  public final RecyclerView photoGridview;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ImageView sdvVideoCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopicView topicView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHotTopic;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * Arguments are matched by position to the call in bind. Many share a type (ImageView,
   * LinearLayout, TextView), so swapping two of them here or at the call still compiles but stores
   * the wrong view in a field. The constructor checks nothing itself.
   */
  public ActivityPaipublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull TextView btnPublish, @NonNull DeclarationBarView declarationBarView,
      @NonNull ChatExpressionView emojiViewpager, @NonNull ImageView imvAi,
      @NonNull ImageView imvAt, @NonNull ImageView imvBottomTopic,
      @NonNull ImageView imvDelAddress, @NonNull ImageView imvFace,
      @NonNull ImageView imvHideKeyboard, @NonNull ImageView imvPlay, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGoToAdvance, @NonNull LinearLayout llAi, @NonNull LinearLayout llAt,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomTopic,
      @NonNull LinearLayout llFace, @NonNull LinearLayout llHideKeyboard,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout llTopic,
      @NonNull HandleScrollPasteEditText paiPublishEtInput, @NonNull RecyclerView photoGridview,
      @NonNull JsReplyProgressBar progressBar, @NonNull RelativeLayout rlTips,
      @NonNull RelativeLayout rlVideo, @NonNull MyScrollView scrollView,
      @NonNull ImageView sdvVideoCover, @NonNull Toolbar toolbar, @NonNull TopicView topicView,
      @NonNull TextView tvAddress, @NonNull TextView tvHotTopic, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.declarationBarView = declarationBarView;
    this.emojiViewpager = emojiViewpager;
    this.imvAi = imvAi;
    this.imvAt = imvAt;
    this.imvBottomTopic = imvBottomTopic;
    this.imvDelAddress = imvDelAddress;
    this.imvFace = imvFace;
    this.imvHideKeyboard = imvHideKeyboard;
    this.imvPlay = imvPlay;
    this.ivArrow = ivArrow;
    this.ivGoToAdvance = ivGoToAdvance;
    this.llAi = llAi;
    this.llAt = llAt;
    this.llBottom = llBottom;
    this.llBottomTopic = llBottomTopic;
    this.llFace = llFace;
    this.llHideKeyboard = llHideKeyboard;
    this.containerLayout = containerLayout;
    this.llTopic = llTopic;
    this.paiPublishEtInput = paiPublishEtInput;
    this.photoGridview = photoGridview;
    this.progressBar = progressBar;
    this.rlTips = rlTips;
    this.rlVideo = rlVideo;
    this.scrollView = scrollView;
    this.sdvVideoCover = sdvVideoCover;
    this.toolbar = toolbar;
    this.topicView = topicView;
    this.tvAddress = tvAddress;
    this.tvHotTopic = tvHotTopic;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent and is not attached
   * anywhere, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching is done afterwards with addView, so
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paipublish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind validates it. If a required view is missing,
    // the exception is thrown with the root left attached.
    return bind(root);
  }

  /**
   * Each field is filled by a search of rootView's descendants. The first null result stops the
   * search, so views later in the order are not examined once one is missing.
   */
  @NonNull
  public static ActivityPaipublishBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so a break leaves id holding the ID that was not
    // found. For example, if R.id.scrollView is absent, the lookups through rl_video succeed, id
    // is set to R.id.scrollView, the break skips toolbar and everything after it, and the message
    // names scrollView.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.declarationBarView;
      DeclarationBarView declarationBarView = ViewBindings.findChildViewById(rootView, id);
      if (declarationBarView == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ChatExpressionView emojiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.imv_ai;
      ImageView imvAi = ViewBindings.findChildViewById(rootView, id);
      if (imvAi == null) {
        break missingId;
      }

      id = R.id.imv_at;
      ImageView imvAt = ViewBindings.findChildViewById(rootView, id);
      if (imvAt == null) {
        break missingId;
      }

      id = R.id.imv_bottom_topic;
      ImageView imvBottomTopic = ViewBindings.findChildViewById(rootView, id);
      if (imvBottomTopic == null) {
        break missingId;
      }

      id = R.id.imv_del_address;
      ImageView imvDelAddress = ViewBindings.findChildViewById(rootView, id);
      if (imvDelAddress == null) {
        break missingId;
      }

      id = R.id.imv_face;
      ImageView imvFace = ViewBindings.findChildViewById(rootView, id);
      if (imvFace == null) {
        break missingId;
      }

      id = R.id.imv_hide_keyboard;
      ImageView imvHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imvHideKeyboard == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_go_to_advance;
      ImageView ivGoToAdvance = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToAdvance == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ll_at;
      LinearLayout llAt = ViewBindings.findChildViewById(rootView, id);
      if (llAt == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_topic;
      LinearLayout llBottomTopic = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTopic == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = ViewBindings.findChildViewById(rootView, id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_hide_keyboard;
      LinearLayout llHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llHideKeyboard == null) {
        break missingId;
      }

      // The root is cast at this point, after the earlier lookups. A missing ID among those is
      // reported as NullPointerException first, and a root that is not a LinearLayout then fails
      // here with ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.pai_publish_et_input;
      HandleScrollPasteEditText paiPublishEtInput = ViewBindings.findChildViewById(rootView, id);
      if (paiPublishEtInput == null) {
        break missingId;
      }

      id = R.id.photo_gridview;
      RecyclerView photoGridview = ViewBindings.findChildViewById(rootView, id);
      if (photoGridview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      ImageView sdvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicView;
      TopicView topicView = ViewBindings.findChildViewById(rootView, id);
      if (topicView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic;
      TextView tvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again here, so rootView
      // and containerLayout hold the same object.
      return new ActivityPaipublishBinding((LinearLayout) rootView, btnBack, btnPublish,
          declarationBarView, emojiViewpager, imvAi, imvAt, imvBottomTopic, imvDelAddress, imvFace,
          imvHideKeyboard, imvPlay, ivArrow, ivGoToAdvance, llAi, llAt, llBottom, llBottomTopic,
          llFace, llHideKeyboard, containerLayout, llTopic, paiPublishEtInput, photoGridview,
          progressBar, rlTips, rlVideo, scrollView, sdvVideoCover, toolbar, topicView, tvAddress,
          tvHotTopic, tvTips, tvTitle, tvTopic);
    }
    // Reached only through a break. getResourceName maps the remembered integer ID to its
    // package:type/entry name, and the result is thrown as a NullPointerException rather than a
    // resource exception, so callers that catch failures must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
