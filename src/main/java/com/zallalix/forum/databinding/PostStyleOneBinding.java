/*
 * Wraps the post_style_one layout, whose root is a NestedScrollView holding one required
 * ImageView. inflate creates the hierarchy and hands its root to bind. bind checks for that child
 * and builds the binding, or throws naming the missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class PostStyleOneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final ImageView contentImage;

  public PostStyleOneBinding(@NonNull NestedScrollView rootLayout,
      @NonNull ImageView contentImage) {
    this.rootLayout = rootLayout;
    this.contentImage = contentImage;
  }

  @NonNull
  public NestedScrollView getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PostStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostStyleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root for bind; any attachment is
    // done explicitly afterwards.
    View root = inflater.inflate(R.layout.post_style_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostStyleOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so after a break id is R.id.iv_content and the message names that
      // entry.
      id = R.id.iv_content;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException here
      // rather than the missing-view error.
      return new PostStyleOneBinding((NestedScrollView) rootView, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
