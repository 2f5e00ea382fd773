/*
 * Binds the bottom_list_fix_dialog layout to its LinearLayout root, a RecyclerView, and the cancel
 * and title texts. The inflate overloads produce the view tree and pass it to bind. bind resolves
 * the three children in order and throws an exception naming the first ID it cannot find. It has
 * the same lookups as the list dialog binding minus the divider and content container, and
 * listLayout is taken from the root rather than found by ID.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class BottomListFixDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * bind sets this to the root view itself, so rootView and listLayout are one object when built
   * through bind.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public BottomListFixDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView cancelText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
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
  public static BottomListFixDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListFixDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.bottom_list_fix_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListFixDialogBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the ID of the first missing child view.
    int id;
    missingId: {
      // A root other than LinearLayout throws ClassCastException here, before any child is looked
      // up.
      LinearLayout listLayout = (LinearLayout) rootView;

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (cancelText == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new BottomListFixDialogBinding((LinearLayout) rootView, listLayout, recyclerView,
          cancelText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
