/*
 * Binds the bottom_dialog layout, a LinearLayout holding two divider views and three text views,
 * to typed fields. inflate produces the view tree and bind resolves each child by ID. bind stops
 * at the first absent child and throws an exception that carries its resource name. The dividers
 * are held as plain View, so any view type in the layout satisfies them.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Argument order puts divider2 before divider1, the reverse of their names. Since both are View,
   * swapping them at a call site compiles but binds the dividers to the wrong fields.
   */
  public BottomDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull View divider1, @NonNull TextView cancelText, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider1 = divider1;
    this.cancelText = cancelText;
    this.firstText = firstText;
    this.secondText = secondText;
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
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the layout params come from parent without adding the
    // view to it. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the ID of the first missing child view.
    int id;
    missingId: {
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider_2);
      if (divider2 == null) {
        id = R.id.divider_2;
        break missingId;
      }

      // divider1 is read from the divier_1 ID, while divider2 uses divider_2. The layout must keep
      // these exact IDs or bind throws.
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divier_1);
      if (divider1 == null) {
        id = R.id.divier_1;
        break missingId;
      }

      TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (cancelText == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.tv_first);
      if (firstText == null) {
        id = R.id.tv_first;
        break missingId;
      }

      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.tv_second);
      if (secondText == null) {
        id = R.id.tv_second;
        break missingId;
      }

      return new BottomDialogBinding((LinearLayout) rootView, divider2, divider1, cancelText,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
