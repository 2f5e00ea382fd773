/*
 * Wraps the views of the layout_classify_info_image layout in typed, non-null final fields. Both
 * inflate methods end in bind, which looks up each required child by id and builds the instance,
 * or throws naming the first child it could not find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutMileZaImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView addImageList;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final TextView notNullHint;

  public LayoutMileZaImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout imageLayout,
      @NonNull RecyclerView addImageList, @NonNull TextView imageLabel,
      @NonNull TextView notNullHint) {
    this.rootView = rootView;
    this.container = container;
    this.imageLayout = imageLayout;
    this.addImageList = addImageList;
    this.imageLabel = imageLabel;
    this.notNullHint = notNullHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMileZaImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMileZaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; it is added by hand only when attachToParent is
    // set, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_classify_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMileZaImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_image;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      RecyclerView addImageList = ViewBindings.findChildViewById(rootView, id);
      if (addImageList == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.tv_not_null;
      TextView notNullHint = ViewBindings.findChildViewById(rootView, id);
      if (notNullHint == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView fills both the root slot and the container slot.
      return new LayoutMileZaImageBinding((LinearLayout) rootView, container, imageLayout,
          addImageList, imageLabel, notNullHint);
    }
    // Reached only by a break, with id still holding the failed lookup: if rl_image is found but
    // rv_add_image is not, the message names rv_add_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
