/*
 * Wraps the item_bottom_select_contacts layout, whose root is itself an ImageView with no children
 * to look up, so bind only checks and casts the root, and rootView and image refer to the same
 * object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ItemBottomSelectContactsBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public ItemBottomSelectContactsBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public ImageView getRootImage() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is passed straight to bind, which casts it to ImageView, so the layout's
    // root must stay an ImageView.
    View root = inflater.inflate(R.layout.item_bottom_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSelectContactsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null is rejected here with a named exception
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView image = (ImageView) rootView;

    return new ItemBottomSelectContactsBinding(image, image);
  }
}
