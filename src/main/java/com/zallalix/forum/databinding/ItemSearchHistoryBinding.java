/*
 * Binds the item_search_history layout: a LinearLayout root containing a RelativeLayout container,
 * a history icon, a delete ImageView and the history TextView. inflate creates the tree and then
 * calls bind. bind resolves the four children in field order, and a missing one ends the search
 * with a NullPointerException naming its id. The binding is only created once every view is found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * item_search_history
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner RelativeLayout found under R.id.container; it is distinct from rootView, which is the
   * outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView searchHistoryImgDel;

  @NonNull
  public final TextView searchHistoryTx;

  public ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivHistory,
      @NonNull ImageView searchHistoryImgDel, @NonNull TextView searchHistoryTx) {
    this.rootView = rootView;
    this.container = container;
    this.ivHistory = ivHistory;
    this.searchHistoryImgDel = searchHistoryImgDel;
    this.searchHistoryTx = searchHistoryTx;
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
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under this method's control, so the parent only shapes LayoutParams;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Lookups start from rootView's children, so this matches the inner container, never
      // rootView itself even if the root carried the same id.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.search_history_img_del;
      ImageView searchHistoryImgDel = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryImgDel == null) {
        break missingId;
      }

      id = R.id.search_history_tx;
      TextView searchHistoryTx = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTx == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, container, ivHistory,
          searchHistoryImgDel, searchHistoryTx);
    }
    // Example: if search_history_img_del is missing, the message names that entry and
    // search_history_tx is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
