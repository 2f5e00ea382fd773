/*
 * Wraps the inflated about-us layout so callers reach its views through typed final fields instead
 * of repeated lookups. inflate builds the view tree from R.layout.activity_about_us and hands it
 * to bind. bind looks up each required child by id, stops at the first one not found and throws;
 * otherwise it passes every view to the constructor. The root is stored twice, as rootView and
 * viewRoot, both the same LinearLayout, and nothing else is kept.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * This is the view getRoot returns; bind fills it with the same object as viewRoot, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnInputHost;

  @NonNull
  public final Button btnSelectChatHost;

  @NonNull
  public final Button btnSelectHost;

  @NonNull
  public final Button btnSetHost;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView nameAndVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvApi;

  @NonNull
  public final TextView tvCurrentChatApi;

  @NonNull
  public final TextView tvDisclaimerContent;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Taken from the root view itself rather than from a child lookup, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * bind relies on this parameter order, with viewRoot second even though it is assigned last;
   * swapping two arguments of one type, such as two Buttons, still compiles but wires the wrong
   * views.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewRoot,
      @NonNull LinearLayout bottom, @NonNull RelativeLayout btnBack, @NonNull Button btnInputHost,
      @NonNull Button btnSelectChatHost, @NonNull Button btnSelectHost,
      @NonNull Button btnSetHost, @NonNull TextView disclaimer, @NonNull EditText etHost,
      @NonNull ImageView imvLogo, @NonNull LinearLayout llAgreement,
      @NonNull TextView nameAndVersion, @NonNull Toolbar toolbar, @NonNull TextView tvAboutTitle,
      @NonNull TextView tvApi, @NonNull TextView tvCurrentChatApi,
      @NonNull TextView tvDisclaimerContent, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnInputHost = btnInputHost;
    this.btnSelectChatHost = btnSelectChatHost;
    this.btnSelectHost = btnSelectHost;
    this.btnSetHost = btnSetHost;
    this.disclaimer = disclaimer;
    this.etHost = etHost;
    this.imvLogo = imvLogo;
    this.llAgreement = llAgreement;
    this.nameAndVersion = nameAndVersion;
    this.toolbar = toolbar;
    this.tvAboutTitle = tvAboutTitle;
    this.tvApi = tvApi;
    this.tvCurrentChatApi = tvCurrentChatApi;
    this.tvDisclaimerContent = tvDisclaimerContent;
    this.tvPrivacy = tvPrivacy;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-based layout params and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent, while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the view is added before
      // bind runs, so a failed lookup still leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // id always holds the resource id being checked, so after a break it names the view that was
    // not found; the block ends normally only through the return.
    missingId: {
      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException before any child is checked.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Checks run in this order, so when several views are absent only the first one here is
      // reported.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_input_host;
      Button btnInputHost = ViewBindings.findChildViewById(rootView, id);
      if (btnInputHost == null) {
        break missingId;
      }

      id = R.id.btn_select_chat_host;
      Button btnSelectChatHost = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectChatHost == null) {
        break missingId;
      }

      id = R.id.btn_select_host;
      Button btnSelectHost = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectHost == null) {
        break missingId;
      }

      id = R.id.btn_set_host;
      Button btnSetHost = ViewBindings.findChildViewById(rootView, id);
      if (btnSetHost == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.et_host;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.name_and_version;
      TextView nameAndVersion = ViewBindings.findChildViewById(rootView, id);
      if (nameAndVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_api;
      TextView tvApi = ViewBindings.findChildViewById(rootView, id);
      if (tvApi == null) {
        break missingId;
      }

      id = R.id.tv_current_chat_api;
      TextView tvCurrentChatApi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChatApi == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_content;
      TextView tvDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and passed next to
      // viewRoot, so both fields get the same object.
      return new ActivityAboutUsBinding((LinearLayout) rootView, viewRoot, bottom, btnBack,
          btnInputHost, btnSelectChatHost, btnSelectHost, btnSetHost, disclaimer, etHost, imvLogo,
          llAgreement, nameAndVersion, toolbar, tvAboutTitle, tvApi, tvCurrentChatApi,
          tvDisclaimerContent, tvPrivacy);
    }
    // Turns the numeric id into its full name, for example com.zallalix.forum:id/btn_back when the
    // back button is absent, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
