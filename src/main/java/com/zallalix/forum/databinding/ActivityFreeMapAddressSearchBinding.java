/*
 * Holds direct references to the search list and search bar of the
 * activity_free_map_address_search layout, so callers skip their own id lookups. Both inflate
 * overloads create the layout and hand its root to bind, which finds each child by id and builds
 * the instance. bind also works alone on a view that already exists. If a lookup finds nothing,
 * bind throws instead of returning, so an instance it returns has every field filled.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.SearchForumBar;

public final class ActivityFreeMapAddressSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once for each of the two fields.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchForumBar searchForumBar;

  public ActivityFreeMapAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView searchRecyclerView,
      @NonNull SearchForumBar searchForumBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.searchForumBar = searchForumBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeMapAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeMapAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, so parent only supplies layout parameters and the
    // view is added by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_free_map_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeMapAddressSearchBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rv_search;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_forum_Bar;
      SearchForumBar searchForumBar = ViewBindings.findChildViewById(rootView, id);
      if (searchForumBar == null) {
        break missingId;
      }

      return new ActivityFreeMapAddressSearchBinding((LinearLayout) rootView, rootLayout,
          searchRecyclerView, searchForumBar);
    }
    // Reached only by a break, with id still holding the lookup that failed, e.g.
    // R.id.search_forum_Bar when the list was found but the bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
