/*
 * Binds the fragment_pai_detail_video layout, whose root is a DragOutLayout, to typed fields.
 * inflate turns the layout resource into a view tree and passes it to bind. bind resolves each
 * required child under the root and builds the holder, or throws naming the first missing id. The
 * root is stored twice, as rootView and as dragOutLayout, and both refer to one object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.DragOutLayout;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;

public final class FragmentPaiDetailVideoBinding implements ViewBinding {
  @NonNull
  public final DragOutLayout rootView;

  @NonNull
  public final CircleTaskProgress circleTaskProgress;

  /**
   * Same instance as rootView; either reference can be used.
   */
  @NonNull
  public final DragOutLayout dragOutLayout;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  public FragmentPaiDetailVideoBinding(@NonNull DragOutLayout rootView,
      @NonNull CircleTaskProgress circleTaskProgress, @NonNull DragOutLayout dragOutLayout,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flContent, @NonNull FrameLayout flShare,
      @NonNull LinearLayout llTop, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.circleTaskProgress = circleTaskProgress;
    this.dragOutLayout = dragOutLayout;
    this.flBack = flBack;
    this.flContent = flContent;
    this.flShare = flShare;
    this.llTop = llTop;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public DragOutLayout getRoot() {
    // Returns the DragOutLayout type, so callers can use its own methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root. When attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_pai_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiDetailVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circle_task_progress;
      CircleTaskProgress circleTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleTaskProgress == null) {
        break missingId;
      }

      // The DragOutLayout carrying this id is the root itself, and findChildViewById skips the
      // root. So it is taken by casting instead of by lookup, with no missing check. A root of
      // another class throws ClassCastException here, before the remaining lookups run.
      DragOutLayout dragOutLayout = (DragOutLayout) rootView;

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which is why rootView and dragOutLayout hold
      // the same instance.
      return new FragmentPaiDetailVideoBinding((DragOutLayout) rootView, circleTaskProgress,
          dragOutLayout, flBack, flContent, flShare, llTop, progressbar, recyclerView, titleLayout);
    }
    // Reached only by a break, with id set to the first failed lookup. For example, a layout
    // lacking fl_share, after circle_task_progress, fl_back and fl_content were found, reports
    // "Missing required view with ID: <package>:id/fl_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
