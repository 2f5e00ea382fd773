/*
 * Wraps the item_set_cover layout: a RelativeLayout holding a cover image, a play icon, two
 * selection views (an RTextView and an ImageView) and an overlay View. inflate creates the views
 * and hands them to bind. bind resolves all five ids in a fixed order and throws on the first one
 * absent before any instance exists, so every field of a binding that bind returns is non-null.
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
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemSetCoverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView muliteSelect;

  @NonNull
  public final ImageView singleSelect;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RImageView cover;

  @NonNull
  public final View overlay;

  public ItemSetCoverBinding(@NonNull RelativeLayout rootView, @NonNull RTextView muliteSelect,
      @NonNull ImageView singleSelect, @NonNull ImageView playIcon, @NonNull RImageView cover,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.muliteSelect = muliteSelect;
    this.singleSelect = singleSelect;
    this.playIcon = playIcon;
    this.cover = cover;
    this.overlay = overlay;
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
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached, so the new root comes back from
    // the inflater; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.item_set_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetCoverBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order written, so if several views are absent, only the earliest,
    // starting with iv_mulite_select, is named in the exception.
    missingId: {
      id = R.id.iv_mulite_select;
      // The generic lookup result is assigned to RTextView, so a view with this id that is of
      // another type throws ClassCastException here and is not reported as missing.
      RTextView muliteSelect = ViewBindings.findChildViewById(rootView, id);
      if (muliteSelect == null) {
        break missingId;
      }

      id = R.id.iv_single_select;
      ImageView singleSelect = ViewBindings.findChildViewById(rootView, id);
      if (singleSelect == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      RImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The overlay field is filled from the id view_zhe_zao, so searching the layout for overlay
      // will not find it.
      id = R.id.view_zhe_zao;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast of the root to RelativeLayout is
      // the last check.
      return new ItemSetCoverBinding((RelativeLayout) rootView, muliteSelect, singleSelect, playIcon,
          cover, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
