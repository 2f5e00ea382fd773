/*
 * Binds the activity_looklive screen to typed fields: a FrameLayout root with a video render view,
 * cover image, seek bar, chat list, barrage and like controls and assorted labels. inflate always
 * inflates detached and then calls bind, which resolves twenty-two children by ID in a fixed order
 * and throws on the first missing one. One child, topRoot, is an included layout: bind locates its
 * root view and hands it to LayoutTopLookliveBinding.bind, so the field holds a nested binding
 * whose own views are reached through it. A binding returned by bind has no null fields.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.VideoLikeView;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ActivityLookliveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView durationTv;

  /**
   * Typed as RTextView and bound from et_looklive, so code using it gets only RTextView's API.
   */
  @NonNull
  public final RTextView editText;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout layoutBarrage;

  @NonNull
  public final VideoLikeView likeView;

  @NonNull
  public final LinearLayout llBefore;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Holds the nested binding for the included layout, not a View; that layout's root and children
   * are reached through LayoutTopLookliveBinding.
   */
  @NonNull
  public final LayoutTopLookliveBinding topRoot;

  @NonNull
  public final RTextView tvBarrageNum;

  @NonNull
  public final TextView tvBulletin;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RTextView tvZanNum;

  @NonNull
  public final ExoRenderView videoView;

  /**
   * Takes the already built topRoot binding rather than its view, so a direct caller must bind the
   * included layout first; no argument is checked here.
   */
  public ActivityLookliveBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView durationTv,
      @NonNull RTextView editText, @NonNull ImageView ivCover, @NonNull ImageView ivGift,
      @NonNull ImageView ivGood, @NonNull ImageView ivShare, @NonNull ImageView ivZan,
      @NonNull LinearLayout layoutBarrage, @NonNull VideoLikeView likeView,
      @NonNull LinearLayout llBefore, @NonNull ProgressBar loading, @NonNull RecyclerView rvChat,
      @NonNull AppCompatSeekBar seekBar, @NonNull LinearLayout topLayout,
      @NonNull LayoutTopLookliveBinding topRoot, @NonNull RTextView tvBarrageNum,
      @NonNull TextView tvBulletin, @NonNull TextView tvCountdownTime, @NonNull TextView tvTip,
      @NonNull RTextView tvZanNum, @NonNull ExoRenderView videoView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.durationTv = durationTv;
    this.editText = editText;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
    this.ivGood = ivGood;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.layoutBarrage = layoutBarrage;
    this.likeView = likeView;
    this.llBefore = llBefore;
    this.loading = loading;
    this.rvChat = rvChat;
    this.seekBar = seekBar;
    this.topLayout = topLayout;
    this.topRoot = topRoot;
    this.tvBarrageNum = tvBarrageNum;
    this.tvBulletin = tvBulletin;
    this.tvCountdownTime = tvCountdownTime;
    this.tvTip = tvTip;
    this.tvZanNum = tvZanNum;
    this.videoView = videoView;
  }

  /**
   * Returns the root typed as FrameLayout; it is the same object as getRoot.
   */
  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root that has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns this layout's own FrameLayout root, which bind
    // then casts. The root is added to parent afterwards only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. The first null ends the block,
      // so later IDs are not checked and each failure reports only one missing view.
      id = R.id.bottomLayout_looklive;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.durationTv_looklive;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.et_looklive;
      RTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_cover_looklive;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gift_looklive;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_good_looklive;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_share_looklive;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan_looklive;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.layout_barrage_looklive;
      LinearLayout layoutBarrage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarrage == null) {
        break missingId;
      }

      id = R.id.likeView_looklive;
      VideoLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.ll_before_looklive;
      LinearLayout llBefore = ViewBindings.findChildViewById(rootView, id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.loading_looklive;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_chat_looklive;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.seek_looklive;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.topLayout_looklive;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topRoot_looklive;
      // Typed as a plain View because only the included layout's root is needed here; the nested
      // bind on the next step resolves its contents.
      View topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested layout is bound even if a later ID such
      // as tv_tip_looklive is missing and the whole call then throws.
      LayoutTopLookliveBinding binding_topRoot = LayoutTopLookliveBinding.bind(topRoot);

      id = R.id.tv_barragenum_looklive;
      RTextView tvBarrageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrageNum == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_looklive;
      TextView tvBulletin = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletin == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time_looklive;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_looklive;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_zannum_looklive;
      RTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      // The last lookup; if it fails, every earlier view has already been found and the message
      // names videoView_looklive.
      id = R.id.videoView_looklive;
      ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException even when every child exists.
      return new ActivityLookliveBinding((FrameLayout) rootView, bottomLayout, durationTv,
          editText, ivCover, ivGift, ivGood, ivShare, ivZan, layoutBarrage, likeView, llBefore,
          loading, rvChat, seekBar, topLayout, binding_topRoot, tvBarrageNum, tvBulletin,
          tvCountdownTime, tvTip, tvZanNum, videoView);
    }
    // getResourceName turns the ID left in id into a package:type/entry name, which is appended to
    // the message. For example, a missing seek bar gives a name ending in id/seek_looklive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
