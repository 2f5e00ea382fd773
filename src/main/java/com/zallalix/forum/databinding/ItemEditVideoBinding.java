/*
 * Binds the edit video item: a LinearLayout root holding one ImageView, sdv_crop. Inflation passes
 * through to bind, which looks up that single child and throws with its resource name if the
 * layout lacks it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemEditVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sdvCrop;

  /**
   * Stores the root and image view unchecked; bind confirms the image exists before calling this.
   */
  public ItemEditVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView sdvCrop) {
    this.rootView = rootView;
    this.sdvCrop = sdvCrop;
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
  public static ItemEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a root that is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true; attaching is done
    // by the addView call that follows.
    View root = inflater.inflate(R.layout.item_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sdv_crop;
      ImageView sdvCrop = ViewBindings.findChildViewById(rootView, id);
      if (sdvCrop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ItemEditVideoBinding((LinearLayout) rootView, sdvCrop);
    }
    // With only one lookup, reaching this line always means sdv_crop was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
