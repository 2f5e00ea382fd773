/*
 * Binds the views of the dialog_ccb_white_confirm layout, whose root is an RLinearLayout, to typed
 * final fields. Callers reach two buttons, an avatar, a selector image and six text views without
 * doing their own lookups. The one-argument inflate forwards to the three-argument one, which
 * inflates the layout and then calls bind. bind can also be called directly on a view inflated
 * elsewhere. Every field is set once in the constructor and never reassigned, so a binding stays
 * tied to one view tree.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class DialogCcbWhiteConfirmBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns, kept with its concrete type so RLinearLayout
   * methods can be called without a cast.
   */
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final VariableStateButton btnCancel;

  @NonNull
  public final VariableStateButton btnOk;

  @NonNull
  public final RImageView imvAvatar;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvH5Name;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserInfo;

  public DialogCcbWhiteConfirmBinding(@NonNull RLinearLayout rootView,
      @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk,
      @NonNull RImageView imvAvatar, @NonNull ImageView ivSelector,
      @NonNull TextView tvAgreement, @NonNull TextView tvDes, @NonNull TextView tvH5Name,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imvAvatar = imvAvatar;
    this.ivSelector = ivSelector;
    this.tvAgreement = tvAgreement;
    this.tvDes = tvDes;
    this.tvH5Name = tvH5Name;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * Returns the root with its layout type; getRoot returns this same instance typed as View to
   * satisfy ViewBinding.
   */
  @NonNull
  public RLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, and no container supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be generated for the root. Attachment is
    // always false here and is done by addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_ccb_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws instead of returning a partial binding if the layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static DialogCcbWhiteConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out. If several views are missing,
    // only the first in this order is reported, from btn_cancel through tv_user_info.
    missingId: {
      id = R.id.btn_cancel;
      VariableStateButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      VariableStateButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      RImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_h5_name;
      TextView tvH5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Name == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not an RLinearLayout.
      return new DialogCcbWhiteConfirmBinding((RLinearLayout) rootView, btnCancel, btnOk, imvAvatar,
          ivSelector, tvAgreement, tvDes, tvH5Name, tvName, tvPhone, tvUserInfo);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
