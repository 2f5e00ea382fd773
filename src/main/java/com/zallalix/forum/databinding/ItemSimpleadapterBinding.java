/*
 * Wraps the item_simpleadapter layout, a RelativeLayout row with a TextView and a divider View,
 * giving typed access to both. inflate creates the row and hands it to bind. bind looks up tv and
 * then view and throws with the missing one's resource name, so a returned binding always holds
 * both views.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemSimpleadapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View divider;

  public ItemSimpleadapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
      @NonNull View divider) {
    this.rootView = rootView;
    this.text = text;
    this.divider = divider;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and is not attached, so the new row comes back from
    // the inflater and can be added below.
    View root = inflater.inflate(R.layout.item_simpleadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleadapterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding it; because tv is searched
    // first, it is the one reported when both views are absent.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The text field receives the view found under the id tv, and the root cast comes last,
      // after both lookups passed.
      return new ItemSimpleadapterBinding((RelativeLayout) rootView, tv, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
