/*
 * Builds or wraps the webview_play_view tree and exposes typed handles to its RelativeLayout root
 * and seven named descendants, one of them a LoadingView from the base widget package. inflate
 * creates the tree and calls bind; bind can also take a tree inflated elsewhere. bind resolves
 * every id before calling the constructor, so a partly bound instance never exists and each final
 * field is set once.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LoadingView;

public final class WebviewPlayViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llWaitTryWatch;

  /**
   * findChildViewById is generic, so the cast to LoadingView happens at the assignment in bind,
   * and a view of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlHasTitleTop;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final FrameLayout webLayout;

  public WebviewPlayViewBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout llWaitTryWatch,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlHasTitleTop,
      @NonNull TextView tvTopTitle, @NonNull FrameLayout webLayout) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llWaitTryWatch = llWaitTryWatch;
    this.loadingView = loadingView;
    this.rlHasTitleTop = rlHasTitleTop;
    this.tvTopTitle = tvTopTitle;
    this.webLayout = webLayout;
  }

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
  public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params,
    // so a later addView must supply them or accept the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.webview_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPlayViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Lookups run in field order and the first null stops the walk, leaving id set for the
    // message. Example: if iv_back and iv_share are found but ll_wait_try_watch is missing, id is
    // R.id.ll_wait_try_watch at the break, and loadingView and later ids are never searched.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches only beneath rootView, not rootView itself, and returns null
      // when nothing matches.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_wait_try_watch;
      LinearLayout llWaitTryWatch = ViewBindings.findChildViewById(rootView, id);
      if (llWaitTryWatch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_has_title_top;
      RelativeLayout rlHasTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlHasTitleTop == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookups above never examine
      // rootView itself.
      return new WebviewPlayViewBinding((RelativeLayout) rootView, ivBack, ivShare, llWaitTryWatch,
          loadingView, rlHasTitleTop, tvTopTitle, webLayout);
    }
    // getResourceName gives a package:type/entry name, so in the example above the message ends in
    // id/ll_wait_try_watch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
