/*
 * Wraps the R.layout.layout_floatview tree in a holder whose FrameLayout root is exposed twice, as
 * rootView and as container, next to an ImageView, a ProgressBar and an ExoRenderView found by id.
 * inflate builds the tree and passes it to bind. bind checks each required descendant in a fixed
 * order and throws a NullPointerException naming the first id it can't find. Because container is
 * the root itself, changing the root's type in the layout breaks both fields at once.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

public final class LayoutFloatviewBinding implements ViewBinding {
  /**
   * Same object as container; both hold the inflated root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeFloatview;

  /**
   * Not a separate child: bind stores the root view here, so anything done to container is done to
   * rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressFloatview;

  @NonNull
  public final ExoRenderView videoViewFloatview;

  public LayoutFloatviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeFloatview,
      @NonNull FrameLayout container, @NonNull ProgressBar progressFloatview,
      @NonNull ExoRenderView videoViewFloatview) {
    this.rootView = rootView;
    this.closeFloatview = closeFloatview;
    this.container = container;
    this.progressFloatview = progressFloatview;
    this.videoViewFloatview = videoViewFloatview;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make the inflater return
    // the parent, not the new tree.
    View root = inflater.inflate(R.layout.layout_floatview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.close_floatview;
      ImageView closeFloatview = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatview == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it can never take the missing-id path; the
      // cast runs before progress_floatview is checked and throws ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.progress_floatview;
      ProgressBar progressFloatview = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatview == null) {
        break missingId;
      }

      id = R.id.videoView_floatview;
      ExoRenderView videoViewFloatview = ViewBindings.findChildViewById(rootView, id);
      if (videoViewFloatview == null) {
        break missingId;
      }

      return new LayoutFloatviewBinding((FrameLayout) rootView, closeFloatview, container,
          progressFloatview, videoViewFloatview);
    }
    // id names whichever lookup broke out, e.g. R.id.videoView_floatview when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
