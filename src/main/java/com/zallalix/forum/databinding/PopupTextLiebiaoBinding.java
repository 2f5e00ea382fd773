/*
 * Wraps the popup_text_liebiao layout, holding its root LinearLayout and three ImageViews found by
 * ID. The inflate methods create the tree and call bind. bind looks up each child in turn and
 * either builds the object or throws naming the first one missing.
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

public final class PopupTextLiebiaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commonListIcon;

  @NonNull
  public final ImageView numberListIcon;

  /**
   * Looked up by R.id.iv_right_align, after the two icons with liebiao IDs.
   */
  @NonNull
  public final ImageView rightAlignIcon;

  public PopupTextLiebiaoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonListIcon, @NonNull ImageView numberListIcon,
      @NonNull ImageView rightAlignIcon) {
    this.rootView = rootView;
    this.commonListIcon = commonListIcon;
    this.numberListIcon = numberListIcon;
    this.rightAlignIcon = rightAlignIcon;
  }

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
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. addView does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_text_liebiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupTextLiebiaoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    // Lookup order is iv_common_liebiao, iv_number_liebiao, then iv_right_align. For example, if
    // only iv_number_liebiao is absent, id ends as that ID and iv_right_align is never searched.
    missingId: {
      id = R.id.iv_common_liebiao;
      ImageView commonListIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonListIcon == null) {
        break missingId;
      }

      id = R.id.iv_number_liebiao;
      ImageView numberListIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberListIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView rightAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextLiebiaoBinding((LinearLayout) rootView, commonListIcon, numberListIcon,
          rightAlignIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
