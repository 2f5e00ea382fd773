/*
 * Binds the fragment_chat_contacts layout. bind looks up nine required descendants by id: the
 * cancel text, the name edit field, the search icon, the ll_search_contacts, rl_search and
 * rl_searchbar containers, an IndexableRecyclerView, a plain RecyclerView and a
 * SwipeRefreshLayout. It reuses the LinearLayout root as llContent. Both inflate overloads funnel
 * into bind, so a layout lacking any of those ids fails as soon as the binding is created, naming
 * the first absent id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.IndexableRecyclerView;

public final class FragmentChatContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final IndexableRecyclerView listview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearchContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout rlSearchbar;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Assigns the views as given without checks; only bind guarantees they are non-null and come
   * from one tree.
   */
  public FragmentChatContactsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull ImageView iconSearch,
      @NonNull IndexableRecyclerView listview, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSearchContacts, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlSearchbar,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.iconSearch = iconSearch;
    this.listview = listview;
    this.llContent = llContent;
    this.llSearchContacts = llSearchContacts;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and calls addView afterwards, so the view bind receives is always the
    // layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_contacts_name;
      EditText editContactsName = ViewBindings.findChildViewById(rootView, id);
      if (editContactsName == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      // listview and recyclerView are separate views with separate ids: one is an
      // IndexableRecyclerView and the other a plain RecyclerView.
      id = R.id.listview;
      IndexableRecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root itself serves as llContent, so no lookup is made and id keeps the listview id;
      // this step cannot trigger the missing-view error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_search_contacts;
      LinearLayout llSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContacts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // The rl_searchbar view is declared a LinearLayout here, and a different element type in the
      // layout would throw ClassCastException on this assignment rather than reach the null check.
      id = R.id.rl_searchbar;
      LinearLayout rlSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchbar == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast also requires the layout's top
      // element to be a LinearLayout.
      return new FragmentChatContactsBinding((LinearLayout) rootView, cancel, editContactsName,
          iconSearch, listview, llContent, llSearchContacts, recyclerView, rlSearch, rlSearchbar,
          swiperefreshlayout);
    }
    // id holds the id of the lookup that broke out, and getResourceName renders it as
    // package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
