/*
 * Inflates or binds the wedgit_video_play layout and collects typed references to its
 * RelativeLayout root and many descendants: progress bars, a seek bar, image views, text views,
 * linear and relative layouts and an ExoRenderView from the base widget package. inflate always
 * creates the tree and passes it to bind, which may also be called on a tree inflated elsewhere.
 * bind looks every id up in a fixed order inside a labeled block and constructs the object only
 * after all lookups succeed, so each public field is non-null for the life of the instance. root
 * and rootRelative refer to the same view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

public final class WedgitVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * bind looks this id up first, so a layout lacking bottom_progress is reported before any other
   * missing id.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareLand;

  @NonNull
  public final ImageView landVideoFullscreen;

  @NonNull
  public final LinearLayout llLandTop;

  @NonNull
  public final LinearLayout llTopTryWatch;

  @NonNull
  public final LinearLayout llTryWatchAgain;

  @NonNull
  public final LinearLayout llWaitTryWatch;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RelativeLayout rlAfterTryWatch;

  @NonNull
  public final RelativeLayout rlHasTitleTop;

  @NonNull
  public final RelativeLayout rlLand;

  /**
   * Not a lookup result: bind casts rootView into this field, so it is the same object as root and
   * changes through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  /**
   * Typed as LinearLayout; the view under rl_seek_video_fullscreen must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSeekVideoFullscreen;

  /**
   * A plain SeekBar under seek_video_fullscreen would fail the same typed assignment in bind,
   * since the field expects the androidx AppCompatSeekBar.
   */
  @NonNull
  public final AppCompatSeekBar seekVideoFullscreen;

  @NonNull
  public final TextView tvBuyRead;

  @NonNull
  public final TextView tvBuyReadLand;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTimeUseLand;

  @NonNull
  public final TextView tvTitleLand;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvWatchTime;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoCoverGaoshi;

  /**
   * ExoRenderView comes from the base widget package; bind finds it like any other descendant,
   * with no setup here.
   */
  @NonNull
  public final ExoRenderView videoView;

  @NonNull
  public final ImageView viewZheZao;

  public WedgitVideoPlayBinding(@NonNull RelativeLayout root,
      @NonNull ProgressBar bottomProgress, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackLand, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareLand, @NonNull ImageView landVideoFullscreen,
      @NonNull LinearLayout llLandTop, @NonNull LinearLayout llTopTryWatch,
      @NonNull LinearLayout llTryWatchAgain, @NonNull LinearLayout llWaitTryWatch,
      @NonNull ProgressBar progressView, @NonNull RelativeLayout rlAfterTryWatch,
      @NonNull RelativeLayout rlHasTitleTop, @NonNull RelativeLayout rlLand,
      @NonNull RelativeLayout rootRelative, @NonNull LinearLayout rlSeekVideoFullscreen,
      @NonNull AppCompatSeekBar seekVideoFullscreen, @NonNull TextView tvBuyRead,
      @NonNull TextView tvBuyReadLand, @NonNull TextView tvHasBuy, @NonNull TextView tvPay,
      @NonNull TextView tvTimeTotal, @NonNull TextView tvTimeUseLand,
      @NonNull TextView tvTitleLand, @NonNull TextView tvTopTitle, @NonNull TextView tvWatchTime,
      @NonNull ImageView videoCover, @NonNull ImageView videoCoverGaoshi,
      @NonNull ExoRenderView videoView, @NonNull ImageView viewZheZao) {
    this.root = root;
    this.bottomProgress = bottomProgress;
    this.ivBack = ivBack;
    this.ivBackLand = ivBackLand;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivShareLand = ivShareLand;
    this.landVideoFullscreen = landVideoFullscreen;
    this.llLandTop = llLandTop;
    this.llTopTryWatch = llTopTryWatch;
    this.llTryWatchAgain = llTryWatchAgain;
    this.llWaitTryWatch = llWaitTryWatch;
    this.progressView = progressView;
    this.rlAfterTryWatch = rlAfterTryWatch;
    this.rlHasTitleTop = rlHasTitleTop;
    this.rlLand = rlLand;
    this.rootRelative = rootRelative;
    this.rlSeekVideoFullscreen = rlSeekVideoFullscreen;
    this.seekVideoFullscreen = seekVideoFullscreen;
    this.tvBuyRead = tvBuyRead;
    this.tvBuyReadLand = tvBuyReadLand;
    this.tvHasBuy = tvHasBuy;
    this.tvPay = tvPay;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTimeUseLand = tvTimeUseLand;
    this.tvTitleLand = tvTitleLand;
    this.tvTopTitle = tvTopTitle;
    this.tvWatchTime = tvWatchTime;
    this.videoCover = videoCover;
    this.videoCoverGaoshi = videoCoverGaoshi;
    this.videoView = videoView;
    this.viewZheZao = viewZheZao;
  }

  /**
   * Same object as getRoot returns, typed as RelativeLayout to spare callers a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WedgitVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_width and layout_height are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WedgitVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, with the parent only
    // supplying layout params. When attachToParent is true, parent must be non-null, otherwise
    // addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.wedgit_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WedgitVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // The labeled block gives one exit for every failed lookup: break leaves id at the failing
    // view's id, while the success path returns from inside and never reaches the throw.
    missingId: {
      id = R.id.bottom_progress;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no match exists, which triggers the break.
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_land;
      ImageView ivBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLand == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_land;
      ImageView ivShareLand = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLand == null) {
        break missingId;
      }

      id = R.id.land_video_fullscreen;
      ImageView landVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (landVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_land_top;
      LinearLayout llLandTop = ViewBindings.findChildViewById(rootView, id);
      if (llLandTop == null) {
        break missingId;
      }

      id = R.id.ll_top_try_watch;
      LinearLayout llTopTryWatch = ViewBindings.findChildViewById(rootView, id);
      if (llTopTryWatch == null) {
        break missingId;
      }

      id = R.id.ll_try_watch_again;
      LinearLayout llTryWatchAgain = ViewBindings.findChildViewById(rootView, id);
      if (llTryWatchAgain == null) {
        break missingId;
      }

      // Worked case: if every view through ll_try_watch_again is found but ll_wait_try_watch is
      // missing, id holds R.id.ll_wait_try_watch when break runs, progress_view and later ids are
      // never looked up, and the message names that id.
      id = R.id.ll_wait_try_watch;
      LinearLayout llWaitTryWatch = ViewBindings.findChildViewById(rootView, id);
      if (llWaitTryWatch == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_after_try_watch;
      RelativeLayout rlAfterTryWatch = ViewBindings.findChildViewById(rootView, id);
      if (rlAfterTryWatch == null) {
        break missingId;
      }

      id = R.id.rl_has_title_top;
      RelativeLayout rlHasTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlHasTitleTop == null) {
        break missingId;
      }

      id = R.id.rl_land;
      RelativeLayout rlLand = ViewBindings.findChildViewById(rootView, id);
      if (rlLand == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookups only look beneath rootView;
      // if the layout root is not a RelativeLayout, this throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.rl_seek_video_fullscreen;
      LinearLayout rlSeekVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.seek_video_fullscreen;
      AppCompatSeekBar seekVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_buy_read;
      TextView tvBuyRead = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRead == null) {
        break missingId;
      }

      id = R.id.tv_buy_read_land;
      TextView tvBuyReadLand = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyReadLand == null) {
        break missingId;
      }

      id = R.id.tv_has_buy;
      TextView tvHasBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBuy == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_time_use_land;
      TextView tvTimeUseLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUseLand == null) {
        break missingId;
      }

      id = R.id.tv_title_land;
      TextView tvTitleLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLand == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_cover_gaoshi;
      ImageView videoCoverGaoshi = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverGaoshi == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The generic result is cast at this assignment, so a view with id videoView of another
      // class throws ClassCastException instead of reaching the null check.
      ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_zhe_zao;
      ImageView viewZheZao = ViewBindings.findChildViewById(rootView, id);
      if (viewZheZao == null) {
        break missingId;
      }

      // Arguments must follow constructor order exactly. The root goes in twice, once cast as root
      // and once as rootRelative, and swapping two adjacent views of the same type would still
      // compile but fill the wrong fields.
      return new WedgitVideoPlayBinding((RelativeLayout) rootView, bottomProgress, ivBack,
          ivBackLand, ivPlay, ivShare, ivShareLand, landVideoFullscreen, llLandTop, llTopTryWatch,
          llTryWatchAgain, llWaitTryWatch, progressView, rlAfterTryWatch, rlHasTitleTop, rlLand,
          rootRelative, rlSeekVideoFullscreen, seekVideoFullscreen, tvBuyRead, tvBuyReadLand,
          tvHasBuy, tvPay, tvTimeTotal, tvTimeUseLand, tvTitleLand, tvTopTitle, tvWatchTime,
          videoCover, videoCoverGaoshi, videoView, viewZheZao);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing id rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
