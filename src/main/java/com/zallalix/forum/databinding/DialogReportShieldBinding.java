/*
 * Binds the dialog_report_shield layout, a LinearLayout root with three RTextView children, to
 * final fields. Both inflate overloads end in bind. bind resolves tv_dialog_report_shield,
 * tv_report_dialog and tv_shield_dialog in that order, and throws naming the first one absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class DialogReportShieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView tvDialogReportShield;

  @NonNull
  public final RTextView tvReportDialog;

  @NonNull
  public final RTextView tvShieldDialog;

  /**
   * All three views share the type RTextView. Swapping tvReportDialog and tvShieldDialog in a call
   * still compiles but binds each field to the other's view, so keep the argument order.
   */
  public DialogReportShieldBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView tvDialogReportShield, @NonNull RTextView tvReportDialog,
      @NonNull RTextView tvShieldDialog) {
    this.rootView = rootView;
    this.tvDialogReportShield = tvDialogReportShield;
    this.tvReportDialog = tvReportDialog;
    this.tvShieldDialog = tvShieldDialog;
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
  public static DialogReportShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the root is added by the addView
    // call, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_report_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportShieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first null. If all three views are missing, only tv_dialog_report_shield
    // is reported.
    missingId: {
      id = R.id.tv_dialog_report_shield;
      RTextView tvDialogReportShield = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReportShield == null) {
        break missingId;
      }

      id = R.id.tv_report_dialog;
      RTextView tvReportDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDialog == null) {
        break missingId;
      }

      id = R.id.tv_shield_dialog;
      RTextView tvShieldDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldDialog == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogReportShieldBinding((LinearLayout) rootView, tvDialogReportShield,
          tvReportDialog, tvShieldDialog);
    }
    // Example: a missing tv_shield_dialog produces a message ending with
    // com.zallalix.forum:id/tv_shield_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
