/*
 * Wraps the inflated video comment-list layout so callers reach its two icons, comment-count text,
 * two frame containers and loading view through typed fields instead of repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated tree
 * to bind. Both routes end in bind, which resolves every child and builds the instance. The fields
 * are final, and getRoot returns the LinearLayout that holds them.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrofen.base.wedgit.LoadingView;
import com.zallalix.forum.R;

/**
 * View binding for layout_js_video_comment_list.
 */
public final class LayoutJsVideoCommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootJsCommentList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout webviewContainer;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final LoadingView loadingView;

  public LayoutJsVideoCommentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvCommentNum, @NonNull ImageView ivClose, @NonNull FrameLayout webviewContainer,
      @NonNull FrameLayout fullscreenContainer, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    // The root is exposed a second time under this name, so both fields always point at the same
    // LinearLayout.
    this.rootJsCommentList = rootView;
    this.ivBack = ivBack;
    this.tvCommentNum = tvCommentNum;
    this.ivClose = ivClose;
    this.webviewContainer = webviewContainer;
    this.fullscreenContainer = fullscreenContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout's own root instead of the
    // parent, while the parent still supplies layout parameters; attaching is then done by hand.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_js_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding bind(@NonNull View rootView) {
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    TextView tvCommentNum = ViewBindings.findChildViewById(rootView, R.id.tv_comment_num);
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, R.id.webview_container);
    FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, R.id.fullscreen_container);
    LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    // All six lookups run before this single check, and the message does not say which view was
    // absent.
    if (ivBack == null || tvCommentNum == null || ivClose == null || webviewContainer == null
        || fullscreenContainer == null || loadingView == null) {
      throw new NullPointerException("Missing required view in layout_js_video_comment_list");
    }
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new LayoutJsVideoCommentListBinding((LinearLayout) rootView, ivBack, tvCommentNum, ivClose,
        webviewContainer, fullscreenContainer, loadingView);
  }
}
