/*
 * Gives typed access to the fragment_dialog_special_topic_share layout's close image, inner
 * RelativeLayout, share list, poster image and progress bar. Inflating hands the root to bind,
 * which looks up the five children in order. bind breaks out of a labeled block at the first
 * missing one and reports its resource name.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallalix.forum.R;

/**
 * View binding for fragment_dialog_special_topic_share.
 */
public final class FragmentDialogSpecialTopicShareBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot; the constructor is private too, leaving bind
   * as the only way to build one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * A RelativeLayout found by id beneath the root; it is not the root itself, which is the
   * LinearLayout in rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ProgressBar loadingView;

  private FragmentDialogSpecialTopicShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull RelativeLayout layoutRoot, @NonNull RecyclerView rvShare, @NonNull ImageView ivPoster, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutRoot = layoutRoot;
    this.rvShare = rvShare;
    this.ivPoster = ivPoster;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSpecialTopicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpecialTopicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_special_topic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSpecialTopicShareBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // Last in the chain: if only loading_view is missing, the four earlier lookups succeed, id
      // becomes R.id.loading_view, and the break reports that name.
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentDialogSpecialTopicShareBinding((LinearLayout) rootView, btnClose, layoutRoot, rvShare, ivPoster, loadingView);
    }
    // Only reached via a break, so id always names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
