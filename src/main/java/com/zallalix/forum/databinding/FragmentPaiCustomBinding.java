/*
 * Binds the fragment_pai_custom layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind finds the tab bar, the list and the refresh wrapper
 * under the root and stores them with the root in a holder whose fields never change. Callers use
 * getRoot as the content view and the fields to reach its children.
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
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public final class FragmentPaiCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QFSwipeRefreshLayout swipeRefreshLayout;

  public FragmentPaiCustomBinding(@NonNull LinearLayout rootView, @NonNull MainTabBar mainTabBar,
      @NonNull RecyclerView recyclerView, @NonNull QFSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when the view is not attached, so the root gets layout params suited
    // to that container. Attaching is done by hand below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pai_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      QFSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast requires the layout's root
      // element to be a LinearLayout; any other root throws ClassCastException here.
      return new FragmentPaiCustomBinding((LinearLayout) rootView, mainTabBar, recyclerView,
          swipeRefreshLayout);
    }
    // Reached only by a break, so id still holds the failed lookup and the first missing view is
    // the one reported. For example, a layout without recyclerView gives "Missing required view
    // with ID: <package>:id/recyclerView" even if swipeRefreshLayout is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
