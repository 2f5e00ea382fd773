/*
 * Binds the bottom_list_dialog layout to typed fields: its LinearLayout root, a divider, a
 * RecyclerView, a RelativeLayout, and cancel and title texts. inflate hands the inflated root to
 * bind, which checks each child ID in turn and throws on the first missing one, naming it.
 * listLayout is not looked up but taken from the root, so it and rootView are the same object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class BottomListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider1;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * bind sets this to the root itself, so it matches rootView for any binding made through bind or
   * inflate.
   */
  @NonNull
  public final LinearLayout listLayout;

  /**
   * Constructor parameters follow bind's lookup order rather than the field order. The two
   * LinearLayout arguments, rootView and listLayout, receive the same view when called from bind.
   */
  public BottomListDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlContent, @NonNull TextView cancelText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.divider1 = divider1;
    this.rlContent = rlContent;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.listLayout = listLayout;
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
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. Attaching is done below, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListDialogBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the ID of the first missing child view.
    int id;
    missingId: {
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider_1);
      if (divider1 == null) {
        id = R.id.divider_1;
        break missingId;
      }

      // Cast without a lookup: a root that is not a LinearLayout fails here with
      // ClassCastException, before the RecyclerView and remaining children are checked.
      LinearLayout listLayout = (LinearLayout) rootView;

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, R.id.rl_content);
      if (rlContent == null) {
        id = R.id.rl_content;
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

      return new BottomListDialogBinding((LinearLayout) rootView, divider1, listLayout,
          recyclerView, rlContent, cancelText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
