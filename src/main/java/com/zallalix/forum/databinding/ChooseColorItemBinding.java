/*
 * Binds the choose_color_item layout, a RelativeLayout root holding one ColorCircle. inflate
 * creates the tree and calls bind, which finds the ColorCircle by id and throws a
 * NullPointerException with the resource name if it is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.widget.ColorCircle;

public final class ChooseColorItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.circle, whose name differs from this field's name.
   */
  @NonNull
  public final ColorCircle colorCircle;

  public ChooseColorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorCircle colorCircle) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseColorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a failure here always reports R.id.circle.
    missingId: {
      id = R.id.circle;
      ColorCircle colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ChooseColorItemBinding((RelativeLayout) rootView, colorCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
