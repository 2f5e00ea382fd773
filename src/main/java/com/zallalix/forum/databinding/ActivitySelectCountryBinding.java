/*
 * Binds the activity_select_country layout to typed fields under a LinearLayout root. The fields
 * include a back button, cancel text, a country-name input with its search icon, an
 * IndexableListView, search containers, a title text, a RecyclerView and a toolbar. inflate
 * creates the view tree and calls bind, which resolves eleven children by id in order and stops at
 * the first absent one. root and rootCopy are the same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.IndexableListView;

public final class ActivitySelectCountryBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts rootView to LinearLayout for it only once every lookup has
   * succeeded.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editCountryName;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final IndexableListView ilvContent;

  @NonNull
  public final LinearLayout llSearchCountry;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout rlSearchbar;

  /**
   * Holds the same object as root. It is set by casting rootView after the tenth lookup.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySelectCountryBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout btnBack, @NonNull TextView cancel, @NonNull EditText editCountryName,
      @NonNull ImageView iconSearch, @NonNull IndexableListView ilvContent,
      @NonNull LinearLayout llSearchCountry, @NonNull TextView paiParticipateTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull LinearLayout rlSearchbar, @NonNull LinearLayout rootCopy,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.btnBack = btnBack;
    this.cancel = cancel;
    this.editCountryName = editCountryName;
    this.iconSearch = iconSearch;
    this.ilvContent = ilvContent;
    this.llSearchCountry = llSearchCountry;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.rootCopy = rootCopy;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root with its concrete LinearLayout type, the same object getRoot returns as View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout parameters and is told not to attach. A true
   * attachToParent adds the view afterwards and requires a non-null parent.
   */
  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Updated before each search so that, after a break, it identifies the child that was not
    // found.
    int id;
    missingId: {
      // Children are searched in a fixed order. For example, if btn_back, cancel and
      // edit_country_name resolve but icon_search does not, the message names icon_search and
      // nothing after it is searched.
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_country_name;
      EditText editCountryName = ViewBindings.findChildViewById(rootView, id);
      if (editCountryName == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.ilv_content;
      IndexableListView ilvContent = ViewBindings.findChildViewById(rootView, id);
      if (ilvContent == null) {
        break missingId;
      }

      id = R.id.ll_search_country;
      LinearLayout llSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCountry == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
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

      id = R.id.rl_searchbar;
      LinearLayout rlSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchbar == null) {
        break missingId;
      }

      // This cast comes after ten lookups. A non-LinearLayout root missing one of those ten
      // children reports the missing id instead, while one with all ten fails here with
      // ClassCastException.
      LinearLayout rootCopy = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor arguments follow its parameter order. rootView ends up in both root and
      // rootCopy.
      return new ActivitySelectCountryBinding((LinearLayout) rootView, btnBack, cancel,
          editCountryName, iconSearch, ilvContent, llSearchCountry, paiParticipateTitle,
          recyclerView, rlSearch, rlSearchbar, rootCopy, toolbar);
    }
    // Reached only through a break. It names the missing resource and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
