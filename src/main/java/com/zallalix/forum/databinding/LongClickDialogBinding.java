/*
 * Collects the views of the long_click_dialog layout: a LinearLayout root, a nested LinearLayout,
 * six TextView entries and one plain View. inflate builds the layout and defers to bind. bind
 * looks up each child by ID in field order and throws, naming the first ID it cannot find, before
 * any binding object exists. The resulting object only holds references and has no behaviour
 * beyond getRoot.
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

public final class LongClickDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget carries the divier ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llExpression;

  @NonNull
  public final TextView tvAddToExpression;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDecode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSendToFriend;

  @NonNull
  public final TextView tvShare;

  /**
   * Assigns the references as passed with no null checks; bind is the path that guarantees they
   * are present.
   */
  public LongClickDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llExpression, @NonNull TextView tvAddToExpression,
      @NonNull TextView tvCancel, @NonNull TextView tvDecode, @NonNull TextView tvSave,
      @NonNull TextView tvSendToFriend, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.divider = divider;
    this.llExpression = llExpression;
    this.tvAddToExpression = tvAddToExpression;
    this.tvCancel = tvCancel;
    this.tvDecode = tvDecode;
    this.tvSave = tvSave;
    this.tvSendToFriend = tvSendToFriend;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongClickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually, so the returned root is always the
   * dialog's LinearLayout; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LongClickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.long_click_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root holding all eight IDs; the cast only happens at the return, so a
   * wrong root type fails after every lookup has passed.
   */
  @NonNull
  public static LongClickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // For example, if tv_save is missing, the checks from divier through tv_decode pass, id
    // becomes R.id.tv_save, and the break reports that name; tv_send_to_friend and tv_share are
    // never looked up.
    missingId: {
      id = R.id.divier;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_expression;
      LinearLayout llExpression = ViewBindings.findChildViewById(rootView, id);
      if (llExpression == null) {
        break missingId;
      }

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

      id = R.id.tv_decode;
      TextView tvDecode = ViewBindings.findChildViewById(rootView, id);
      if (tvDecode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_send_to_friend;
      TextView tvSendToFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToFriend == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LongClickDialogBinding((LinearLayout) rootView, divider, llExpression,
          tvAddToExpression, tvCancel, tvDecode, tvSave, tvSendToFriend, tvShare);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
