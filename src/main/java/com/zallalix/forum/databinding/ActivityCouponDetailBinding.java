/*
 * Holds typed references to the views of the coupon detail layout so callers can reach them
 * without repeated lookups. The two inflate methods turn the layout resource into a view tree and
 * hand it to bind. bind looks up each of the 22 child views by id in a fixed order and passes
 * them, with the root, to the constructor. A missing child stops bind at the first gap with a
 * NullPointerException naming that id, and the root must be a LinearLayout for the final cast to
 * succeed. Once built, every field is final and points into the one view tree returned by getRoot.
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
import com.cyrofen.qfui.rlayout.RLinearLayout;

/**
 * Built through the public constructor, which bind calls; the binding keeps no state beyond these
 * final view references.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backCouponDetail;

  @NonNull
  public final ImageView codeCouponDetail;

  @NonNull
  public final ImageView iconCouponDetail;

  @NonNull
  public final ImageView iconNoimgCouponDetail;

  @NonNull
  public final ImageView ivCouponDetail;

  /**
   * Declared as a plain View, so bind accepts any view type under layer_status_coupon_detail.
   */
  @NonNull
  public final View layerStatusCouponDetail;

  @NonNull
  public final LinearLayout llBodyCouponDetail;

  /**
   * RLinearLayout comes from a UI library; the result of the lookup is cast to it on assignment,
   * so a different view type under that id fails with a ClassCastException.
   */
  @NonNull
  public final RLinearLayout llMerchantCouponDetail;

  @NonNull
  public final RLinearLayout llRulesCouponDetail;

  @NonNull
  public final LinearLayout llStoreCouponDetail;

  @NonNull
  public final LinearLayout llStoreNoimgCouponDetail;

  @NonNull
  public final RelativeLayout rlTopCouponDetail;

  @NonNull
  public final ImageView statusCouponDetail;

  @NonNull
  public final TextView tvDdesCouponDetail;

  @NonNull
  public final TextView tvDesCouponDetail;

  @NonNull
  public final TextView tvDtimeCouponDetail;

  @NonNull
  public final TextView tvDtitleCouponDetail;

  @NonNull
  public final TextView tvMerchantCouponDetail;

  @NonNull
  public final TextView tvNameCouponDetail;

  @NonNull
  public final TextView tvNameNoimgCouponDetail;

  @NonNull
  public final TextView tvRulesCouponDetail;

  @NonNull
  public final TextView tvTitleCouponDetail;

  /**
   * Stores each view as given, with no checks. The argument order must match the parameter list,
   * since many parameters share a type and a swap would still compile but bind the wrong views.
   */
  public ActivityCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backCouponDetail, @NonNull ImageView codeCouponDetail,
      @NonNull ImageView iconCouponDetail, @NonNull ImageView iconNoimgCouponDetail,
      @NonNull ImageView ivCouponDetail, @NonNull View layerStatusCouponDetail,
      @NonNull LinearLayout llBodyCouponDetail, @NonNull RLinearLayout llMerchantCouponDetail,
      @NonNull RLinearLayout llRulesCouponDetail, @NonNull LinearLayout llStoreCouponDetail,
      @NonNull LinearLayout llStoreNoimgCouponDetail, @NonNull RelativeLayout rlTopCouponDetail,
      @NonNull ImageView statusCouponDetail, @NonNull TextView tvDdesCouponDetail,
      @NonNull TextView tvDesCouponDetail, @NonNull TextView tvDtimeCouponDetail,
      @NonNull TextView tvDtitleCouponDetail, @NonNull TextView tvMerchantCouponDetail,
      @NonNull TextView tvNameCouponDetail, @NonNull TextView tvNameNoimgCouponDetail,
      @NonNull TextView tvRulesCouponDetail, @NonNull TextView tvTitleCouponDetail) {
    this.rootView = rootView;
    this.backCouponDetail = backCouponDetail;
    this.codeCouponDetail = codeCouponDetail;
    this.iconCouponDetail = iconCouponDetail;
    this.iconNoimgCouponDetail = iconNoimgCouponDetail;
    this.ivCouponDetail = ivCouponDetail;
    this.layerStatusCouponDetail = layerStatusCouponDetail;
    this.llBodyCouponDetail = llBodyCouponDetail;
    this.llMerchantCouponDetail = llMerchantCouponDetail;
    this.llRulesCouponDetail = llRulesCouponDetail;
    this.llStoreCouponDetail = llStoreCouponDetail;
    this.llStoreNoimgCouponDetail = llStoreNoimgCouponDetail;
    this.rlTopCouponDetail = rlTopCouponDetail;
    this.statusCouponDetail = statusCouponDetail;
    this.tvDdesCouponDetail = tvDdesCouponDetail;
    this.tvDesCouponDetail = tvDesCouponDetail;
    this.tvDtimeCouponDetail = tvDtimeCouponDetail;
    this.tvDtitleCouponDetail = tvDtitleCouponDetail;
    this.tvMerchantCouponDetail = tvMerchantCouponDetail;
    this.tvNameCouponDetail = tvNameCouponDetail;
    this.tvNameNoimgCouponDetail = tvNameNoimgCouponDetail;
    this.tvRulesCouponDetail = tvRulesCouponDetail;
    this.tvTitleCouponDetail = tvTitleCouponDetail;
  }

  /**
   * Returns the same object as rootView, typed as LinearLayout rather than the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so inflate returns the layout root rather
    // than the parent, which bind needs. The parent is still used to build the root's layout
    // parameters, and attachment, if asked for, happens through addView.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported after the tree has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, such as by an activity's setContentView, as long as
   * the given view is this layout's root.
   */
  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup breaks out of it with id still holding the id just tried, and
    // control falls to the error path below. Reaching the return means all 22 views were found.
    missingId: {
      id = R.id.back_coupon_detail;
      // findChildViewById searches the views under rootView, not rootView itself.
      ImageView backCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (backCouponDetail == null) {
        break missingId;
      }

      // For example, if back_coupon_detail was found but this lookup returns null, the break
      // leaves id at code_coupon_detail. The remaining lookups are skipped and the exception names
      // only this id.
      id = R.id.code_coupon_detail;
      ImageView codeCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (codeCouponDetail == null) {
        break missingId;
      }

      id = R.id.icon_coupon_detail;
      ImageView iconCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconCouponDetail == null) {
        break missingId;
      }

      id = R.id.icon_noimg_coupon_detail;
      ImageView iconNoimgCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_coupon_detail;
      ImageView ivCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDetail == null) {
        break missingId;
      }

      id = R.id.layer_status_coupon_detail;
      View layerStatusCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (layerStatusCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_body_coupon_detail;
      LinearLayout llBodyCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBodyCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_merchant_coupon_detail;
      RLinearLayout llMerchantCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_rules_coupon_detail;
      RLinearLayout llRulesCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRulesCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_store_coupon_detail;
      LinearLayout llStoreCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStoreCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_store_noimg_coupon_detail;
      LinearLayout llStoreNoimgCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStoreNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.rl_top_coupon_detail;
      RelativeLayout rlTopCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCouponDetail == null) {
        break missingId;
      }

      id = R.id.status_coupon_detail;
      ImageView statusCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (statusCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_ddes_coupon_detail;
      TextView tvDdesCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDdesCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_des_coupon_detail;
      TextView tvDesCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDesCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_dtime_coupon_detail;
      TextView tvDtimeCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDtimeCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_dtitle_coupon_detail;
      TextView tvDtitleCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDtitleCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_merchant_coupon_detail;
      TextView tvMerchantCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_coupon_detail;
      TextView tvNameCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_noimg_coupon_detail;
      TextView tvNameNoimgCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_rules_coupon_detail;
      TextView tvRulesCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_coupon_detail;
      TextView tvTitleCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCouponDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout; this check
      // comes only after every child lookup has succeeded.
      return new ActivityCouponDetailBinding((LinearLayout) rootView, backCouponDetail,
          codeCouponDetail, iconCouponDetail, iconNoimgCouponDetail, ivCouponDetail,
          layerStatusCouponDetail, llBodyCouponDetail, llMerchantCouponDetail,
          llRulesCouponDetail, llStoreCouponDetail, llStoreNoimgCouponDetail, rlTopCouponDetail,
          statusCouponDetail, tvDdesCouponDetail, tvDesCouponDetail, tvDtimeCouponDetail,
          tvDtitleCouponDetail, tvMerchantCouponDetail, tvNameCouponDetail,
          tvNameNoimgCouponDetail, tvRulesCouponDetail, tvTitleCouponDetail);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a number. The local shares the
    // label's name, which Java allows because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to keep the @NonNull contract of every field, so callers
    // fail at bind rather than on a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
