/*
 * Exposes the views of the dialog_logout_reason layout. Under a LinearLayout root it holds an
 * EditText for the reason, three texts for count, error and subtitle, and two TextViews serving as
 * cancel and confirm controls. inflate passes the new root to bind, which finds all six children
 * by id before building the binding, and throws a NullPointerException naming any id it cannot
 * find. The binding only holds references and fills in no text or listeners.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogLogoutReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnCancel and btnConfirm are plain TextViews, not Buttons; any click handling must be set on
   * them by the caller.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The only editable view; this class attaches no length limit or watcher, so tvCharCount is not
   * updated by anything here.
   */
  @NonNull
  public final EditText etLogoutReason;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvSubtitle;

  public DialogLogoutReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etLogoutReason,
      @NonNull TextView tvCharCount, @NonNull TextView tvErrorMsg, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etLogoutReason = etLogoutReason;
    this.tvCharCount = tvCharCount;
    this.tvErrorMsg = tvErrorMsg;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutReasonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order from btn_cancel to tv_subtitle; if only tv_subtitle is missing,
    // the five earlier checks pass and the message names tv_subtitle.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_logout_reason;
      EditText etLogoutReason = ViewBindings.findChildViewById(rootView, id);
      if (etLogoutReason == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type fails here with ClassCastException
      // rather than the missing-view message.
      return new DialogLogoutReasonBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etLogoutReason, tvCharCount, tvErrorMsg, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
