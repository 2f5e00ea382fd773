/*
 * Holds typed references to the views of the item_live_barrage layout: a LinearLayout root with
 * one ImageView and two TextViews. Both inflate overloads end in bind. bind looks up each child by
 * ID in a fixed order and builds the holder only when all three are found; otherwise it throws and
 * names the first absent ID. The fields are final and set once in the constructor, so a binding
 * always points at one view tree.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemLiveBarrageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView giftIvItemLiveBarrage;

  @NonNull
  public final TextView giftNumItemLiveBarrage;

  @NonNull
  public final TextView tvItemLiveBarrage;

  public ItemLiveBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftIvItemLiveBarrage, @NonNull TextView giftNumItemLiveBarrage,
      @NonNull TextView tvItemLiveBarrage) {
    this.rootView = rootView;
    this.giftIvItemLiveBarrage = giftIvItemLiveBarrage;
    this.giftNumItemLiveBarrage = giftNumItemLiveBarrage;
    this.tvItemLiveBarrage = tvItemLiveBarrage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root as the inflated
    // layout itself, which bind needs, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_live_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBarrageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.gift_iv_item_live_barrage;
      ImageView giftIvItemLiveBarrage = ViewBindings.findChildViewById(rootView, id);
      if (giftIvItemLiveBarrage == null) {
        break missingId;
      }

      id = R.id.gift_num_item_live_barrage;
      TextView giftNumItemLiveBarrage = ViewBindings.findChildViewById(rootView, id);
      if (giftNumItemLiveBarrage == null) {
        break missingId;
      }

      id = R.id.tv_item_live_barrage;
      TextView tvItemLiveBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLiveBarrage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLiveBarrageBinding((LinearLayout) rootView, giftIvItemLiveBarrage,
          giftNumItemLiveBarrage, tvItemLiveBarrage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
