/*
 * Binds the item_auth_detail_list layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up six child views by id, reuses the root itself as rlSelect, and either returns a binding
 * holding all of them or throws naming the first id it could not find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemAuthDetailListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final View longLine;

  /**
   * This is not a child lookup: bind casts the root view into this field, so it and rootView refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final View shortLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvGoAuth;

  public ItemAuthDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icAddressForward, @NonNull View longLine,
      @NonNull RelativeLayout rlSelect, @NonNull View shortLine, @NonNull TextView tvAddress,
      @NonNull TextView tvAuthName, @NonNull TextView tvGoAuth) {
    this.rootView = rootView;
    this.icAddressForward = icAddressForward;
    this.longLine = longLine;
    this.rlSelect = rlSelect;
    this.shortLine = shortLine;
    this.tvAddress = tvAddress;
    this.tvAuthName = tvAuthName;
    this.tvGoAuth = tvGoAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params and the explicit addView below does the attaching. parent must be
    // non-null in that case, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_auth_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthDetailListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ic_address_forward;
      ImageView icAddressForward = ViewBindings.findChildViewById(rootView, id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = ViewBindings.findChildViewById(rootView, id);
      if (longLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind ends with a ClassCastException if its root
      // is not a RelativeLayout.
      RelativeLayout rlSelect = (RelativeLayout) rootView;

      id = R.id.short_line;
      View shortLine = ViewBindings.findChildViewById(rootView, id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView field.
      return new ItemAuthDetailListBinding((RelativeLayout) rootView, icAddressForward, longLine,
          rlSelect, shortLine, tvAddress, tvAuthName, tvGoAuth);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
