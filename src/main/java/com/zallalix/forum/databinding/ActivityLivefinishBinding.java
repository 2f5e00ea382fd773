/*
 * Holds direct references to the views of R.layout.activity_livefinish so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up the eight child views by ID, stops at the first one it cannot find
 * and reports that ID, and otherwise passes them all with the root to the constructor. The root
 * must be a LinearLayout, because bind casts it to that type.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Binds the screen shown when the host's live ends: avatar, which live it was, its duration, popularity, viewers and gifts, and the back buttons.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  /**
   * The layout's root view; bind casts the view it receives to LinearLayout, so a different root
   * type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final TextView tvCountLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvGiftLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLookLivefinish;

  public ActivityLivefinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackLivefinish,
      @NonNull ImageView ivAvatarLivefinish,
      @NonNull ImageView ivBackLivefinish,
      @NonNull TextView tvCountLivefinish,
      @NonNull TextView tvDurationLivefinish,
      @NonNull TextView tvGiftLivefinish,
      @NonNull TextView tvHotLivefinish,
      @NonNull TextView tvLookLivefinish) {
    this.rootView = rootView;
    this.btnBackLivefinish = btnBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.ivBackLivefinish = ivBackLivefinish;
    this.tvCountLivefinish = tvCountLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvGiftLivefinish = tvGiftLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLookLivefinish = tvLookLivefinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its layout_ attributes are not turned
    // into LayoutParams, since there is no container type to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the view is added by hand below; a non-null
    // parent still lets the inflater build matching LayoutParams for the root. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup returns null the break leaves id
    // naming that view. Lookups run in alphabetical ID order and stop at the first miss: if
    // iv_back_livefinish and tv_gift_livefinish are both absent, only iv_back_livefinish is
    // reported.
    missingId: {
      id = R.id.btn_back_livefinish;
      Button btnBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_count_livefinish;
      TextView tvCountLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_gift_livefinish;
      TextView tvGiftLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_look_livefinish;
      TextView tvLookLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLivefinish == null) {
        break missingId;
      }

      return new ActivityLivefinishBinding((LinearLayout) rootView, btnBackLivefinish, ivAvatarLivefinish, ivBackLivefinish, tvCountLivefinish, tvDurationLivefinish, tvGiftLivefinish, tvHotLivefinish, tvLookLivefinish);
    }
    // getResourceName gives the package:type/entry form of the ID. The String shares its name with
    // the label above, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
