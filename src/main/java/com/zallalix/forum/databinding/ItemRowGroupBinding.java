/*
 * Holds the views of the item_row_group layout: a LinearLayout root, two image views and three
 * text views. Inflating goes through the inflater and then bind. bind looks up the five children
 * in a fixed order, returning a binding only when all exist and otherwise throwing a
 * NullPointerException with the missing resource name.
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
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemRowGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView joinIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView fill;

  @NonNull
  public final TextView name;

  /**
   * Does no lookups itself; views passed in are stored as they are, so the non-null guarantee
   * comes only from bind.
   */
  public ItemRowGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView joinIcon,
      @NonNull ImageView avatar, @NonNull TextView desc, @NonNull TextView fill,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.joinIcon = joinIcon;
    this.avatar = avatar;
    this.desc = desc;
    this.fill = fill;
    this.name = name;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The root is inflated detached and added
   * afterwards, so bind always gets the layout root itself.
   */
  @NonNull
  public static ItemRowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. For
    // example, if sdv_avatar is missing, id equals R.id.sdv_avatar when the exception is built
    // below.
    missingId: {
      id = R.id.imv_join_group;
      ImageView joinIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinIcon == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with a ClassCastException even
      // though all five children were found.
      return new ItemRowGroupBinding((LinearLayout) rootView, joinIcon, avatar, desc, fill, name);
    }
    // Converts the int id to its resource name so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
