/*
 * Binds the views of the layout_channel_tab_edit_window layout to final, typed fields, so callers
 * reach each view without doing their own lookups. A binding comes from inflate, which builds the
 * view tree and hands its root to bind, or from calling bind directly on a tree that already
 * exists. bind looks up eleven child ids in a fixed order and constructs the binding only after
 * every one of them is found. The first absent id ends the search and is reported by resource name
 * in a NullPointerException.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.miterix.recyclerview_drag.DragRecyclerView;

/**
 * Each field is assigned once in the constructor and refers to a view inside the tree under
 * rootLayout, so a binding stays valid for as long as that tree is used.
 */
public final class LayoutChannelTabEditWindowBinding implements ViewBinding {
  /**
   * This is the inflated root itself. getRoot returns it as a plain View for the ViewBinding
   * interface, and getRootLayout returns it typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivFashionDismiss;

  @NonNull
  public final ImageView ivFreshDismiss;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final RecyclerView rvAllCol;

  /**
   * The view found under rv_content must be this drag-capable list class and not a plain
   * RecyclerView, or the generic assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragRecyclerView rvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  public LayoutChannelTabEditWindowBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnEdit, @NonNull ImageView ivDismiss, @NonNull ImageView ivFashionDismiss,
      @NonNull ImageView ivFreshDismiss, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlCrossButton, @NonNull RecyclerView rvAllCol,
      @NonNull DragRecyclerView rvContent, @NonNull TextView tvMore, @NonNull TextView tvMsg,
      @NonNull TextView tvRecommend) {
    this.rootLayout = rootLayout;
    this.btnEdit = btnEdit;
    this.ivDismiss = ivDismiss;
    this.ivFashionDismiss = ivFashionDismiss;
    this.ivFreshDismiss = ivFreshDismiss;
    this.rlChannel = rlChannel;
    this.rlCrossButton = rlCrossButton;
    this.rvAllCol = rvAllCol;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and handled below, so the returned root is the
    // layout's own root and never the parent. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_channel_tab_edit_window, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent before bind runs, so it stays
    // attached even if bind throws.
    return bind(root);
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. For example, with
      // iv_dismiss and tv_msg both absent, id still holds R.id.iv_dismiss when the block is left,
      // and any views found before it are discarded.
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_fashion_dismiss;
      ImageView ivFashionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivFashionDismiss == null) {
        break missingId;
      }

      id = R.id.iv_fresh_dismiss;
      ImageView ivFreshDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivFreshDismiss == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rv_all_col;
      RecyclerView rvAllCol = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCol == null) {
        break missingId;
      }

      id = R.id.rv_content;
      DragRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new LayoutChannelTabEditWindowBinding((LinearLayout) rootView, btnEdit, ivDismiss,
          ivFashionDismiss, ivFreshDismiss, rlChannel, rlCrossButton, rvAllCol, rvContent, tvMore,
          tvMsg, tvRecommend);
    }
    // This line is reached only through a break, so id holds the resource id that was not found.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
