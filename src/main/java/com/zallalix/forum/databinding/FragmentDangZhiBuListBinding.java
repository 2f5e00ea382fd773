/*
 * Binds the fragment_dang_zhi_bu_list layout, a LinearLayout root whose children include a text
 * view, an edit field, an image, a tab bar, a pull-refresh list and three RelativeLayouts. Either
 * inflate overload ends in bind, which looks up eight children by id in a fixed order and builds
 * the binding only when all of them are found. A missing child makes bind throw a
 * NullPointerException carrying the first absent id's resource name. The root LinearLayout is
 * stored twice, as rootView and as rootLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentDangZhiBuListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlRealSearch;

  @NonNull
  public final RelativeLayout rlSearchBar;

  /**
   * The same object as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentDangZhiBuListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull ImageView iconSearch,
      @NonNull MainTabBar mainTabBar, @NonNull PullRefreshRecycleView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlRealSearch,
      @NonNull RelativeLayout rlSearchBar, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.iconSearch = iconSearch;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlRealSearch = rlRealSearch;
    this.rlSearchBar = rlSearchBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it is added to below just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuListBinding bind(@NonNull View rootView) {
    // Holds the id last tried; if cancel through mainTabBar are found but recyclerView is not, the
    // break leaves recyclerView in id and the message names it.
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

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_real_search;
      RelativeLayout rlRealSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlRealSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentDangZhiBuListBinding((LinearLayout) rootView, cancel, editContactsName,
          iconSearch, mainTabBar, recyclerView, rlBack, rlRealSearch, rlSearchBar, rootLayout);
    }
    // Reached only through a break, this converts the failing id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
