/*
 * Holds typed references to the views of the item_bottom_popularity layout, whose root is a
 * LinearLayout, so callers can reach its eleven named children without doing their own lookups. A
 * binding is made either by inflate, which builds the layout from resources and then hands it to
 * bind, or by bind alone on a view tree that is already inflated. bind looks up every child by id
 * in a fixed order and stops at the first absent one, so a binding that is returned never holds a
 * null field. The fields are final and set once, so if a child is later replaced in the tree, its
 * field still points at the old view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.UserLevelLayout;

public final class ItemBottomPopularityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomspaceDialogLiveBottomPopularity;

  @NonNull
  public final ImageView ivDialogLiveBottomPopularity;

  @NonNull
  public final ImageView ivVipDialogLiveBottomPopularity;

  @NonNull
  public final TextView nameDialogLiveBottomPopularity;

  @NonNull
  public final FrameLayout numflDialogLiveBottomPopularity;

  @NonNull
  public final ImageView numivDialogLiveBottomPopularity;

  @NonNull
  public final TextView numtvDialogLiveBottomPopularity;

  @NonNull
  public final TextView priceDialogLiveBottomPopularity;

  @NonNull
  public final RelativeLayout rlAvatarDialogLiveBottomPopularity;

  @NonNull
  public final View topspaceDialogLiveBottomPopularity;

  @NonNull
  public final UserLevelLayout userLevelDialogLiveBottomPopularity;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each one
   * was found under rootView, so a direct caller must supply matching views itself.
   */
  public ItemBottomPopularityBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomspaceDialogLiveBottomPopularity,
      @NonNull ImageView ivDialogLiveBottomPopularity,
      @NonNull ImageView ivVipDialogLiveBottomPopularity,
      @NonNull TextView nameDialogLiveBottomPopularity,
      @NonNull FrameLayout numflDialogLiveBottomPopularity,
      @NonNull ImageView numivDialogLiveBottomPopularity,
      @NonNull TextView numtvDialogLiveBottomPopularity,
      @NonNull TextView priceDialogLiveBottomPopularity,
      @NonNull RelativeLayout rlAvatarDialogLiveBottomPopularity,
      @NonNull View topspaceDialogLiveBottomPopularity,
      @NonNull UserLevelLayout userLevelDialogLiveBottomPopularity) {
    this.rootView = rootView;
    this.bottomspaceDialogLiveBottomPopularity = bottomspaceDialogLiveBottomPopularity;
    this.ivDialogLiveBottomPopularity = ivDialogLiveBottomPopularity;
    this.ivVipDialogLiveBottomPopularity = ivVipDialogLiveBottomPopularity;
    this.nameDialogLiveBottomPopularity = nameDialogLiveBottomPopularity;
    this.numflDialogLiveBottomPopularity = numflDialogLiveBottomPopularity;
    this.numivDialogLiveBottomPopularity = numivDialogLiveBottomPopularity;
    this.numtvDialogLiveBottomPopularity = numtvDialogLiveBottomPopularity;
    this.priceDialogLiveBottomPopularity = priceDialogLiveBottomPopularity;
    this.rlAvatarDialogLiveBottomPopularity = rlAvatarDialogLiveBottomPopularity;
    this.topspaceDialogLiveBottomPopularity = topspaceDialogLiveBottomPopularity;
    this.userLevelDialogLiveBottomPopularity = userLevelDialogLiveBottomPopularity;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers can use
   * layout-specific methods without a cast.
   */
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
  public static ItemBottomPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from the root's layout attributes,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root; attachToRoot is
    // always false here, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_bottom_popularity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomPopularityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id names the
    // child just found missing; for example, if only the iv_vip child is absent, the first two
    // lookups succeed, id is set to R.id.iv_vip_dialog_live_bottom_popularity, the third lookup
    // returns null, and that id reaches the message below.
    missingId: {
      id = R.id.bottomspace_dialog_live_bottom_popularity;
      // findChildViewById searches the descendants of rootView, and it returns null when nothing
      // with this id is found, which is what each null check relies on.
      View bottomspaceDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (bottomspaceDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.iv_dialog_live_bottom_popularity;
      ImageView ivDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.iv_vip_dialog_live_bottom_popularity;
      ImageView ivVipDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.name_dialog_live_bottom_popularity;
      TextView nameDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (nameDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.numfl_dialog_live_bottom_popularity;
      FrameLayout numflDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (numflDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.numiv_dialog_live_bottom_popularity;
      ImageView numivDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (numivDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.numtv_dialog_live_bottom_popularity;
      TextView numtvDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (numtvDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.price_dialog_live_bottom_popularity;
      TextView priceDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (priceDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.rl_avatar_dialog_live_bottom_popularity;
      RelativeLayout rlAvatarDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.topspace_dialog_live_bottom_popularity;
      View topspaceDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (topspaceDialogLiveBottomPopularity == null) {
        break missingId;
      }

      id = R.id.user_level_dialog_live_bottom_popularity;
      UserLevelLayout userLevelDialogLiveBottomPopularity = ViewBindings.findChildViewById(rootView, id);
      if (userLevelDialogLiveBottomPopularity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with ClassCastException, after all eleven children were found.
      return new ItemBottomPopularityBinding((LinearLayout) rootView,
          bottomspaceDialogLiveBottomPopularity, ivDialogLiveBottomPopularity,
          ivVipDialogLiveBottomPopularity, nameDialogLiveBottomPopularity,
          numflDialogLiveBottomPopularity, numivDialogLiveBottomPopularity,
          numtvDialogLiveBottomPopularity, priceDialogLiveBottomPopularity,
          rlAvatarDialogLiveBottomPopularity, topspaceDialogLiveBottomPopularity,
          userLevelDialogLiveBottomPopularity);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child in lookup order is reported; reordering the checks changes
    // which id appears when several children are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
