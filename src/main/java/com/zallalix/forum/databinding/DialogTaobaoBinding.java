/*
 * Binds a dialog layout, an RLinearLayout root holding four TextViews, to final fields. Both
 * inflate overloads end in bind. bind looks up content_dialog, tv_activity, tv_agreen and
 * tv_cancel in that order, and throws naming the first one absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class DialogTaobaoBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final TextView contentDialog;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvCancel;

  /**
   * All four children are TextViews. Reordering the arguments still compiles but binds the fields
   * to the wrong views, so the order must follow the field list.
   */
  public DialogTaobaoBinding(@NonNull RLinearLayout rootView, @NonNull TextView contentDialog,
      @NonNull TextView tvActivity, @NonNull TextView tvAgreen, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.contentDialog = contentDialog;
    this.tvActivity = tvActivity;
    this.tvAgreen = tvAgreen;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public RLinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. attachToParent true then relies on addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_taobao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaobaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves id set to the view that was not found. If several are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.content_dialog;
      TextView contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_agreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout, and a root of any other type throws ClassCastException
      // here.
      return new DialogTaobaoBinding((RLinearLayout) rootView, contentDialog, tvActivity, tvAgreen,
          tvCancel);
    }
    // Example: a missing tv_cancel produces a message ending with com.zallalix.forum:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
