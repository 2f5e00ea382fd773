/*
 * Binds the dialog_finish_task layout and exposes five children: a bottom button, a close icon and
 * three text views for a task name, a success line and a description. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each child by id in a fixed order
 * and stops at the first one it cannot find. The constructor only stores references, so the
 * binding is only as valid as the view tree it was built from.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogFinishTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTaskName;

  public DialogFinishTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull ImageView imvClose, @NonNull TextView tvDes, @NonNull TextView tvSuccess,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.imvClose = imvClose;
    this.tvDes = tvDes;
    this.tvSuccess = tvSuccess;
    this.tvTaskName = tvTaskName;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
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
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent. The caller is responsible for adding getRoot() to a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. Attachment happens only through the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_finish_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishTaskBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to one shared error path, with id still set
    // to the lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // All five children exist at this point. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogFinishTaskBinding((LinearLayout) rootView, btnBottom, imvClose, tvDes,
          tvSuccess, tvTaskName);
    }
    // Builds the message from the resource name of the missing id. For example, if tv_des is
    // absent but every view before it exists, the message names tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
