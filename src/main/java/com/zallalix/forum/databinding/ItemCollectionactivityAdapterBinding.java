/*
 * Gives typed access to the item_collectionactivity_adapter layout, whose root is a LinearLayout
 * holding a divider view and three TextViews. Both inflate overloads lead to bind. bind uses the
 * root itself for one field, looks up the other four children in a fixed order and throws a
 * NullPointerException naming the first one missing. The root ends up in both rootLayout and
 * rootContainer.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemCollectionactivityAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the same object as rootLayout; bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Typed as plain View, so any view class with the divider id fits, but the binding offers no
   * type-specific methods for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  public ItemCollectionactivityAdapterBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull View divider, @NonNull TextView tvReadNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.divider = divider;
    this.tvReadNum = tvReadNum;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so nothing is attached and no LayoutParams are taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root; attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionactivityAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before id is first assigned. A root that is not a LinearLayout throws
      // ClassCastException here, before any missing-view check.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // The first lookup is the divider; if it is missing, id holds R.id.divider and the three
      // TextViews are never searched.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root and four non-null children are passed on.
      return new ItemCollectionactivityAdapterBinding((LinearLayout) rootView, rootContainer,
          divider, tvReadNum, tvTitle, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
