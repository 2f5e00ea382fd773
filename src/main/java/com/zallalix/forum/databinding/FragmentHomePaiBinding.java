/*
 * Gives typed references to the views of the fragment_home_pai layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads end in bind, which requires one child,
 * recyclerview_topic, and throws a NullPointerException naming it if it is absent. The root fills
 * both rootView and swiperefreshlayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class FragmentHomePaiBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the same object as swiperefreshlayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTopic;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  public FragmentHomePaiBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerviewTopic, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.recyclerviewTopic = recyclerviewTopic;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public SwipeRefreshLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_pai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePaiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The only break comes from the recyclerview_topic lookup, so that is the only id this bind
    // can report.
    missingId: {
      id = R.id.recyclerview_topic;
      RecyclerView recyclerviewTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTopic == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than searched for among the
      // children; a root of another type fails here with ClassCastException.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      return new FragmentHomePaiBinding((SwipeRefreshLayout) rootView, recyclerviewTopic,
          swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
