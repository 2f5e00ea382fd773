/*
 * Wraps the activity_third_party_auth layout, exposing its root LinearLayout and eight child views
 * as final fields. Both inflate methods end in bind, and callers may also pass an existing view
 * tree to bind directly. bind looks up each child by id in a fixed order and builds an instance
 * only when all eight are found; otherwise it throws, naming the first id it could not find. The
 * constructor assigns every field once, so each instance stays tied to the one view tree it was
 * built from.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityThirdPartyAuthBinding implements ViewBinding {
  /**
   * Same object that getRoot and getRootLayout return; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final RoundedImageView imvThirdAppIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthScope;

  @NonNull
  public final TextView tvThirdAppName;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that ensures each
   * argument was actually found in the tree.
   */
  public ActivityThirdPartyAuthBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnAllow,
      @NonNull RelativeLayout btnBack, @NonNull TextView btnDecline,
      @NonNull RoundedImageView imvThirdAppIcon, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthScope, @NonNull TextView tvThirdAppName,
      @NonNull TextView tvToolbarTitle) {
    this.rootLayout = rootLayout;
    this.btnAllow = btnAllow;
    this.btnBack = btnBack;
    this.btnDecline = btnDecline;
    this.imvThirdAppIcon = imvThirdAppIcon;
    this.toolbar = toolbar;
    this.tvAuthScope = tvAuthScope;
    this.tvThirdAppName = tvThirdAppName;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Typed form of getRoot, so callers that need LinearLayout methods can skip a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityThirdPartyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only supplies layout params for
    // the root, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_third_party_auth, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyAuthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup below leaves this block at its first null, so later ids are never searched and
    // id keeps the missing one; for example, if btn_allow and btn_back exist but btn_decline does
    // not, control exits with id equal to R.id.btn_decline.
    missingId: {
      id = R.id.btn_allow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.imv_third_app_icon;
      RoundedImageView imvThirdAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvThirdAppIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth_scope;
      TextView tvAuthScope = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthScope == null) {
        break missingId;
      }

      id = R.id.tv_third_app_name;
      TextView tvThirdAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdAppName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the bound tree's root to be
      // a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityThirdPartyAuthBinding((LinearLayout) rootView, btnAllow, btnBack,
          btnDecline, imvThirdAppIcon, toolbar, tvAuthScope, tvThirdAppName, tvToolbarTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in id/btn_decline in the example above rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
