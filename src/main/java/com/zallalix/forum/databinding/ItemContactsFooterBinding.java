/*
 * Gives typed access to the item_contacts_footer layout, whose FrameLayout root holds one
 * RelativeLayout. Both inflate overloads lead to bind. bind makes a single lookup and either
 * builds the binding or throws a NullPointerException naming that view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemContactsFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The only child this binding holds; bind fails if the layout lacks it.
   */
  @NonNull
  public final RelativeLayout rlManageAccount;

  public ItemContactsFooterBinding(@NonNull FrameLayout rootLayout,
      @NonNull RelativeLayout rlManageAccount) {
    this.rootLayout = rootLayout;
    this.rlManageAccount = rlManageAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no LayoutParams come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the footer root rather than the parent.
    View root = inflater.inflate(R.layout.item_contacts_footer, parent, false);
    // A true value needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout inflated from item_contacts_footer; any other root type throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ItemContactsFooterBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports rl_manage_account.
      id = R.id.rl_manage_account;
      RelativeLayout rlManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlManageAccount == null) {
        break missingId;
      }

      // Reached only when rl_manage_account was found under the root.
      return new ItemContactsFooterBinding((FrameLayout) rootView, rlManageAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
