/*
 * Binds the short-video layout, whose ConstraintLayout root holds one FrameLayout, to typed
 * fields. inflate creates the layout and hands the root to bind, which looks up that FrameLayout
 * and throws a NullPointerException naming its id if it is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout rootFrameLayout;

  /**
   * The root view itself, the same object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public ActivityShortVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout rootFrameLayout, @NonNull ConstraintLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.rootFrameLayout = rootFrameLayout;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The single lookup breaks out of this block when it finds nothing; otherwise the block
    // returns.
    missingId: {
      id = R.id.fl_root;
      FrameLayout rootFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootFrameLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new ActivityShortVideoBinding((ConstraintLayout) rootView, rootFrameLayout,
          containerLayout);
    }
    // Reached only when fl_root is missing, so the message always names fl_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
