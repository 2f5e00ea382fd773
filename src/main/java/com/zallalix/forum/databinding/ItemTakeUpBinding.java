/*
 * Binds the take-up item layout, an icon and a label under a LinearLayout root, to final typed
 * fields. bind checks the icon, then casts the root, then checks the label, so which error a
 * broken layout raises depends on that order. linearLayout is the root itself, stored twice.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ItemTakeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEntrance;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvEntrance;

  private ItemTakeUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEntrance,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvEntrance) {
    this.rootView = rootView;
    this.imvEntrance = imvEntrance;
    this.linearLayout = linearLayout;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets parent supply layout params while the method still
    // returns the item root for bind.
    View root = inflater.inflate(R.layout.item_take_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeUpBinding bind(@NonNull View rootView) {
    // Remembers the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.imv_entrance;
      // A missing icon ends bind with a NullPointerException before the root cast is reached; a
      // root that is not a LinearLayout surfaces only once the icon is found.
      ImageView imvEntrance = rootView.findViewById(id);
      if (imvEntrance == null) {
        break missingId;
      }

      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_entrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      return new ItemTakeUpBinding((LinearLayout) rootView, imvEntrance, linearLayout, tvEntrance);
    }
    // Reached only by a break, with id holding the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
