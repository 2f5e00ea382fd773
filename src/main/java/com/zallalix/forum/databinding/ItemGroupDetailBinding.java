/*
 * Binds the item_group_detail layout: a RelativeLayout root holding two ImageViews and a name
 * TextView. inflate produces the view tree, and bind looks up the three children in a fixed order.
 * It returns a binding only when all three are found and otherwise throws, naming the first one
 * that is absent.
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

public final class ItemGroupDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ownerIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  public ItemGroupDetailBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ownerIcon,
      @NonNull ImageView avatar, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.ownerIcon = ownerIcon;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, so
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ownerIcon, then avatar, then nameText, and the first null breaks out with id
    // still set to that lookup. For example, a missing smv_avater leaves id as R.id.smv_avater,
    // and tv_name is never searched.
    missingId: {
      id = R.id.iv_group_owner;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.smv_avater;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemGroupDetailBinding((RelativeLayout) rootView, ownerIcon, avatar, nameText);
    }
    // Turns the failed int id into its resource name so the NullPointerException message
    // identifies the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
