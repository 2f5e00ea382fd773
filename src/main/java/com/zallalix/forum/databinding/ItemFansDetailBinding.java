/*
 * Binds the fans detail item, a RelativeLayout row holding eight children. These are a
 * LayerIconsAvatar, a plain View named divier, an ImageView, three TextViews, an RTextView and a
 * UserLevelLayout. The inflate overloads build the row from its layout and pass the root to bind.
 * bind resolves the children one by one in a fixed order and constructs the binding only after all
 * eight are found. The first child it cannot find stops the lookups, and its resource name goes
 * into a NullPointerException. The finished binding holds every child in a final field, so callers
 * reach them without repeated lookups.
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
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemFansDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final View divier;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final RTextView tvCancelParticipate;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Takes the eight children in the same order bind resolves them; the constructor performs no
   * null checks of its own.
   */
  public ItemFansDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull View divier,
      @NonNull ImageView followParticipate, @NonNull TextView tvBakName,
      @NonNull RTextView tvCancelParticipate, @NonNull TextView tvSign,
      @NonNull TextView tvUsername, @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.divier = divier;
    this.followParticipate = followParticipate;
    this.tvBakName = tvBakName;
    this.tvCancelParticipate = tvCancelParticipate;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.userLevel = userLevel;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout as getRootView, typed as View for the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ItemFansDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching separately means the row joins parent at
    // most once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is ca_avatar, divier, follow_participate, tv_bak_name, tv_cancle_participate,
      // tv_sign, tv_username, user_level. For example, if both tv_sign and user_level are absent,
      // only tv_sign is reported.
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = ViewBindings.findChildViewById(rootView, id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.divier;
      View divier = ViewBindings.findChildViewById(rootView, id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.follow_participate;
      ImageView followParticipate = ViewBindings.findChildViewById(rootView, id);
      if (followParticipate == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = ViewBindings.findChildViewById(rootView, id);
      if (tvBakName == null) {
        break missingId;
      }

      // The id is spelled tv_cancle_participate while the field is tvCancelParticipate; the lookup
      // uses the id as spelled.
      id = R.id.tv_cancle_participate;
      RTextView tvCancelParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelParticipate == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
      // after all eight lookups succeed.
      return new ItemFansDetailBinding((RelativeLayout) rootView, caAvatar, divier,
          followParticipate, tvBakName, tvCancelParticipate, tvSign, tvUsername, userLevel);
    }
    // id holds whichever lookup returned null last, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
