/*
 * Gives typed access to the 22 child views of the activity_edit_pic layout, several of them custom
 * classes from the app's own editing package. The inflate overloads inflate the layout, optionally
 * attach it to a parent and hand the tree to bind. bind resolves each id in a fixed order and
 * constructs the holder only when all are present; the first absent id ends the search with a
 * NullPointerException naming it. Field types must agree with the layout's element classes,
 * because every lookup is cast to the declared type.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.editpic.wedgit.IMGColorGroup;
import com.zallalix.forum.activity.photo.editpic.wedgit.IMGColorRadio;
import com.zallalix.forum.activity.photo.editpic.wedgit.IMGView;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * Layout root, cast to RelativeLayout in bind. A root of any other class makes bind throw
   * ClassCastException after all child lookups have already succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crWhite;

  @NonNull
  public final IMGView imageCanvas;

  @NonNull
  public final ImageView ivClubCancel;

  @NonNull
  public final ImageView ivClubFinish;

  @NonNull
  public final ImageView ivFinishActivty;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llBottomNormal;

  @NonNull
  public final RelativeLayout rlBottomModeChoose;

  /**
   * Declared as a LinearLayout even though its name starts with rl. The layout element must stay a
   * LinearLayout or the lookup in bind fails its cast.
   */
  @NonNull
  public final LinearLayout rlBottomTuya;

  @NonNull
  public final RelativeLayout rlClub;

  @NonNull
  public final RelativeLayout rlMskStyle;

  @NonNull
  public final RTextView tuya;

  @NonNull
  public final RTextView tvClub;

  @NonNull
  public final RTextView tvLastFinish;

  @NonNull
  public final RTextView tvMask;

  /**
   * Declared as an ImageView despite the tv prefix. It is bound and cast as ImageView, so the
   * layout element must stay an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final RTextView tvMskStyleOne;

  @NonNull
  public final RTextView tvMskStyleTwo;

  @NonNull
  public final RTextView tvOriginal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and many neighbours share a type, such as the six RTextView
   * parameters from tuya through tvMask and the three after tvMskBack. Swapping two of them
   * compiles without error, so this order must match the call at the end of bind exactly.
   */
  public ActivityEditPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnUndo,
      @NonNull IMGColorGroup cgColors, @NonNull IMGColorRadio crWhite,
      @NonNull IMGView imageCanvas, @NonNull ImageView ivClubCancel,
      @NonNull ImageView ivClubFinish, @NonNull ImageView ivFinishActivty,
      @NonNull ImageView ivRotate, @NonNull LinearLayout llBottomNormal,
      @NonNull RelativeLayout rlBottomModeChoose, @NonNull LinearLayout rlBottomTuya,
      @NonNull RelativeLayout rlClub, @NonNull RelativeLayout rlMskStyle, @NonNull RTextView tuya,
      @NonNull RTextView tvClub, @NonNull RTextView tvLastFinish, @NonNull RTextView tvMask,
      @NonNull ImageView tvMskBack, @NonNull RTextView tvMskStyleOne,
      @NonNull RTextView tvMskStyleTwo, @NonNull RTextView tvOriginal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.crWhite = crWhite;
    this.imageCanvas = imageCanvas;
    this.ivClubCancel = ivClubCancel;
    this.ivClubFinish = ivClubFinish;
    this.ivFinishActivty = ivFinishActivty;
    this.ivRotate = ivRotate;
    this.llBottomNormal = llBottomNormal;
    this.rlBottomModeChoose = rlBottomModeChoose;
    this.rlBottomTuya = rlBottomTuya;
    this.rlClub = rlClub;
    this.rlMskStyle = rlMskStyle;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvLastFinish = tvLastFinish;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
    this.tvOriginal = tvOriginal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while inflate
    // still returns the layout root. Attachment happens only below, and a true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first missing
    // view. A full pass returns from inside this block.
    missingId: {
      id = R.id.btn_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      IMGColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.cr_white;
      IMGColorRadio crWhite = ViewBindings.findChildViewById(rootView, id);
      if (crWhite == null) {
        break missingId;
      }

      id = R.id.image_canvas;
      // The result is cast to IMGView on assignment. A view under this id that is not an IMGView
      // throws ClassCastException here rather than being treated as missing.
      IMGView imageCanvas = ViewBindings.findChildViewById(rootView, id);
      if (imageCanvas == null) {
        break missingId;
      }

      id = R.id.iv_club_cancel;
      ImageView ivClubCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCancel == null) {
        break missingId;
      }

      id = R.id.iv_club_finish;
      ImageView ivClubFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivClubFinish == null) {
        break missingId;
      }

      id = R.id.iv_finish_activty;
      ImageView ivFinishActivty = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishActivty == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_bottom_normal;
      LinearLayout llBottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNormal == null) {
        break missingId;
      }

      id = R.id.rl_bottom_mode_choose;
      RelativeLayout rlBottomModeChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomModeChoose == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tuya;
      LinearLayout rlBottomTuya = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTuya == null) {
        break missingId;
      }

      id = R.id.rl_club;
      RelativeLayout rlClub = ViewBindings.findChildViewById(rootView, id);
      if (rlClub == null) {
        break missingId;
      }

      id = R.id.rl_msk_style;
      RelativeLayout rlMskStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlMskStyle == null) {
        break missingId;
      }

      id = R.id.tuya;
      RTextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      RTextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_last_finish;
      RTextView tvLastFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFinish == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      RTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      RTextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      RTextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_original;
      RTextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // If the tree contains tv_title more than once, findChildViewById walks rootView's children
      // in order and binds the first match it finds.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new ActivityEditPicBinding((RelativeLayout) rootView, btnUndo, cgColors, crWhite,
          imageCanvas, ivClubCancel, ivClubFinish, ivFinishActivty, ivRotate, llBottomNormal,
          rlBottomModeChoose, rlBottomTuya, rlClub, rlMskStyle, tuya, tvClub, tvLastFinish, tvMask,
          tvMskBack, tvMskStyleOne, tvMskStyleTwo, tvOriginal, tvTitle);
    }
    // Example: if every lookup through rl_club succeeds and rl_msk_style is missing, id is
    // R.id.rl_msk_style, and the exception message carries that resource's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
