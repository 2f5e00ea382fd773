/*
 * Wraps the R.layout.layout_friend_top_center tree in a holder that exposes its RelativeLayout
 * root, an ImageView and a QFSlidingTabLayout. inflate builds the tree without attaching it,
 * attaches it by hand if asked, and passes it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public final class LayoutFriendTopCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivRedCircle;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  public LayoutFriendTopCenterBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivRedCircle, @NonNull QFSlidingTabLayout tabLayout) {
    this.root = root;
    this.ivRedCircle = ivRedCircle;
    this.tabLayout = tabLayout;
  }

  /**
   * Returns the same object as getRoot without widening it to View.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFriendTopCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendTopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new tree rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.layout_friend_top_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendTopCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.iv_red_circle;
      ImageView ivRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivRedCircle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LayoutFriendTopCenterBinding((RelativeLayout) rootView, ivRedCircle, tabLayout);
    }
    // With iv_red_circle absent, the break happens first and the message names iv_red_circle;
    // tabLayout is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
