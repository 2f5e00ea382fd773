/*
 * Wraps the popup_more_style layout so callers reach its views through typed final fields instead
 * of repeated lookups. The inflate methods build the view tree and hand its root to bind. bind
 * finds each of the nine ImageView children by ID and fails on the first one that is absent;
 * otherwise it builds the object. After construction nothing changes, and the fields only hand out
 * the views found at bind time.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class PopupMoreStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final ImageView atIcon;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageView fujianIcon;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView sumaryIcon;

  @NonNull
  public final ImageView toupiaoIcon;

  /**
   * Built by bind from the same root cast, so it refers to the very object held in rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  public PopupMoreStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiIcon,
      @NonNull ImageView atIcon, @NonNull ImageView coverIcon, @NonNull ImageView fujianIcon,
      @NonNull ImageView linkIcon, @NonNull ImageView musicIcon, @NonNull ImageView noteIcon,
      @NonNull ImageView sumaryIcon, @NonNull ImageView toupiaoIcon,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.atIcon = atIcon;
    this.coverIcon = coverIcon;
    this.fujianIcon = fujianIcon;
    this.linkIcon = linkIcon;
    this.musicIcon = musicIcon;
    this.noteIcon = noteIcon;
    this.sumaryIcon = sumaryIcon;
    this.toupiaoIcon = toupiaoIcon;
    this.containerLayout = containerLayout;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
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
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, so the inflater returns the
    // layout's own root and only borrows the parent's layout params. Attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static PopupMoreStyleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id set to the first missing child. For example, with iv_ai present and iv_at absent, id is
    // R.id.iv_at and the later IDs are never checked.
    missingId: {
      id = R.id.iv_ai;
      ImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView atIcon = ViewBindings.findChildViewById(rootView, id);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.iv_fujian;
      ImageView fujianIcon = ViewBindings.findChildViewById(rootView, id);
      if (fujianIcon == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.iv_sumary;
      ImageView sumaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (sumaryIcon == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView toupiaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (toupiaoIcon == null) {
        break missingId;
      }

      // The root needs no lookup. This cast and the one below throw ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new PopupMoreStyleBinding((LinearLayout) rootView, aiIcon, atIcon, coverIcon,
          fujianIcon, linkIcon, musicIcon, noteIcon, sumaryIcon, toupiaoIcon, containerLayout);
    }
    // Turns the numeric ID into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
