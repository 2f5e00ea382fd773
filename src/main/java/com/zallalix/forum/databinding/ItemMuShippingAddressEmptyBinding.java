/*
 * Binds item_mu_shipping_address_empty: a LinearLayout root with one required Button. bind looks
 * up only btn_add; llMeetUsShippingAddressEmptyListItem is the root itself, so the binding holds
 * the same LinearLayout under two fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemMuShippingAddressEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under btn_add and must be a Button or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Button btnAdd;

  /**
   * Same object as root.
   */
  @NonNull
  public final LinearLayout llMeetUsShippingAddressEmptyListItem;

  public ItemMuShippingAddressEmptyBinding(@NonNull LinearLayout root, @NonNull Button btnAdd,
      @NonNull LinearLayout llMeetUsShippingAddressEmptyListItem) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.llMeetUsShippingAddressEmptyListItem = llMeetUsShippingAddressEmptyListItem;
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
  public static ItemMuShippingAddressEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mu_shipping_address_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuShippingAddressEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Taken from rootView directly with no lookup, so this step cannot report a missing id; only
      // the cast can fail.
      LinearLayout llMeetUsShippingAddressEmptyListItem = (LinearLayout) rootView;

      return new ItemMuShippingAddressEmptyBinding((LinearLayout) rootView, btnAdd,
          llMeetUsShippingAddressEmptyListItem);
    }
    // btn_add is the only id ever assigned, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
