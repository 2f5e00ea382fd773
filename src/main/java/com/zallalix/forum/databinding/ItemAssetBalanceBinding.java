/*
 * Inflates the item_asset_balance layout and binds its LinearLayout root with five TextViews for
 * balance, date, price, tips and title. bind resolves them by id in that order and builds the
 * holder only when all five exist. Otherwise it throws NullPointerException with the resource name
 * of the first id it could not find. The fields are final and set once, so the holder stays
 * attached to that one inflated tree.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemAssetBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.tv_balance; bind looks this one up first, so it is the one reported whenever
   * it is missing.
   */
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipsText;

  /**
   * Found under R.id.tv_title, an id name also used by other layouts; lookup scoping to the bound
   * root keeps them apart.
   */
  @NonNull
  public final TextView title;

  /**
   * Stores the five TextViews and root as given; bind is what guarantees each was found before
   * this runs.
   */
  public ItemAssetBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull TextView dateText, @NonNull TextView priceText, @NonNull TextView tipsText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.tipsText = tipsText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root, so its XML size
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the inflated root because it is never asked to attach.
    View root = inflater.inflate(R.layout.item_asset_balance, parent, false);
    // attachToParent true with a null parent fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetBalanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error can name the one that is missing.
    int id;
    missingId: {
      // Five lookups run in order; if tv_date and tv_tips were both missing, the error would name
      // tv_date, since the block stops there.
      id = R.id.tv_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException after all
      // five lookups pass.
      return new ItemAssetBalanceBinding((LinearLayout) rootView, balanceText, dateText, priceText,
          tipsText, title);
    }
    // Reached only after a break, with id holding the missing view's id for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
