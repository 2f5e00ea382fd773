/*
 * Binds the item_follows_detail layout, a RelativeLayout root with seven children, to final
 * fields; the children include a LayerIconsAvatar, a UserLevelLayout and an RTextView from other
 * modules. inflate builds the view tree and delegates to bind, which resolves each child by id in
 * turn. bind throws at the first child it cannot find and reports that id by name, so a returned
 * binding always has all seven references set.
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

public final class ItemFollowsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Typed as a plain View, so any view class placed under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final RTextView tvCancleFollow;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Stores the given references without checking them; bind is the path that verifies each one
   * first.
   */
  public ItemFollowsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull View divider,
      @NonNull ImageView followParticipate, @NonNull RTextView tvCancleFollow,
      @NonNull TextView tvSign, @NonNull TextView tvUsername, @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.divider = divider;
    this.followParticipate = followParticipate;
    this.tvCancleFollow = tvCancleFollow;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only contributes layout parameters; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_follows_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from this labeled block skips the return and reaches the exception with id set to
    // the failed lookup.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = ViewBindings.findChildViewById(rootView, id);
      if (caAvatar == null) {
        break missingId;
      }

      // The field divider is filled from the id divier, so the layout id and this lookup must keep
      // that exact spelling in step.
      id = R.id.divier;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_participate;
      ImageView followParticipate = ViewBindings.findChildViewById(rootView, id);
      if (followParticipate == null) {
        break missingId;
      }

      id = R.id.tv_cancle_follow;
      RTextView tvCancleFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleFollow == null) {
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

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown here.
      return new ItemFollowsDetailBinding((RelativeLayout) rootView, caAvatar, divider,
          followParticipate, tvCancleFollow, tvSign, tvUsername, userLevel);
    }
    // Turns the failing id into its full resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
