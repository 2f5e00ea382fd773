/*
 * Wraps the item_service_menu_poplist layout, whose root is itself a single TextView, so rootView
 * and text refer to the same object. inflate builds the view and hands it to bind, which needs no
 * child lookups.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ItemServiceMenuPoplistBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemServiceMenuPoplistBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceMenuPoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceMenuPoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_menu_poplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceMenuPoplistBinding bind(@NonNull View rootView) {
    // A null passed despite the annotation is reported by parameter name here instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails on this cast with ClassCastException, and the same
    // reference then fills both fields.
    TextView text = (TextView) rootView;

    return new ItemServiceMenuPoplistBinding((TextView) rootView, text);
  }
}
