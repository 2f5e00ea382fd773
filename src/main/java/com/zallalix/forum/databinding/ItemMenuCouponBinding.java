/*
 * Binds the item_menu_coupon layout: a LinearLayout root with three required children, a leading
 * View, a TextView and a trailing View. Both inflate overloads create the layout and pass it to
 * bind, which resolves the children by id in order and throws at the first one it cannot find,
 * naming its id.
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

public final class ItemMenuCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Held as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View leftSpaceMenuCoupon;

  @NonNull
  public final TextView tvMenuCoupon;

  @NonNull
  public final View viewEndMenuCoupon;

  /**
   * Assigns the given views without checks; bind is the path that verifies them.
   */
  public ItemMenuCouponBinding(@NonNull LinearLayout root, @NonNull View leftSpaceMenuCoupon,
      @NonNull TextView tvMenuCoupon, @NonNull View viewEndMenuCoupon) {
    this.root = root;
    this.leftSpaceMenuCoupon = leftSpaceMenuCoupon;
    this.tvMenuCoupon = tvMenuCoupon;
    this.viewEndMenuCoupon = viewEndMenuCoupon;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMenuCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the binding always wraps the inflated
    // root rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; if left_space_menu_coupon and tv_menu_coupon exist but
    // view_end_menu_coupon does not, id still holds view_end_menu_coupon when the break lands on
    // the throw.
    missingId: {
      id = R.id.left_space_menu_coupon;
      View leftSpaceMenuCoupon = ViewBindings.findChildViewById(rootView, id);
      if (leftSpaceMenuCoupon == null) {
        break missingId;
      }

      id = R.id.tv_menu_coupon;
      TextView tvMenuCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCoupon == null) {
        break missingId;
      }

      id = R.id.view_end_menu_coupon;
      View viewEndMenuCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewEndMenuCoupon == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new ItemMenuCouponBinding((LinearLayout) rootView, leftSpaceMenuCoupon, tvMenuCoupon,
          viewEndMenuCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
