/*
 * Binds the layout activity_regist_user_info to final, typed fields so code can reach its views
 * without calling findViewById. inflate creates the view tree and passes its root to bind, and
 * bind may also be called on a tree that already exists. bind resolves each required id in a set
 * order and builds the instance only when all of them resolve; otherwise it throws with the name
 * of the first id that had no view. The root must be a RelativeLayout, because bind casts it to
 * that type for two fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ClearableEditText;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class ActivityRegistUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot and getRootLayout; holds the same RelativeLayout as rootContainer.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final VariableStateButton btnNext;

  @NonNull
  public final ClearableEditText etUsername;

  @NonNull
  public final ImageView iconRegistBaomi;

  @NonNull
  public final ImageView iconRegistFemale;

  @NonNull
  public final ImageView iconRegistMale;

  @NonNull
  public final ImageView ivPrivacyUserinfo;

  @NonNull
  public final LinearLayout llService;

  /**
   * Filled from the root view itself rather than by id, so it can never be the reason bind reports
   * a missing view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvBaomiLabel;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvFemaleLabel;

  @NonNull
  public final TextView tvMaleLabel;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUsername;

  /**
   * Typed as plain View, so bind accepts any view class under that id.
   */
  @NonNull
  public final View vUsernameDivider;

  /**
   * Assigns fields only; the non-null guarantee comes from bind, which does not construct the
   * object until every argument is resolved.
   */
  public ActivityRegistUserInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull VariableStateButton btnNext, @NonNull ClearableEditText etUsername,
      @NonNull ImageView iconRegistBaomi, @NonNull ImageView iconRegistFemale,
      @NonNull ImageView iconRegistMale, @NonNull ImageView ivPrivacyUserinfo,
      @NonNull LinearLayout llService, @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout rlFinish, @NonNull TextView tvBaomiLabel, @NonNull TextView tvBindAccount,
      @NonNull TextView tvFemaleLabel, @NonNull TextView tvMaleLabel, @NonNull TextView tvService,
      @NonNull TextView tvUsername, @NonNull View vUsernameDivider) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.etUsername = etUsername;
    this.iconRegistBaomi = iconRegistBaomi;
    this.iconRegistFemale = iconRegistFemale;
    this.iconRegistMale = iconRegistMale;
    this.ivPrivacyUserinfo = ivPrivacyUserinfo;
    this.llService = llService;
    this.rootContainer = rootContainer;
    this.rlFinish = rlFinish;
    this.tvBaomiLabel = tvBaomiLabel;
    this.tvBindAccount = tvBindAccount;
    this.tvFemaleLabel = tvFemaleLabel;
    this.tvMaleLabel = tvMaleLabel;
    this.tvService = tvService;
    this.tvUsername = tvUsername;
    this.vUsernameDivider = vUsernameDivider;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Leaves the root detached and without parent layout params, since no parent is given.
   */
  @NonNull
  public static ActivityRegistUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_regist_user_info, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent works as long as
      // the flag is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      id = R.id.btn_next;
      VariableStateButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearableEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.icon_regist_baomi;
      ImageView iconRegistBaomi = ViewBindings.findChildViewById(rootView, id);
      if (iconRegistBaomi == null) {
        break missingId;
      }

      id = R.id.icon_regist_female;
      ImageView iconRegistFemale = ViewBindings.findChildViewById(rootView, id);
      if (iconRegistFemale == null) {
        break missingId;
      }

      id = R.id.icon_regist_male;
      ImageView iconRegistMale = ViewBindings.findChildViewById(rootView, id);
      if (iconRegistMale == null) {
        break missingId;
      }

      id = R.id.iv_privacy_userinfo;
      ImageView ivPrivacyUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyUserinfo == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      // A cast of the root itself; a root of another type fails here with ClassCastException
      // rather than with the missing-view exception.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_baomi_label;
      TextView tvBaomiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBaomiLabel == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_female_label;
      TextView tvFemaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_male_label;
      TextView tvMaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_username_divider;
      View vUsernameDivider = ViewBindings.findChildViewById(rootView, id);
      if (vUsernameDivider == null) {
        break missingId;
      }

      // Only reached after all fifteen id lookups succeed.
      return new ActivityRegistUserInfoBinding((RelativeLayout) rootView, btnNext, etUsername,
          iconRegistBaomi, iconRegistFemale, iconRegistMale, ivPrivacyUserinfo, llService,
          rootContainer, rlFinish, tvBaomiLabel, tvBindAccount, tvFemaleLabel, tvMaleLabel,
          tvService, tvUsername, vUsernameDivider);
    }
    // Converts the failing id to its resource name; for example, a tree lacking only tv_service
    // stops there after twelve successful lookups, and tv_username and v_username_divider are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so no partially filled binding escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
