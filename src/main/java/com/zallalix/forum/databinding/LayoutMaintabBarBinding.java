/*
 * Binds the main tab bar layout, whose root is a ConstraintLayout, to twelve child views, among
 * them the left and center frames, logo views, message badge, right-side view, finish button,
 * avatar and search text. inflate builds the tree and passes its root to bind. bind casts the
 * root, looks up each child in a fixed order, and only then calls the private constructor with all
 * fourteen references. constraintLayout and the private root are the same object, and a binding is
 * returned only when each lookup succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MainTabBar.MainTabBarRightView;
import com.zallalix.forum.wedgit.doubleclick.DoubleTapImageView;
import com.zallalix.forum.wedgit.doubleclick.DoubleTapTextView;
import com.samluys.tablib.MsgView;

public final class LayoutMaintabBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final DoubleTapImageView imvCenterLogo;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final ImageView imvLeft;

  @NonNull
  public final FrameLayout llayoutMsg;

  @NonNull
  public final MsgView ltvMsg;

  @NonNull
  public final MainTabBarRightView rightView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final DoubleTapTextView tvCenterLogo;

  @NonNull
  public final TextView tvSearch;

  private LayoutMaintabBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flCenter,
      @NonNull FrameLayout flLeft, @NonNull DoubleTapImageView imvCenterLogo,
      @NonNull ImageView imvFinish, @NonNull ImageView imvLeft, @NonNull FrameLayout llayoutMsg,
      @NonNull MsgView ltvMsg, @NonNull MainTabBarRightView rightView,
      @NonNull RelativeLayout rlFinish, @NonNull ImageView sdvAvatar,
      @NonNull DoubleTapTextView tvCenterLogo, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.flCenter = flCenter;
    this.flLeft = flLeft;
    this.imvCenterLogo = imvCenterLogo;
    this.imvFinish = imvFinish;
    this.imvLeft = imvLeft;
    this.llayoutMsg = llayoutMsg;
    this.ltvMsg = ltvMsg;
    this.rightView = rightView;
    this.rlFinish = rlFinish;
    this.sdvAvatar = sdvAvatar;
    this.tvCenterLogo = tvCenterLogo;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return type that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static LayoutMaintabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the tab bar root rather than parent; parent, when
    // present, still decides the root's layout params.
    View root = inflater.inflate(R.layout.layout_maintab_bar, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintabBarBinding bind(@NonNull View rootView) {
    // Remembers the ID of the first missing view for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is looked up.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Each lookup sets id before it searches, so at a break id names exactly the view that was
      // missing; with fl_left and tv_search both absent, the message names fl_left.
      id = R.id.fl_center;
      FrameLayout flCenter = rootView.findViewById(id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.imv_center_logo;
      DoubleTapImageView imvCenterLogo = rootView.findViewById(id);
      if (imvCenterLogo == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.imv_left;
      ImageView imvLeft = rootView.findViewById(id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.llayout_msg;
      FrameLayout llayoutMsg = rootView.findViewById(id);
      if (llayoutMsg == null) {
        break missingId;
      }

      id = R.id.ltv_msg;
      // findViewById returns a generic type that is cast on assignment, so a view of another class
      // under ltv_msg fails here with ClassCastException instead of reaching the constructor.
      MsgView ltvMsg = rootView.findViewById(id);
      if (ltvMsg == null) {
        break missingId;
      }

      id = R.id.rightView;
      MainTabBarRightView rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_center_logo;
      DoubleTapTextView tvCenterLogo = rootView.findViewById(id);
      if (tvCenterLogo == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; imvFinish and imvLeft are both
      // ImageView, so swapping them would still compile but bind the wrong views.
      return new LayoutMaintabBarBinding((ConstraintLayout) rootView, constraintLayout, flCenter,
          flLeft, imvCenterLogo, imvFinish, imvLeft, llayoutMsg, ltvMsg, rightView, rlFinish,
          sdvAvatar, tvCenterLogo, tvSearch);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable name and
    // throws Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
