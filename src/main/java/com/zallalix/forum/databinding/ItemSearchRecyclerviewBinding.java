/*
 * Binds the item_search_recyclerview layout, a LinearLayout holding a search EditText and two
 * lists: a MaxWidthRecyclerView for avatars and a plain RecyclerView for chats. inflate builds the
 * tree and passes it to bind. bind checks the three children in order, so a missing one throws a
 * NullPointerException naming the first absent id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MaxWidthRecyclerView;

public final class ItemSearchRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearchItem;

  /**
   * Typed as MaxWidthRecyclerView, so the view under recyclerView_avatar must be that class, not
   * just any RecyclerView.
   */
  @NonNull
  public final MaxWidthRecyclerView recyclerViewAvatar;

  @NonNull
  public final RecyclerView recyclerViewSearchChat;

  public ItemSearchRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchItem, @NonNull MaxWidthRecyclerView recyclerViewAvatar,
      @NonNull RecyclerView recyclerViewSearchChat) {
    this.rootView = rootView;
    this.etSearchItem = etSearchItem;
    this.recyclerViewAvatar = recyclerViewAvatar;
    this.recyclerViewSearchChat = recyclerViewSearchChat;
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
  public static ItemSearchRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_search_item;
      EditText etSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (etSearchItem == null) {
        break missingId;
      }

      id = R.id.recyclerView_avatar;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment instead of returning null.
      MaxWidthRecyclerView recyclerViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView_search_chat;
      RecyclerView recyclerViewSearchChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchChat == null) {
        break missingId;
      }

      // Cast needs a LinearLayout root; other root types throw ClassCastException here.
      return new ItemSearchRecyclerviewBinding((LinearLayout) rootView, etSearchItem,
          recyclerViewAvatar, recyclerViewSearchChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
