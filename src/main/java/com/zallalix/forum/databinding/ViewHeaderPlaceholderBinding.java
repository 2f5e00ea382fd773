/*
 * Binds the view_header_placeholder layout, whose root view is the placeholder itself. inflate
 * passes the root to bind, which checks it for null and stores it in both rootView and
 * headerPlaceholder.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View headerPlaceholder;

  public ViewHeaderPlaceholderBinding(@NonNull View rootView, @NonNull View headerPlaceholder) {
    this.rootView = rootView;
    this.headerPlaceholder = headerPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached. Adding the view to parent happens only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is typed as plain View, so no cast can fail. Any root type is accepted, and the
    // two fields refer to one object.
    View headerPlaceholder = rootView;

    return new ViewHeaderPlaceholderBinding(rootView, headerPlaceholder);
  }
}
