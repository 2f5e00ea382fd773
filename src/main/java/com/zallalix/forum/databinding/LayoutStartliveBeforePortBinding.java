/*
 * Gives typed access to the portrait pre-live form: two text inputs, five image views, three
 * linear sections, a RelativeLayout start area, eight text labels and a top view, all under one
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind resolves the
 * twenty children one by one in a fixed order inside a labeled block and reaches the constructor
 * only when none is missing. On the first null result, control breaks out with that child's ID
 * still stored, and the exception names it by resource name. The fields are final, so each keeps
 * its view for the binding's whole life.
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
 * Binds the portrait form shown before a live starts: title, bulletin, cover, place, filter, goods and reserve time.
 */
public final class LayoutStartliveBeforePortBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind casts the incoming view to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Checked first in bind, so its absence is reported ahead of any other missing view.
   */
  @NonNull
  public final EditText etBulletinStartliveBeforePort;

  @NonNull
  public final EditText etTitleStartliveBeforePort;

  @NonNull
  public final ImageView ivAddCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivAddressStartliveBeforePort;

  @NonNull
  public final ImageView ivCoverStartliveBeforePort;

  @NonNull
  public final ImageView ivFilterStartliveBeforePort;

  @NonNull
  public final ImageView ivStartSelectedStartliveBeforePort;

  @NonNull
  public final LinearLayout llContentStartliveBeforePort;

  @NonNull
  public final LinearLayout llLocationSuccessStartliveBeforePort;

  @NonNull
  public final LinearLayout llReserveTimeStartliveBeforePort;

  @NonNull
  public final RelativeLayout rlStartStartliveBeforePort;

  @NonNull
  public final TextView tvAddressStartliveBeforePort;

  @NonNull
  public final TextView tvAdminStartliveBeforePort;

  @NonNull
  public final TextView tvBulletinNumStartliveBeforePort;

  @NonNull
  public final TextView tvFilterStartliveBeforePort;

  @NonNull
  public final TextView tvGoodsNumStartliveBeforePort;

  @NonNull
  public final TextView tvPrivacyStartliveBeforePort;

  @NonNull
  public final TextView tvReserveTimeStartliveBeforePort;

  @NonNull
  public final TextView tvTitleHintStartliveBeforePort;

  @NonNull
  public final View viewTopStartliveBeforePort;

  /**
   * Assigns its arguments as given with no null checks; the lookups in bind are what ensure each
   * one exists.
   */
  public LayoutStartliveBeforePortBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBulletinStartliveBeforePort,
      @NonNull EditText etTitleStartliveBeforePort,
      @NonNull ImageView ivAddCoverStartliveBeforePort,
      @NonNull ImageView ivAddressStartliveBeforePort,
      @NonNull ImageView ivCoverStartliveBeforePort,
      @NonNull ImageView ivFilterStartliveBeforePort,
      @NonNull ImageView ivStartSelectedStartliveBeforePort,
      @NonNull LinearLayout llContentStartliveBeforePort,
      @NonNull LinearLayout llLocationSuccessStartliveBeforePort,
      @NonNull LinearLayout llReserveTimeStartliveBeforePort,
      @NonNull RelativeLayout rlStartStartliveBeforePort,
      @NonNull TextView tvAddressStartliveBeforePort,
      @NonNull TextView tvAdminStartliveBeforePort,
      @NonNull TextView tvBulletinNumStartliveBeforePort,
      @NonNull TextView tvFilterStartliveBeforePort,
      @NonNull TextView tvGoodsNumStartliveBeforePort,
      @NonNull TextView tvPrivacyStartliveBeforePort,
      @NonNull TextView tvReserveTimeStartliveBeforePort,
      @NonNull TextView tvTitleHintStartliveBeforePort,
      @NonNull View viewTopStartliveBeforePort) {
    this.rootView = rootView;
    this.etBulletinStartliveBeforePort = etBulletinStartliveBeforePort;
    this.etTitleStartliveBeforePort = etTitleStartliveBeforePort;
    this.ivAddCoverStartliveBeforePort = ivAddCoverStartliveBeforePort;
    this.ivAddressStartliveBeforePort = ivAddressStartliveBeforePort;
    this.ivCoverStartliveBeforePort = ivCoverStartliveBeforePort;
    this.ivFilterStartliveBeforePort = ivFilterStartliveBeforePort;
    this.ivStartSelectedStartliveBeforePort = ivStartSelectedStartliveBeforePort;
    this.llContentStartliveBeforePort = llContentStartliveBeforePort;
    this.llLocationSuccessStartliveBeforePort = llLocationSuccessStartliveBeforePort;
    this.llReserveTimeStartliveBeforePort = llReserveTimeStartliveBeforePort;
    this.rlStartStartliveBeforePort = rlStartStartliveBeforePort;
    this.tvAddressStartliveBeforePort = tvAddressStartliveBeforePort;
    this.tvAdminStartliveBeforePort = tvAdminStartliveBeforePort;
    this.tvBulletinNumStartliveBeforePort = tvBulletinNumStartliveBeforePort;
    this.tvFilterStartliveBeforePort = tvFilterStartliveBeforePort;
    this.tvGoodsNumStartliveBeforePort = tvGoodsNumStartliveBeforePort;
    this.tvPrivacyStartliveBeforePort = tvPrivacyStartliveBeforePort;
    this.tvReserveTimeStartliveBeforePort = tvReserveTimeStartliveBeforePort;
    this.tvTitleHintStartliveBeforePort = tvTitleHintStartliveBeforePort;
    this.viewTopStartliveBeforePort = viewTopStartliveBeforePort;
  }

  /**
   * Returns LinearLayout rather than the interface's View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to apply to, and nothing is
   * attached.
   */
  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveBeforePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so the returned view is the layout's own root rather than
    // the parent, which is still used for layout parameters. The manual addView that follows
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_startlive_before_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveBeforePortBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the ID whose lookup just
    // failed.
    int id;
    missingId: {
      // The order of these lookups decides which view is reported when several are missing. For
      // example, if tv_privacy_startlive_before_port and view_top_startlive_before_port are both
      // absent, only the tv_privacy ID appears in the message.
      id = R.id.et_bulletin_startlive_before_port;
      // findChildViewById looks below the root, and the result is cast to the declared type. A
      // view of another class throws ClassCastException at this assignment rather than failing the
      // null check.
      EditText etBulletinStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (etBulletinStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_before_port;
      EditText etTitleStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_before_port;
      ImageView ivAddCoverStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_address_startlive_before_port;
      ImageView ivAddressStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_before_port;
      ImageView ivCoverStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_filter_startlive_before_port;
      ImageView ivFilterStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.iv_start_selected_startlive_before_port;
      ImageView ivStartSelectedStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSelectedStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_content_startlive_before_port;
      LinearLayout llContentStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (llContentStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_location_success_startlive_before_port;
      LinearLayout llLocationSuccessStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSuccessStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.ll_reserve_time_startlive_before_port;
      LinearLayout llReserveTimeStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (llReserveTimeStartliveBeforePort == null) {
        break missingId;
      }

      // Declared as RelativeLayout. Any other container class under this ID fails with
      // ClassCastException here, and the remaining lookups never run.
      id = R.id.rl_start_startlive_before_port;
      RelativeLayout rlStartStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (rlStartStartliveBeforePort == null) {
        break missingId;
      }

      // The next eight lookups expect TextView. An EditText under one of these IDs would still
      // pass, since EditText extends TextView.
      id = R.id.tv_address_startlive_before_port;
      TextView tvAddressStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_admin_startlive_before_port;
      TextView tvAdminStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_before_port;
      TextView tvBulletinNumStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinNumStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_filter_startlive_before_port;
      TextView tvFilterStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_startlive_before_port;
      TextView tvGoodsNumStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_privacy_startlive_before_port;
      TextView tvPrivacyStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time_startlive_before_port;
      TextView tvReserveTimeStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTimeStartliveBeforePort == null) {
        break missingId;
      }

      id = R.id.tv_title_hint_startlive_before_port;
      TextView tvTitleHintStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintStartliveBeforePort == null) {
        break missingId;
      }

      // As a plain View, any widget class satisfies this lookup; only a missing ID fails it.
      id = R.id.view_top_startlive_before_port;
      View viewTopStartliveBeforePort = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStartliveBeforePort == null) {
        break missingId;
      }

      // Runs only after all twenty lookups found their views, so no argument is null. Casting the
      // root still throws ClassCastException if it is not a LinearLayout.
      return new LayoutStartliveBeforePortBinding((LinearLayout) rootView, etBulletinStartliveBeforePort, etTitleStartliveBeforePort, ivAddCoverStartliveBeforePort, ivAddressStartliveBeforePort, ivCoverStartliveBeforePort, ivFilterStartliveBeforePort, ivStartSelectedStartliveBeforePort, llContentStartliveBeforePort, llLocationSuccessStartliveBeforePort, llReserveTimeStartliveBeforePort, rlStartStartliveBeforePort, tvAddressStartliveBeforePort, tvAdminStartliveBeforePort, tvBulletinNumStartliveBeforePort, tvFilterStartliveBeforePort, tvGoodsNumStartliveBeforePort, tvPrivacyStartliveBeforePort, tvReserveTimeStartliveBeforePort, tvTitleHintStartliveBeforePort, viewTopStartliveBeforePort);
    }
    // Reached only through a break. getResourceName converts the stored numeric ID into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in a name of the form package:id/entry. For example, it names
    // id/et_bulletin_startlive_before_port when the bulletin input is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
