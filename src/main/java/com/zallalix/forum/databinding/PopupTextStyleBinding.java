/*
 * Wraps the popup_text_style layout, holding its root LinearLayout and four ImageViews found by
 * ID. The inflate methods build the tree and call bind. bind looks up each icon in field order and
 * either constructs the object or throws naming the first one missing.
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

public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.italic, the only one of the four IDs here without the iv_ prefix.
   */
  @NonNull
  public final ImageView italicIcon;

  @NonNull
  public final ImageView boldIcon;

  @NonNull
  public final ImageView deleteLineIcon;

  @NonNull
  public final ImageView underlineIcon;

  public PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView italicIcon,
      @NonNull ImageView boldIcon, @NonNull ImageView deleteLineIcon,
      @NonNull ImageView underlineIcon) {
    this.rootView = rootView;
    this.italicIcon = italicIcon;
    this.boldIcon = boldIcon;
    this.deleteLineIcon = deleteLineIcon;
    this.underlineIcon = underlineIcon;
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
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. addView does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    // Lookups follow the order italic, iv_bold, iv_delete_line, iv_underline. For example, if
    // italic is missing, id is R.id.italic and none of the others are searched.
    missingId: {
      id = R.id.italic;
      ImageView italicIcon = ViewBindings.findChildViewById(rootView, id);
      if (italicIcon == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView boldIcon = ViewBindings.findChildViewById(rootView, id);
      if (boldIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_line;
      ImageView deleteLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteLineIcon == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView underlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (underlineIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextStyleBinding((LinearLayout) rootView, italicIcon, boldIcon, deleteLineIcon,
          underlineIcon);
    }
    // The resource name makes the message say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
