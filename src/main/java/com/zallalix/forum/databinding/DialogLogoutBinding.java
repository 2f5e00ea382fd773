/*
 * Holds the views of the dialog_logout layout: a title, a content text and two buttons under a
 * LinearLayout root. inflate builds the tree and hands its root to bind, which checks each child
 * by id before calling the constructor, so a built binding has no null fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * cancelDialog and okDialog are both Buttons, so the constructor accepts them in either slot;
   * bind passes the cancel view first.
   */
  @NonNull
  public final Button cancelDialog;

  @NonNull
  public final TextView contentDialog;

  @NonNull
  public final Button okDialog;

  @NonNull
  public final TextView titleDialog;

  public DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelDialog,
      @NonNull TextView contentDialog, @NonNull Button okDialog, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.contentDialog = contentDialog;
    this.okDialog = okDialog;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Checked in the order cancel, content, ok, title, and the first missing one ends the block; a
    // layout without both ok_dialog and title_dialog reports ok_dialog.
    missingId: {
      id = R.id.cancel_dialog;
      Button cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.content_dialog;
      TextView contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.ok_dialog;
      Button okDialog = ViewBindings.findChildViewById(rootView, id);
      if (okDialog == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here
      // even when all four children were found.
      return new DialogLogoutBinding((LinearLayout) rootView, cancelDialog, contentDialog, okDialog,
          titleDialog);
    }
    // id still holds the failed lookup here, and getResourceName renders it as package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
