/*
 * Binds the activity_maintab layout to typed fields: a RelativeLayout root holding a bottom tab
 * bar, a WindowInsertFrameLayout, a rounded launcher image and a login guide block with shadowed
 * login text. inflate inflates detached and calls bind, which looks up eight children by ID and
 * throws on the first that is absent. rootView and rootLayout are both set to the same
 * RelativeLayout, so either reference reaches the root.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.WindowInsertFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrofen.base.wedgit.shadow.ShadowLayout;
import com.samluys.tablib.QFBottomTabLayout;

public final class ActivityMaintabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QFBottomTabLayout bottomTabLayout;

  @NonNull
  public final WindowInsertFrameLayout flMaintab;

  @NonNull
  public final RoundedImageView ivLauncher;

  @NonNull
  public final RelativeLayout rlGuideLogin;

  /**
   * Same object as rootView; bind fills it from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShadowLayout slLogin;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewLine;

  /**
   * Callers through bind pass the root twice, for rootView and rootLayout; the constructor stores
   * whatever it gets without checks.
   */
  public ActivityMaintabBinding(@NonNull RelativeLayout rootView,
      @NonNull QFBottomTabLayout bottomTabLayout, @NonNull WindowInsertFrameLayout flMaintab,
      @NonNull RoundedImageView ivLauncher, @NonNull RelativeLayout rlGuideLogin,
      @NonNull RelativeLayout rootLayout, @NonNull ShadowLayout slLogin,
      @NonNull TextView tvGuideText, @NonNull TextView tvLogin, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.flMaintab = flMaintab;
    this.ivLauncher = ivLauncher;
    this.rlGuideLogin = rlGuideLogin;
    this.rootLayout = rootLayout;
    this.slLogin = slLogin;
    this.tvGuideText = tvGuideText;
    this.tvLogin = tvLogin;
    this.viewLine = viewLine;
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
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own RelativeLayout root,
    // which bind needs for its cast. attachToParent then adds it to a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_maintab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Four children are looked up before the root cast, so a missing one of them throws
      // NullPointerException before a wrong root type could raise ClassCastException.
      id = R.id.bottomTabLayout;
      QFBottomTabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.fl_maintab;
      WindowInsertFrameLayout flMaintab = ViewBindings.findChildViewById(rootView, id);
      if (flMaintab == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      RoundedImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.rl_guide_login;
      RelativeLayout rlGuideLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideLogin == null) {
        break missingId;
      }

      // The root is taken by cast rather than by findChildViewById, which looks among the root's
      // children. A root that is not a RelativeLayout throws ClassCastException here, before
      // sl_login and the later IDs are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sl_login;
      ShadowLayout slLogin = ViewBindings.findChildViewById(rootView, id);
      if (slLogin == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the root and once as the rootLayout field, so the two
      // fields refer to one view.
      return new ActivityMaintabBinding(rootLayout, bottomTabLayout, flMaintab,
          ivLauncher, rlGuideLogin, rootLayout, slLogin, tvGuideText, tvLogin, viewLine);
    }
    // id holds the ID of the lookup that failed; a missing tv_login, for example, gives a message
    // ending in id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
