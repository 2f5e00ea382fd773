/*
 * Binds the bottom_reply_component layout, whose root LinearLayout is the only view exposed, under
 * both rootView and replyLayout. Unlike the bindings with children, bind does no ID lookups, so it
 * cannot raise a missing-view error. It checks for a null root, then casts.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class BottomReplyComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout replyLayout;

  public BottomReplyComponentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout replyLayout) {
    this.rootView = rootView;
    this.replyLayout = replyLayout;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomReplyComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomReplyComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_reply_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomReplyComponentBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields.
    // It throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout replyLayout = (LinearLayout) rootView;

    return new BottomReplyComponentBinding((LinearLayout) rootView, replyLayout);
  }
}
