/*
 * Binds the views of the activity_verify_set_pay_pwd layout to typed final fields. Both inflate
 * methods end in bind. bind casts the root to LinearLayout and looks up 15 child views by id in a
 * fixed order. At the first absent view it throws a NullPointerException naming that view's
 * resource; otherwise it passes the root twice, as rootView and rootLayout, followed by the 15
 * views, to the constructor. The object keeps no other state.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class ActivityVerifySetPayPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same instance as rootView when built by bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final VariableStateButton btnNext;

  /**
   * The dividers are plain View, so any view class at these ids matches; narrower fields such as
   * getCode and btnNext make bind fail with ClassCastException if the layout holds another class
   * at that id.
   */
  @NonNull
  public final View dividerPicCode;

  @NonNull
  public final View dividerSmsCode;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final Button getCode;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llPicCode;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores each view without checks; a direct caller must supply every view and, to match bind,
   * pass one LinearLayout as both rootView and rootLayout.
   */
  public ActivityVerifySetPayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout btnBack, @NonNull VariableStateButton btnNext,
      @NonNull View dividerPicCode, @NonNull View dividerSmsCode, @NonNull EditText etPicCode,
      @NonNull EditText etSmsCode, @NonNull Button getCode, @NonNull ImageView ivPicCode,
      @NonNull LinearLayout llChangePic, @NonNull LinearLayout llPicCode,
      @NonNull LinearLayout llSmsCode, @NonNull Toolbar toolbar, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvSmsCode, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.etPicCode = etPicCode;
    this.etSmsCode = etSmsCode;
    this.getCode = getCode;
    this.ivPicCode = ivPicCode;
    this.llChangePic = llChangePic;
    this.llPicCode = llPicCode;
    this.llSmsCode = llSmsCode;
    this.toolbar = toolbar;
    this.tvChangeMobile = tvChangeMobile;
    this.tvSmsCode = tvSmsCode;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand afterward, so bind receives the root instead of
    // parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_set_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes first, so a root that is not a LinearLayout throws ClassCastException before
   * any lookup.
   */
  @NonNull
  public static ActivityVerifySetPayPwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    // Each null lookup breaks out with id set to the id just tried. Example: if get_code (the 7th
    // lookup) is absent, id equals R.id.get_code at the break, the last eight lookups are skipped,
    // and the message names get_code.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      VariableStateButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider_pic_code;
      View dividerPicCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerPicCode == null) {
        break missingId;
      }

      id = R.id.divider_sms_code;
      View dividerSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (dividerSmsCode == null) {
        break missingId;
      }

      id = R.id.et_pic_code;
      EditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.get_code;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_pic_code;
      ImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = ViewBindings.findChildViewById(rootView, id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_pic_code;
      LinearLayout llPicCode = ViewBindings.findChildViewById(rootView, id);
      if (llPicCode == null) {
        break missingId;
      }

      id = R.id.ll_sms_code;
      LinearLayout llSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned a view.
      return new ActivityVerifySetPayPwdBinding(rootView_, rootView_, btnBack, btnNext,
          dividerPicCode, dividerSmsCode, etPicCode, etSmsCode, getCode, ivPicCode, llChangePic,
          llPicCode, llSmsCode, toolbar, tvChangeMobile, tvSmsCode, tvTips);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
