/*
 * Inflates the item_add_account layout and binds its root LinearLayout together with a single
 * inner LinearLayout found under R.id.ll_add_account. Both inflate overloads finish in bind, which
 * either returns the holder or throws NullPointerException naming ll_add_account when that child
 * is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemAddAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner layout found under R.id.ll_add_account, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout addAccountLayout;

  public ItemAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAccountLayout) {
    this.rootView = rootView;
    this.addAccountLayout = addAccountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent, if present, only gives
    // layout params.
    View root = inflater.inflate(R.layout.item_add_account, parent, false);
    // A null parent combined with true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error can name the one that is missing.
    int id;
    missingId: {
      // Only one id is required, so the error can only ever name ll_add_account.
      id = R.id.ll_add_account;
      LinearLayout addAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new ItemAddAccountBinding((LinearLayout) rootView, addAccountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
