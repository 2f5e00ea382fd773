/*
 * Gives typed access to the landscape pre-live form: two text inputs, five image views, three
 * linear sections, a RelativeLayout start area, eight text labels and a top view, all inside one
 * LinearLayout root. The inflate overloads produce the tree and hand it to bind. bind looks up
 * each of the twenty children in a fixed order inside a labeled block and calls the constructor
 * only after all of them are found. If any lookup returns null, control leaves the block with the
 * last tried ID still held, and that ID's resource name is put into the thrown exception. Once
 * built, every field keeps the same view for the life of the binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Binds the landscape form shown before a live starts: title, bulletin, cover, place, filter, goods and reserve time.
 */
public final class LayoutStartliveBeforeLandBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind casts the given view to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first view bind looks up, so a layout missing it fails before any other check runs.
   */
  @NonNull
  public final EditText etBulletinStartliveBeforeLand;

  @NonNull
  public final EditText etTitleStartliveBeforeLand;

  @NonNull
  public final ImageView ivAddCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivAddressStartliveBeforeLand;

  @NonNull
  public final ImageView ivCoverStartliveBeforeLand;

  @NonNull
  public final ImageView ivFilterStartliveBeforeLand;

  @NonNull
  public final ImageView ivStartSelectedStartliveBeforeLand;

  @NonNull
  public final LinearLayout llContentStartliveBeforeLand;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforeLand;

  @NonNull
  public final LinearLayout llReserveTimeStartliveBeforeLand;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforeLand;

  @NonNull
  public final TextView tvAddressStartliveBeforeLand;

  @NonNull
  public final TextView tvAdminStartliveBeforeLand;

  @NonNull
  public final TextView tvBulletinNumStartliveBeforeLand;

  @NonNull
  public final TextView tvFilterStartliveBeforeLand;

  @NonNull
  public final TextView tvGoodsNumStartliveBeforeLand;

  @NonNull
  public final TextView tvPrivacyStartliveBeforeLand;

  @NonNull
  public final TextView tvReserveTimeStartliveBeforeLand;

  @NonNull
  public final TextView tvTitleHintStartliveBeforeLand;

  @NonNull
  public final View viewTopStartliveBeforeLand;

  /**
   * Stores what it is given without checking; only bind guarantees that each argument was found in
   * the layout.
   */
  public LayoutStartliveBeforeLandBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBulletinStartliveBeforeLand,
      @NonNull EditText etTitleStartliveBeforeLand,
      @NonNull ImageView ivAddCoverStartliveBeforeLand,
      @NonNull ImageView ivAddressStartliveBeforeLand,
      @NonNull ImageView ivCoverStartliveBeforeLand,
      @NonNull ImageView ivFilterStartliveBeforeLand,
      @NonNull ImageView ivStartSelectedStartliveBeforeLand,
      @NonNull LinearLayout llContentStartliveBeforeLand,
      @NonNull LinearLayout llLocationSuccessStartliveBeforeLand,
      @NonNull LinearLayout llReserveTimeStartliveBeforeLand,
      @NonNull RelativeLayout rlStartStartliveBeforeLand,
      @NonNull TextView tvAddressStartliveBeforeLand,
      @NonNull TextView tvAdminStartliveBeforeLand,
      @NonNull TextView tvBulletinNumStartliveBeforeLand,
      @NonNull TextView tvFilterStartliveBeforeLand,
      @NonNull TextView tvGoodsNumStartliveBeforeLand,
      @NonNull TextView tvPrivacyStartliveBeforeLand,
      @NonNull TextView tvReserveTimeStartliveBeforeLand,
      @NonNull TextView tvTitleHintStartliveBeforeLand,
      @NonNull View viewTopStartliveBeforeLand) {
    this.rootView = rootView;
    this.etBulletinStartliveBeforeLand = etBulletinStartliveBeforeLand;
    this.etTitleStartliveBeforeLand = etTitleStartliveBeforeLand;
    this.ivAddCoverStartliveBeforeLand = ivAddCoverStartliveBeforeLand;
    this.ivAddressStartliveBeforeLand = ivAddressStartliveBeforeLand;
    this.ivCoverStartliveBeforeLand = ivCoverStartliveBeforeLand;
    this.ivFilterStartliveBeforeLand = ivFilterStartliveBeforeLand;
    this.ivStartSelectedStartliveBeforeLand = ivStartSelectedStartliveBeforeLand;
    this.llContentStartliveBeforeLand = llContentStartliveBeforeLand;
    this.llLocationSuccessStartliveBeforeLand = llLocationSuccessStartliveBeforeLand;
    this.llReserveTimeStartliveBeforeLand = llReserveTimeStartliveBeforeLand;
    this.rlStartStartliveBeforeLand = rlStartStartliveBeforeLand;
    this.tvAddressStartliveBeforeLand = tvAddressStartliveBeforeLand;
    this.tvAdminStartliveBeforeLand = tvAdminStartliveBeforeLand;
    this.tvBulletinNumStartliveBeforeLand = tvBulletinNumStartliveBeforeLand;
    this.tvFilterStartliveBeforeLand = tvFilterStartliveBeforeLand;
    this.tvGoodsNumStartliveBeforeLand = tvGoodsNumStartliveBeforeLand;
    this.tvPrivacyStartliveBeforeLand = tvPrivacyStartliveBeforeLand;
    this.tvReserveTimeStartliveBeforeLand = tvReserveTimeStartliveBeforeLand;
    this.tvTitleHintStartliveBeforeLand = tvTitleHintStartliveBeforeLand;
    this.viewTopStartliveBeforeLand = viewTopStartliveBeforeLand;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to apply to and the
   * view is not attached anywhere.
   */
  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root instead of the
    // parent, while the parent still supplies layout parameters. Attaching then happens by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_startlive_before_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveBeforeLandBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives a break. After any failed
    // lookup it holds exactly the ID that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so a layout lacking several
      // views reports only the earliest. For example, if both the title input and the address
      // label are gone, the title input's ID is named.
      id = R.id.et_bulletin_startlive_before_land;
      // findChildViewById searches below the root, and its result is cast to the declared type. A
      // view of the wrong class therefore throws ClassCastException at this assignment instead of
      // reaching the null check.
      EditText etBulletinStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (etBulletinStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_before_land;
      EditText etTitleStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_land;
      ImageView ivAddCoverStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_land;
      ImageView ivAddressStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_land;
      ImageView ivCoverStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_land;
      ImageView ivFilterStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.iv_start_selected_startlive_before_land;
      ImageView ivStartSelectedStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSelectedStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_content_startlive_before_land;
      LinearLayout llContentStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (llContentStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_location_success_startlive_before_land;
      LinearLayout llLocationSuccessStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSuccessStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.ll_reserve_time_startlive_before_land;
      LinearLayout llReserveTimeStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (llReserveTimeStartliveBeforeLand == null) {
        break missingId;
      }

      // Typed as RelativeLayout. If the layout declares this ID on another container class, the
      // assignment fails with ClassCastException before any later lookup runs.
      id = R.id.rl_start_startlive_before_land;
      RelativeLayout rlStartStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (rlStartStartliveBeforeLand == null) {
        break missingId;
      }

      // From here eight labels are resolved as TextView. An EditText would also pass these
      // lookups, since it extends TextView.
      id = R.id.tv_address_startlive_before_land;
      TextView tvAddressStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_land;
      TextView tvAdminStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_before_land;
      TextView tvBulletinNumStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinNumStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_land;
      TextView tvFilterStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_land;
      TextView tvGoodsNumStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_land;
      TextView tvPrivacyStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time_startlive_before_land;
      TextView tvReserveTimeStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTimeStartliveBeforeLand == null) {
        break missingId;
      }

      id = R.id.tv_title_hint_startlive_before_land;
      TextView tvTitleHintStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintStartliveBeforeLand == null) {
        break missingId;
      }

      // Typed as plain View, this lookup accepts any widget class, so only absence can fail it.
      id = R.id.view_top_startlive_before_land;
      View viewTopStartliveBeforeLand = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStartliveBeforeLand == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument is non-null. The root
      // cast still throws ClassCastException if the root is not a LinearLayout.
      return new LayoutStartliveBeforeLandBinding((LinearLayout) rootView, etBulletinStartliveBeforeLand, etTitleStartliveBeforeLand, ivAddCoverStartliveBeforeLand, ivAddressStartliveBeforeLand, ivCoverStartliveBeforeLand, ivFilterStartliveBeforeLand, ivStartSelectedStartliveBeforeLand, llContentStartliveBeforeLand, llLocationSuccessStartliveBeforeLand, llReserveTimeStartliveBeforeLand, rlStartStartliveBeforeLand, tvAddressStartliveBeforeLand, tvAdminStartliveBeforeLand, tvBulletinNumStartliveBeforeLand, tvFilterStartliveBeforeLand, tvGoodsNumStartliveBeforeLand, tvPrivacyStartliveBeforeLand, tvReserveTimeStartliveBeforeLand, tvTitleHintStartliveBeforeLand, viewTopStartliveBeforeLand);
    }
    // Only a break lands here. getResourceName turns the held numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with a name of the form package:id/entry. For example, it
    // ends in id/et_title_startlive_before_land when that input is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
