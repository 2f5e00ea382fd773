/*
 * Binds the item_person_home_level layout: its RRelativeLayout root plus an ImageView and a
 * TextView found by id. Both inflate overloads end in bind, which checks both child views before
 * building the instance and otherwise throws an exception naming the first missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemPersonHomeLevelBinding implements ViewBinding {
  /**
   * bind casts the root to RRelativeLayout, so the layout's top element must be of that class.
   */
  @NonNull
  public final RRelativeLayout rootLayout;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelText;

  public ItemPersonHomeLevelBinding(@NonNull RRelativeLayout rootLayout,
      @NonNull ImageView levelIcon, @NonNull TextView levelText) {
    this.rootLayout = rootLayout;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPersonHomeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHomeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent, which bind needs for
    // its cast. Attaching with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_person_home_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonHomeLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Checks run in order: if iv_level_person is missing, tv_level_person is never searched and
    // the message names iv_level_person.
    missingId: {
      id = R.id.iv_level_person;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.tv_level_person;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      return new ItemPersonHomeLevelBinding((RRelativeLayout) rootView, levelIcon, levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
