/*
 * Binds the radar_user layout, a RelativeLayout that holds two avatar images, an avatar frame, a
 * sex icon, a RippleView and a user name label. inflate builds the tree without attaching it, adds
 * it to the parent only on request, then passes the root to bind. bind looks up all six children
 * in a fixed order and either returns a binding that holds every one or throws naming the first id
 * it could not find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.RadarView.RippleView;
import com.cyrofen.qfui.rlayout.RImageView;

public final class RadarUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RImageView avatar;

  /**
   * Holds the view with id davatar; the field name does not follow the id the way the other fields
   * do.
   */
  @NonNull
  public final RImageView avatarSecondary;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView userName;

  public RadarUserBinding(@NonNull RelativeLayout rootView, @NonNull RImageView avatar,
      @NonNull RImageView avatarSecondary, @NonNull FrameLayout avatarFrame,
      @NonNull ImageView sexIcon, @NonNull RippleView rippleView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarSecondary = avatarSecondary;
    this.avatarFrame = avatarFrame;
    this.sexIcon = sexIcon;
    this.rippleView = rippleView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step even when requested, so parent only lends layout
    // parameters here; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.radar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so the order decides which id the
      // error names. For example, if both davatar and tv_username are absent, the message names
      // davatar.
      id = R.id.avatar;
      RImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.davatar;
      RImageView avatarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecondary == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new RadarUserBinding((RelativeLayout) rootView, avatar, avatarSecondary, avatarFrame,
          sexIcon, rippleView, userName);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
