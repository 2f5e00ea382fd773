/*
 * Wraps the views of the dialog_live_bottom_goods layout in typed, final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and hands
 * the new root to bind. bind can also be called on a view that is already inflated. It looks up
 * each required child by id in a fixed order and only then calls the constructor. The first child
 * it cannot find aborts it with a NullPointerException naming that id, so a built binding has no
 * null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MaxHeightLinearLayout;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class DialogLiveBottomGoodsBinding implements ViewBinding {
  /**
   * Same object as rootDialogLiveBottomGoods: bind fills both from the view passed to it, cast to
   * MaxHeightLinearLayout.
   */
  @NonNull
  public final MaxHeightLinearLayout rootView;

  @NonNull
  public final VariableStateButton btnBootomGoods;

  @NonNull
  public final TextView closeDialogLiveBottomGoods;

  @NonNull
  public final ImageView ivBootomGoods;

  @NonNull
  public final LinearLayout llEmptyDialogLiveBottomGoods;

  @NonNull
  public final TextView nameDialogLiveBottomGoods;

  @NonNull
  public final RelativeLayout rlInfoDialogLiveBottomGoods;

  /**
   * Not looked up by id; bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final MaxHeightLinearLayout rootDialogLiveBottomGoods;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView rvDialogLiveBottomGoods;

  @NonNull
  public final TextView titleDialogLiveBottomGoods;

  /**
   * Stores the given references unchecked; bind is the path that proves each one non-null first.
   */
  public DialogLiveBottomGoodsBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull VariableStateButton btnBootomGoods, @NonNull TextView closeDialogLiveBottomGoods,
      @NonNull ImageView ivBootomGoods, @NonNull LinearLayout llEmptyDialogLiveBottomGoods,
      @NonNull TextView nameDialogLiveBottomGoods,
      @NonNull RelativeLayout rlInfoDialogLiveBottomGoods,
      @NonNull MaxHeightLinearLayout rootDialogLiveBottomGoods,
      @NonNull RecyclerView rvDialogLiveBottomGoods, @NonNull TextView titleDialogLiveBottomGoods) {
    this.rootView = rootView;
    this.btnBootomGoods = btnBootomGoods;
    this.closeDialogLiveBottomGoods = closeDialogLiveBottomGoods;
    this.ivBootomGoods = ivBootomGoods;
    this.llEmptyDialogLiveBottomGoods = llEmptyDialogLiveBottomGoods;
    this.nameDialogLiveBottomGoods = nameDialogLiveBottomGoods;
    this.rlInfoDialogLiveBottomGoods = rlInfoDialogLiveBottomGoods;
    this.rootDialogLiveBottomGoods = rootDialogLiveBottomGoods;
    this.rvDialogLiveBottomGoods = rvDialogLiveBottomGoods;
    this.titleDialogLiveBottomGoods = titleDialogLiveBottomGoods;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it, and attaching is left to
    // addView below; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and break out on the first null; if both the button and the title
    // were absent, the message would name btn_bootom_goods, since it is checked first.
    missingId: {
      id = R.id.btn_bootom_goods;
      VariableStateButton btnBootomGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnBootomGoods == null) {
        break missingId;
      }

      id = R.id.close_dialog_live_bottom_goods;
      TextView closeDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.iv_bootom_goods;
      ImageView ivBootomGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivBootomGoods == null) {
        break missingId;
      }

      id = R.id.ll_empty_dialog_live_bottom_goods;
      LinearLayout llEmptyDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.name_dialog_live_bottom_goods;
      TextView nameDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (nameDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.rl_info_dialog_live_bottom_goods;
      RelativeLayout rlInfoDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoDialogLiveBottomGoods == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a MaxHeightLinearLayout
      // throws ClassCastException here, and only after the six lookups above have all succeeded.
      MaxHeightLinearLayout rootDialogLiveBottomGoods = (MaxHeightLinearLayout) rootView;

      id = R.id.rv_dialog_live_bottom_goods;
      RecyclerView rvDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogLiveBottomGoods == null) {
        break missingId;
      }

      id = R.id.title_dialog_live_bottom_goods;
      TextView titleDialogLiveBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogLiveBottomGoods == null) {
        break missingId;
      }

      return new DialogLiveBottomGoodsBinding((MaxHeightLinearLayout) rootView, btnBootomGoods,
          closeDialogLiveBottomGoods, ivBootomGoods, llEmptyDialogLiveBottomGoods,
          nameDialogLiveBottomGoods, rlInfoDialogLiveBottomGoods, rootDialogLiveBottomGoods,
          rvDialogLiveBottomGoods, titleDialogLiveBottomGoods);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
