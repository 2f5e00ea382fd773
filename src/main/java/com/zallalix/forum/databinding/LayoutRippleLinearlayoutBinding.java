/*
 * Binds the layout_ripple_linearlayout tree: a LinearLayout root holding a UserLevelRadarLayout,
 * an ImageView and a TextView, exposed as sexView, avatarView and nameText. inflate creates the
 * tree and delegates to bind. bind resolves each child by ID in a fixed order. It either returns a
 * fully populated holder or throws a NullPointerException carrying the resource name of the first
 * child it could not find.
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
import com.zallalix.forum.wedgit.UserLevelRadarLayout;

public final class LayoutRippleLinearlayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.imv_sex; the view under that ID must be a UserLevelRadarLayout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UserLevelRadarLayout sexView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  public LayoutRippleLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UserLevelRadarLayout sexView, @NonNull ImageView avatarView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.sexView = sexView;
    this.avatarView = avatarView;
    this.nameText = nameText;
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
  public static LayoutRippleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRippleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ripple_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRippleLinearlayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order imv_sex, sdv_head, tv_name. The first null leaves the block, so
      // later children are not looked up at all.
      id = R.id.imv_sex;
      UserLevelRadarLayout sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutRippleLinearlayoutBinding((LinearLayout) rootView, sexView, avatarView,
          nameText);
    }
    // id still holds the ID that failed, so the message names that child rather than the last one
    // in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
