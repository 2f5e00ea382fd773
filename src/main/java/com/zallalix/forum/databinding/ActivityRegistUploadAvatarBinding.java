/*
 * Holds typed references to the views of the layout resource activity_regist_upload_avatar, so
 * callers need no repeated id lookups. A caller gets an instance either from inflate, which builds
 * the layout and then calls bind, or from bind directly on an existing view tree. bind looks up
 * every required child by id in a fixed order and constructs the object only when all are found;
 * otherwise it throws, naming the first id that had no view. All fields are final and set once in
 * the constructor, so an instance never changes after creation.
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
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class ActivityRegistUploadAvatarBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot and getRootLayout both return it, and bind makes it the
   * same object as rootContainer.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView btnCameraRegist;

  @NonNull
  public final VariableStateButton btnFinishRegist;

  @NonNull
  public final ImageView iconAvatar1;

  @NonNull
  public final ImageView iconAvatar1St;

  @NonNull
  public final ImageView iconAvatar2;

  @NonNull
  public final ImageView iconAvatar2St;

  @NonNull
  public final ImageView iconAvatar3;

  @NonNull
  public final ImageView iconAvatar3St;

  @NonNull
  public final ImageView iconAvatar3Twoline;

  @NonNull
  public final ImageView iconAvatar3TwolineSt;

  @NonNull
  public final ImageView iconAvatar4;

  @NonNull
  public final ImageView iconAvatar4St;

  @NonNull
  public final LinearLayout llChangeRegist;

  @NonNull
  public final LinearLayout llFourImg;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * rootLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rlAvatar1;

  @NonNull
  public final RelativeLayout rlAvatar2;

  @NonNull
  public final RelativeLayout rlAvatar3;

  @NonNull
  public final RelativeLayout rlStepOver;

  /**
   * Only stores the references and does no lookup or null check; bind is the path that guarantees
   * every argument is non-null.
   */
  public ActivityRegistUploadAvatarBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnCameraRegist, @NonNull VariableStateButton btnFinishRegist,
      @NonNull ImageView iconAvatar1, @NonNull ImageView iconAvatar1St, @NonNull ImageView iconAvatar2,
      @NonNull ImageView iconAvatar2St, @NonNull ImageView iconAvatar3, @NonNull ImageView iconAvatar3St,
      @NonNull ImageView iconAvatar3Twoline, @NonNull ImageView iconAvatar3TwolineSt,
      @NonNull ImageView iconAvatar4, @NonNull ImageView iconAvatar4St,
      @NonNull LinearLayout llChangeRegist, @NonNull LinearLayout llFourImg,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout rlAvatar1,
      @NonNull RelativeLayout rlAvatar2, @NonNull RelativeLayout rlAvatar3,
      @NonNull RelativeLayout rlStepOver) {
    this.rootLayout = rootLayout;
    this.btnCameraRegist = btnCameraRegist;
    this.btnFinishRegist = btnFinishRegist;
    this.iconAvatar1 = iconAvatar1;
    this.iconAvatar1St = iconAvatar1St;
    this.iconAvatar2 = iconAvatar2;
    this.iconAvatar2St = iconAvatar2St;
    this.iconAvatar3 = iconAvatar3;
    this.iconAvatar3St = iconAvatar3St;
    this.iconAvatar3Twoline = iconAvatar3Twoline;
    this.iconAvatar3TwolineSt = iconAvatar3TwolineSt;
    this.iconAvatar4 = iconAvatar4;
    this.iconAvatar4St = iconAvatar4St;
    this.llChangeRegist = llChangeRegist;
    this.llFourImg = llFourImg;
    this.rootContainer = rootContainer;
    this.rlAvatar1 = rlAvatar1;
    this.rlAvatar2 = rlAvatar2;
    this.rlAvatar3 = rlAvatar3;
    this.rlStepOver = rlStepOver;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same root as getRootLayout, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static ActivityRegistUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is always the layout's own root
    // rather than the parent; a non-null parent still supplies layout params, and attachment is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_regist_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, such as one inflated elsewhere; the root must be
   * a LinearLayout, since bind casts it for both rootLayout and rootContainer.
   */
  @NonNull
  public static ActivityRegistUploadAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is left either by the final return or by a break when a lookup yields
    // null; only the break path reaches the throw below.
    missingId: {
      id = R.id.btn_camera_regist;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id; its generic return type lets the result assign straight to TextView.
      TextView btnCameraRegist = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRegist == null) {
        break missingId;
      }

      id = R.id.btn_finish_regist;
      VariableStateButton btnFinishRegist = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRegist == null) {
        break missingId;
      }

      id = R.id.icon_avatar1;
      ImageView iconAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar1 == null) {
        break missingId;
      }

      id = R.id.icon_avatar1_st;
      ImageView iconAvatar1St = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar1St == null) {
        break missingId;
      }

      id = R.id.icon_avatar2;
      ImageView iconAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar2 == null) {
        break missingId;
      }

      id = R.id.icon_avatar2_st;
      ImageView iconAvatar2St = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar2St == null) {
        break missingId;
      }

      id = R.id.icon_avatar3;
      ImageView iconAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar3 == null) {
        break missingId;
      }

      id = R.id.icon_avatar3_st;
      ImageView iconAvatar3St = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar3St == null) {
        break missingId;
      }

      id = R.id.icon_avatar3_twoline;
      ImageView iconAvatar3Twoline = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar3Twoline == null) {
        break missingId;
      }

      id = R.id.icon_avatar3_twoline_st;
      ImageView iconAvatar3TwolineSt = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar3TwolineSt == null) {
        break missingId;
      }

      id = R.id.icon_avatar4;
      ImageView iconAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar4 == null) {
        break missingId;
      }

      id = R.id.icon_avatar4_st;
      ImageView iconAvatar4St = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar4St == null) {
        break missingId;
      }

      id = R.id.ll_change_regist;
      LinearLayout llChangeRegist = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRegist == null) {
        break missingId;
      }

      id = R.id.ll_four_img;
      LinearLayout llFourImg = ViewBindings.findChildViewById(rootView, id);
      if (llFourImg == null) {
        break missingId;
      }

      // The root itself is reused with no lookup or null check, so this step cannot trigger the
      // break; a root of another type throws ClassCastException here instead.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_avatar1;
      RelativeLayout rlAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar1 == null) {
        break missingId;
      }

      id = R.id.rl_avatar2;
      RelativeLayout rlAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar2 == null) {
        break missingId;
      }

      id = R.id.rl_avatar3;
      RelativeLayout rlAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar3 == null) {
        break missingId;
      }

      id = R.id.rl_step_over;
      RelativeLayout rlStepOver = ViewBindings.findChildViewById(rootView, id);
      if (rlStepOver == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for rootLayout, so
      // rootLayout and rootContainer refer to one object.
      return new ActivityRegistUploadAvatarBinding((LinearLayout) rootView, btnCameraRegist,
          btnFinishRegist, iconAvatar1, iconAvatar1St, iconAvatar2, iconAvatar2St, iconAvatar3,
          iconAvatar3St, iconAvatar3Twoline, iconAvatar3TwolineSt, iconAvatar4, iconAvatar4St,
          llChangeRegist, llFourImg, rootContainer, rlAvatar1, rlAvatar2, rlAvatar3, rlStepOver);
    }
    // id still holds the lookup that broke out: if btn_camera_regist was found but
    // btn_finish_regist was not, this names btn_finish_regist, and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name rather than as
    // a null return, so callers of bind and inflate never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
