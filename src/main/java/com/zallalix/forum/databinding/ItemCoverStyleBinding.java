/*
 * Binds the item_cover_style layout: a LinearLayout root with a bottom-line view, a name TextView
 * and a selection ImageView. inflate builds the tree and defers to bind. bind finds the three
 * children by ID in field order and builds the binding only if all are present. Otherwise it
 * throws, naming the first missing ID.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemCoverStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed at bottom_line binds here.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Typed TextView despite its iv prefix; the view at iv_name must be a TextView, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivSelect;

  public ItemCoverStyleBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView ivName, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivName = ivName;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching the view; attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cover_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // bottom_line is checked first, so its absence is reported even if iv_name or iv_select is
      // also missing.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCoverStyleBinding((LinearLayout) rootView, bottomLine, ivName, ivSelect);
    }
    // getResourceName converts id, which still holds the ID of the view that failed, into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
