/*
 * Wraps the item_contacts_top layout: a LinearLayout root plus five child views, namely a search
 * icon, a search-bar container with its TextView, and two AI-services containers. Callers either
 * inflate the layout or bind an existing tree. bind resolves every child by ID before
 * constructing, so an instance returned from it never holds a null field. All fields are final, so
 * the references stay fixed for the object's life.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemContactsTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout llAiServices;

  @NonNull
  public final LinearLayout llAiServicesList;

  @NonNull
  public final LinearLayout rlSearchbar;

  @NonNull
  public final TextView tvSearchbar;

  public ItemContactsTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSearch,
      @NonNull LinearLayout llAiServices, @NonNull LinearLayout llAiServicesList,
      @NonNull LinearLayout rlSearchbar, @NonNull TextView tvSearchbar) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.llAiServices = llAiServices;
    this.llAiServicesList = llAiServicesList;
    this.rlSearchbar = rlSearchbar;
    this.tvSearchbar = tvSearchbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only shapes the layout params; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The five lookups run in field order, and the first null jumps out with id still holding that
    // view's ID. If both rl_searchbar and tv_searchbar are missing, the message names only
    // rl_searchbar.
    missingId: {
      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.ll_ai_services;
      LinearLayout llAiServices = ViewBindings.findChildViewById(rootView, id);
      if (llAiServices == null) {
        break missingId;
      }

      id = R.id.ll_ai_services_list;
      LinearLayout llAiServicesList = ViewBindings.findChildViewById(rootView, id);
      if (llAiServicesList == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      // The local is typed LinearLayout, so a view of another class at rl_searchbar fails the
      // implicit cast with ClassCastException rather than returning null.
      LinearLayout rlSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchbar == null) {
        break missingId;
      }

      id = R.id.tv_searchbar;
      TextView tvSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchbar == null) {
        break missingId;
      }

      return new ItemContactsTopBinding((LinearLayout) rootView, iconSearch, llAiServices,
          llAiServicesList, rlSearchbar, tvSearchbar);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
