/*
 * Binds the bottom_choose_praise_commnet_setting_dialog layout, whose root is an RLinearLayout, to
 * eight typed fields: two option rows, their two icons, and the cancel, confirm and title texts.
 * Either inflate overload inflates the layout and passes the root to bind, which resolves the
 * seven children by resource ID and builds the object only when all are present. Field names
 * differ from the IDs they come from; for example, chooseAllIcon is read from iv_choose_all and
 * allLayout from rl_all. When renaming a view in the layout, check this mapping in bind.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class BottomChoosePraiseCommnetSettingDialogBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ImageView chooseAllIcon;

  @NonNull
  public final ImageView chooseNotAllIcon;

  @NonNull
  public final TextView choosePraiseCancelText;

  @NonNull
  public final TextView choosePraiseConfirmText;

  @NonNull
  public final TextView choosePraiseTitleText;

  @NonNull
  public final RelativeLayout notAllLayout;

  /**
   * Parameters come in the order bind resolves the views, icons before rows before texts, which
   * differs from the field order. Passing two views of the same type in swapped positions compiles
   * but binds them to the wrong fields.
   */
  public BottomChoosePraiseCommnetSettingDialogBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView chooseAllIcon, @NonNull ImageView chooseNotAllIcon,
      @NonNull RelativeLayout allLayout, @NonNull RelativeLayout notAllLayout,
      @NonNull TextView choosePraiseCancelText, @NonNull TextView choosePraiseConfirmText,
      @NonNull TextView choosePraiseTitleText) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.chooseAllIcon = chooseAllIcon;
    this.chooseNotAllIcon = chooseNotAllIcon;
    this.choosePraiseCancelText = choosePraiseCancelText;
    this.choosePraiseConfirmText = choosePraiseConfirmText;
    this.choosePraiseTitleText = choosePraiseTitleText;
    this.notAllLayout = notAllLayout;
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
  public static BottomChoosePraiseCommnetSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChoosePraiseCommnetSettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is done separately below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChoosePraiseCommnetSettingDialogBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent the exception names the
      // earliest one. For example, with both iv_choose_all and tv_title absent, only iv_choose_all
      // is reported.
      ImageView chooseAllIcon = ViewBindings.findChildViewById(rootView, R.id.iv_choose_all);
      if (chooseAllIcon == null) {
        id = R.id.iv_choose_all;
        break missingId;
      }

      ImageView chooseNotAllIcon = ViewBindings.findChildViewById(rootView, R.id.iv_not_choose_all);
      if (chooseNotAllIcon == null) {
        id = R.id.iv_not_choose_all;
        break missingId;
      }

      RelativeLayout allLayout = ViewBindings.findChildViewById(rootView, R.id.rl_all);
      if (allLayout == null) {
        id = R.id.rl_all;
        break missingId;
      }

      RelativeLayout notAllLayout = ViewBindings.findChildViewById(rootView, R.id.rl_not_all);
      if (notAllLayout == null) {
        id = R.id.rl_not_all;
        break missingId;
      }

      TextView choosePraiseCancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (choosePraiseCancelText == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView choosePraiseConfirmText = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (choosePraiseConfirmText == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      TextView choosePraiseTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (choosePraiseTitleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an RLinearLayout.
      return new BottomChoosePraiseCommnetSettingDialogBinding((RLinearLayout) rootView, chooseAllIcon, chooseNotAllIcon, allLayout, notAllLayout, choosePraiseCancelText, choosePraiseConfirmText, choosePraiseTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
