/*
 * Wraps the popup_text_align layout, holding its root LinearLayout and three ImageViews found by
 * ID. inflate builds the view tree and passes its root to bind. bind performs the lookups and
 * constructs the object, or throws naming the first missing view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class PopupTextAlignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView centerAlignIcon;

  @NonNull
  public final ImageView leftAlignIcon;

  @NonNull
  public final ImageView rightAlignIcon;

  public PopupTextAlignBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerAlignIcon,
      @NonNull ImageView leftAlignIcon, @NonNull ImageView rightAlignIcon) {
    this.rootView = rootView;
    this.centerAlignIcon = centerAlignIcon;
    this.leftAlignIcon = leftAlignIcon;
    this.rightAlignIcon = rightAlignIcon;
  }

  /**
   * Same object as getRoot, returned with its LinearLayout type so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_text_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextAlignBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    // Lookups run center, left, then right, and the first null breaks out with id naming that
    // view. For example, a missing iv_left_align stops the search before iv_right_align is looked
    // up.
    missingId: {
      id = R.id.iv_center_align;
      ImageView centerAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerAlignIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_align;
      ImageView leftAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftAlignIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView rightAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextAlignBinding((LinearLayout) rootView, centerAlignIcon, leftAlignIcon,
          rightAlignIcon);
    }
    // The resource name, rather than the raw number, goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
