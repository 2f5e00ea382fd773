/*
 * Binds the item_chat_contacts_detail layout to typed fields. inflate builds the view tree from
 * the resource and passes its root to bind, which finds each required child by id in a fixed order
 * and builds the holder from them. Callers then reach the avatar, follow icon, divider, inner
 * layout and three text views through final fields without further lookups, and getRoot returns
 * the LinearLayout at the top of the tree.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemChatContactsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RImageView iconFollow;

  @NonNull
  public final ImageView imgFansAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvLetter;

  /**
   * Stores the views exactly as given; only bind checks that each one was found, so constructing
   * directly skips that guarantee.
   */
  public ItemChatContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView iconFollow, @NonNull ImageView imgFansAvatar, @NonNull View line,
      @NonNull RelativeLayout rlView, @NonNull TextView tvBakName, @NonNull TextView tvFansName,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.iconFollow = iconFollow;
    this.imgFansAvatar = imgFansAvatar;
    this.line = line;
    this.rlView = rlView;
    this.tvBakName = tvBakName;
    this.tvFansName = tvFansName;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the resource are not applied, and the
    // row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the returned
    // view is the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.icon_follow;
      // findChildViewById searches only the root's descendants, so the root's own id never counts
      // as a match.
      RImageView iconFollow = ViewBindings.findChildViewById(rootView, id);
      if (iconFollow == null) {
        break missingId;
      }

      id = R.id.img_fans_avatar;
      ImageView imgFansAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgFansAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = ViewBindings.findChildViewById(rootView, id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansName == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout; it runs
      // only after all seven children are found.
      return new ItemChatContactsDetailBinding((LinearLayout) rootView, iconFollow, imgFansAvatar,
          line, rlView, tvBakName, tvFansName, tvLetter);
    }
    // Reached only through a break, with id holding the missing child; getResourceName reports it
    // in package:type/entry form, so a missing tv_letter appears as its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
