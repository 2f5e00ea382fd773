/*
 * Keeps typed references to the live overlay's ten named child views, plus its FrameLayout root,
 * so callers reach them without repeated lookups. Either inflate overload loads the layout and
 * passes the root to bind; a caller holding an already inflated root can call bind directly. bind
 * looks up each child by ID in a fixed order, builds the nested top-bar binding from the
 * layout_top child, and stops at the first missing ID. All fields are final and set once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Binds the overlay of a running live: top bar, counts, bulletin, barrage list and the bottom buttons.
 */
public final class LayoutStartliveProcessingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding built by LayoutTopStartliveProcessingBinding.bind on the layout_top child. The
   * top bar's own views are reached through it, e.g. layoutTop.tvNameTopStartliveProcessing,
   * rather than as fields of this class.
   */
  @NonNull
  public final LayoutTopStartliveProcessingBinding layoutTop;

  @NonNull
  public final LinearLayout llContentStartliveProcessing;

  @NonNull
  public final LinearLayout llScreenLiveStartliveProcessing;

  @NonNull
  public final RecyclerView rvBarrageBottomStartliveProcessing;

  @NonNull
  public final TextView tvBulletinStartliveProcessing;

  @NonNull
  public final TextView tvGoodsNumBottomStartliveProcessing;

  @NonNull
  public final TextView tvLikeTopStartliveProcessing;

  @NonNull
  public final TextView tvLookTopStartliveProcessing;

  @NonNull
  public final TextView tvOnlineTopStartliveProcessing;

  @NonNull
  public final View viewSettingDot;

  public LayoutStartliveProcessingBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTopStartliveProcessingBinding layoutTop,
      @NonNull LinearLayout llContentStartliveProcessing,
      @NonNull LinearLayout llScreenLiveStartliveProcessing,
      @NonNull RecyclerView rvBarrageBottomStartliveProcessing,
      @NonNull TextView tvBulletinStartliveProcessing,
      @NonNull TextView tvGoodsNumBottomStartliveProcessing,
      @NonNull TextView tvLikeTopStartliveProcessing,
      @NonNull TextView tvLookTopStartliveProcessing,
      @NonNull TextView tvOnlineTopStartliveProcessing,
      @NonNull View viewSettingDot) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llContentStartliveProcessing = llContentStartliveProcessing;
    this.llScreenLiveStartliveProcessing = llScreenLiveStartliveProcessing;
    this.rvBarrageBottomStartliveProcessing = rvBarrageBottomStartliveProcessing;
    this.tvBulletinStartliveProcessing = tvBulletinStartliveProcessing;
    this.tvGoodsNumBottomStartliveProcessing = tvGoodsNumBottomStartliveProcessing;
    this.tvLikeTopStartliveProcessing = tvLikeTopStartliveProcessing;
    this.tvLookTopStartliveProcessing = tvLookTopStartliveProcessing;
    this.tvOnlineTopStartliveProcessing = tvOnlineTopStartliveProcessing;
    this.viewSettingDot = viewSettingDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards, so a given parent
    // only supplies layout parameters during inflation. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The top bar is bound at once, before the remaining lookups. If one of its own children is
      // missing, its bind throws with that child's ID, so the reported name can belong to the
      // top-bar layout rather than this one.
      LayoutTopStartliveProcessingBinding bindingLayoutTop = LayoutTopStartliveProcessingBinding.bind(layoutTop);

      id = R.id.ll_content_startlive_processing;
      LinearLayout llContentStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llContentStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.ll_screen_live_startlive_processing;
      LinearLayout llScreenLiveStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLiveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rv_barrage_bottom_startlive_processing;
      RecyclerView rvBarrageBottomStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (rvBarrageBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_startlive_processing;
      TextView tvBulletinStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_bottom_startlive_processing;
      TextView tvGoodsNumBottomStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_like_top_startlive_processing;
      TextView tvLikeTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_look_top_startlive_processing;
      TextView tvLookTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_online_top_startlive_processing;
      TextView tvOnlineTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.view_setting_dot;
      View viewSettingDot = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingDot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type ends in ClassCastException even
      // when every ID is present.
      return new LayoutStartliveProcessingBinding((FrameLayout) rootView, bindingLayoutTop, llContentStartliveProcessing, llScreenLiveStartliveProcessing, rvBarrageBottomStartliveProcessing, tvBulletinStartliveProcessing, tvGoodsNumBottomStartliveProcessing, tvLikeTopStartliveProcessing, tvLookTopStartliveProcessing, tvOnlineTopStartliveProcessing, viewSettingDot);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // tv_bulletin_startlive_processing gives a message ending in
    // :id/tv_bulletin_startlive_processing. Only the first missing ID in check order is reported,
    // because the later lookups are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
