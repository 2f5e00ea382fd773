/*
 * Holds typed references to the views of the item_bak_follows_detail layout, so callers can reach
 * them without looking up IDs themselves. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up nine child views by ID and hands them, with the root, to the
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. Every field
 * is final and set once, so a binding stays tied to the one tree it was built from.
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
import com.cyrofen.base.wedgit.UserLevelLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemBakFollowsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView followParticipate;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final TextView bakName;

  @NonNull
  public final RTextView noFollow;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView username;

  @NonNull
  public final UserLevelLayout userLevel;

  public ItemBakFollowsDetailBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView followParticipate, @NonNull ImageView imgHead, @NonNull ImageView imvVip,
      @NonNull TextView bakName, @NonNull RTextView noFollow, @NonNull TextView sign,
      @NonNull TextView username, @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.divider = divider;
    this.followParticipate = followParticipate;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.bakName = bakName;
    this.noFollow = noFollow;
    this.sign = sign;
    this.username = username;
    this.userLevel = userLevel;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBakFollowsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBakFollowsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. The root is attached below only when asked, and bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_bak_follows_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBakFollowsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names exactly the view
    // that was not found. The lookups run in a fixed order, so if both img_head and user_level are
    // absent the error names img_head.
    missingId: {
      // The divider field is filled from the view with ID divier, so match the ID as written, not
      // the field name, when editing the layout.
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

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = ViewBindings.findChildViewById(rootView, id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView bakName = ViewBindings.findChildViewById(rootView, id);
      if (bakName == null) {
        break missingId;
      }

      id = R.id.tv_no_follow;
      RTextView noFollow = ViewBindings.findChildViewById(rootView, id);
      if (noFollow == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemBakFollowsDetailBinding((RelativeLayout) rootView, divider, followParticipate,
          imgHead, imvVip, bakName, noFollow, sign, username, userLevel);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    // Because bind throws rather than returning a partial binding, a returned binding always has
    // every field set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
