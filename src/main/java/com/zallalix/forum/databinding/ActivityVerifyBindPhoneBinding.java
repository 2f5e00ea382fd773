/*
 * Binds the views of the activity_verify_bind_phone layout to typed final fields, so callers reach
 * each widget without their own findViewById calls. Both inflate methods end in bind, and bind can
 * also be handed a root that is already inflated. bind looks up 25 child views by id in a fixed
 * order and stops at the first one absent, throwing with that id's resource name; it calls the
 * constructor only when every view is found. The object holds no other state, and getRoot returns
 * the LinearLayout that bind stores in both rootView and rootLayout.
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
import com.zallalix.forum.wedgit.FullLineTextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class ActivityVerifyBindPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; bind passes the same
   * LinearLayout here and to rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same instance as rootView when created by bind, so changes made through either field
   * act on one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * The layout element at btn_next must be a VariableStateButton or a subclass, otherwise the
   * assignment in bind fails with a ClassCastException; the same holds for every field typed
   * narrower than View.
   */
  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final Button btnSendSms;

  /**
   * The divider fields and line are typed as plain View, so any view class placed at these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerNational;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPicCode;

  @NonNull
  public final View dividerSmsCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPicCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llNational;

  @NonNull
  public final LinearLayout llPicCode;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FullLineTextView tvInputPhoneHint;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNational;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvTitle;

  public ActivityVerifyBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout btnBack, @NonNull VariableStateButton btnNext,
      @NonNull Button btnSendSms, @NonNull View dividerNational, @NonNull View dividerPhone,
      @NonNull View dividerPicCode, @NonNull View dividerSmsCode, @NonNull EditText etPhone,
      @NonNull EditText etPicCode, @NonNull EditText etSmsCode, @NonNull ImageView ivPicCode,
      @NonNull View line, @NonNull LinearLayout llChangePic, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llNational, @NonNull LinearLayout llPicCode,
      @NonNull LinearLayout llSmsCode, @NonNull Toolbar toolbar,
      @NonNull FullLineTextView tvInputPhoneHint, @NonNull TextView tvManager,
      @NonNull TextView tvNational, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvSmsCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSendSms = btnSendSms;
    this.dividerNational = dividerNational;
    this.dividerPhone = dividerPhone;
    this.dividerPicCode = dividerPicCode;
    this.dividerSmsCode = dividerSmsCode;
    this.etPhone = etPhone;
    this.etPicCode = etPicCode;
    this.etSmsCode = etSmsCode;
    this.ivPicCode = ivPicCode;
    this.line = line;
    this.llChangePic = llChangePic;
    this.llManager = llManager;
    this.llNational = llNational;
    this.llPicCode = llPicCode;
    this.llSmsCode = llSmsCode;
    this.toolbar = toolbar;
    this.tvInputPhoneHint = tvInputPhoneHint;
    this.tvManager = tvManager;
    this.tvNational = tvNational;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSmsCode = tvSmsCode;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns rootView, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no parent-derived layout params for the root and the
   * root stays detached.
   */
  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, with
    // attachToRoot always false; attaching happens below, so bind receives the inflated root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_verify_bind_phone, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is absent the exception comes after the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * The cast to LinearLayout comes before any lookup, so a root of another class fails with
   * ClassCastException rather than a missing-view message.
   */
  @NonNull
  public static ActivityVerifyBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    // The labeled block gives every failed lookup one exit: a null result breaks out with id still
    // set to the id just tried, and control falls to the error path below. Example: if et_phone
    // (the 8th lookup) and tv_title (the 25th) were both absent, the break at et_phone ends the
    // search and only et_phone is reported.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView, so the root itself does not count as
      // a match for this id.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      VariableStateButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.divider_national;
      View dividerNational = ViewBindings.findChildViewById(rootView, id);
      if (dividerNational == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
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

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.iv_pic_code;
      ImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = ViewBindings.findChildViewById(rootView, id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_national;
      LinearLayout llNational = ViewBindings.findChildViewById(rootView, id);
      if (llNational == null) {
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

      id = R.id.tv_input_phone_hint;
      FullLineTextView tvInputPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_national;
      TextView tvNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNational == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All 25 lookups succeeded; rootView_ fills both the rootView and rootLayout parameters.
      return new ActivityVerifyBindPhoneBinding(rootView_, rootView_, btnBack, btnNext,
          btnSendSms, dividerNational, dividerPhone, dividerPicCode, dividerSmsCode, etPhone,
          etPicCode, etSmsCode, ivPicCode, line, llChangePic, llManager, llNational, llPicCode,
          llSmsCode, toolbar, tvInputPhoneHint, tvManager, tvNational, tvPhone, tvPhoneTitle,
          tvSmsCode, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view in readable form instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
