/*
 * Binds the item_bottom_goods layout, a LinearLayout root with six children: two TextViews, two
 * ImageViews, a RoundedImageView and a plain View. inflate creates the tree, attaches it to the
 * parent only on request, and hands the root to bind. bind resolves the children one at a time by
 * their IDs ending in _item_bootom_goods and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When all six are found, it builds the binding, whose final
 * fields keep those references.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBottomGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Found by iv_item_bootom_goods, and distinct from the plain ImageViews found by
   * img_item_bootom_goods and iv_delete_item_bootom_goods.
   */
  @NonNull
  public final RoundedImageView itemImage;

  /**
   * Typed as View because bind asks for no more specific class for line_item_bootom_goods.
   */
  @NonNull
  public final View line;

  public ItemBottomGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView goodName,
      @NonNull TextView goodPrice, @NonNull ImageView image, @NonNull ImageView deleteIcon,
      @NonNull RoundedImageView itemImage, @NonNull View line) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.image = image;
    this.deleteIcon = deleteIcon;
    this.itemImage = itemImage;
    this.line = line;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the returned view is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_bottom_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups follow the constructor's argument order, so if goodPrice and line are both absent
    // the message names goodPrice_item_bootom_goods, the earlier check.
    missingId: {
      id = R.id.goodName_item_bootom_goods;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodPrice_item_bootom_goods;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.img_item_bootom_goods;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_delete_item_bootom_goods;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_bootom_goods;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.line_item_bootom_goods;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // All six lookups succeeded; the LinearLayout cast throws ClassCastException if the layout's
      // root is another type.
      return new ItemBottomGoodsBinding((LinearLayout) rootView, goodName, goodPrice, image,
          deleteIcon, itemImage, line);
    }
    // The message carries the full resource name, e.g. that of line_item_bootom_goods when only
    // the line view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
