/*
 * Binds the item_chat_contacts_top layout, a LinearLayout holding a search bar area and a
 * RecyclerView, to typed fields. inflate creates the view tree from the resource and passes the
 * root to bind. bind resolves the icon, the list and two search containers by id and throws if any
 * is absent, so every field of an instance built there is non-null.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemChatContactsTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchParent;

  @NonNull
  public final RelativeLayout rlSearchbar;

  /**
   * Keeps the views as given; bind is the path that checks them.
   */
  public ItemChatContactsTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchParent,
      @NonNull RelativeLayout rlSearchbar) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.recyclerView = recyclerView;
    this.rlSearchParent = rlSearchParent;
    this.rlSearchbar = rlSearchbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent is handled by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are absent: the search icon is
      // checked first, so it is reported even if the list is missing too.
      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_parent;
      RelativeLayout rlSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchParent == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      RelativeLayout rlSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a missing child is reported before a wrong root
      // type.
      return new ItemChatContactsTopBinding((LinearLayout) rootView, iconSearch, recyclerView,
          rlSearchParent, rlSearchbar);
    }
    // id still holds the lookup that failed, for example rl_searchbar if the first three children
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
