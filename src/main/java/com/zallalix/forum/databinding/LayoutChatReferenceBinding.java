/*
 * Binds the layout_chat_reference layout, a FrameLayout root that holds one required TextView
 * under tv_reference. bind casts the root, looks up that single child, and throws a
 * NullPointerException carrying the child's resource name when it is absent. rootLayout and
 * rootContainer are the same root view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutChatReferenceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * This field is filled by casting the root, not by an id lookup, so it is always the same object
   * as rootLayout.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvReference;

  public LayoutChatReferenceBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootContainer, @NonNull TextView tvReference) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.tvReference = tvReference;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChatReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatReferenceBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when tv_reference exists.
    FrameLayout rootContainer = (FrameLayout) rootView;

    int id = R.id.tv_reference;
    TextView tvReference = ViewBindings.findChildViewById(rootView, id);
    // Only one child view is required, so this check throws directly instead of breaking out of a
    // labelled block.
    if (tvReference == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutChatReferenceBinding((FrameLayout) rootView, rootContainer, tvReference);
  }
}
