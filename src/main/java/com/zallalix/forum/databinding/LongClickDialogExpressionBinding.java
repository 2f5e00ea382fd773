/*
 * Binds the long_click_dialog_expression layout, a LinearLayout root with four TextView children.
 * These use the same four IDs that long_click_dialog binds for its matching fields, but this
 * layout has no divider, nested layout, decode or send-to-friend view. Callers inflate the layout
 * or pass an existing root to bind, which checks the four IDs in order and throws on the first
 * missing one.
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

public final class LongClickDialogExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddToExpression;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Keeps the references unchecked; bind only calls it after all four lookups return non-null.
   */
  public LongClickDialogExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddToExpression, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvAddToExpression = tvAddToExpression;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongClickDialogExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the inflated LinearLayout rather than parent, because attachToRoot is false; addView
   * runs only when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static LongClickDialogExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.long_click_dialog_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast comes last, so a root of another type throws ClassCastException only
   * after all four IDs are found.
   */
  @NonNull
  public static LongClickDialogExpressionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // For example, if tv_cancel is missing, tv_add_to_expression is found first, then id becomes
    // R.id.tv_cancel, the break skips tv_save and tv_share, and the error names tv_cancel.
    missingId: {
      id = R.id.tv_add_to_expression;
      TextView tvAddToExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToExpression == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LongClickDialogExpressionBinding((LinearLayout) rootView, tvAddToExpression,
          tvCancel, tvSave, tvShare);
    }
    // id here is the ID whose lookup returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
