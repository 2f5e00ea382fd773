/*
 * Binds the activity_select_net_contacts layout: a PullRefreshRecycleView and a TitleBar under a
 * RelativeLayout root. inflate creates the view tree and passes it to bind, which looks up both
 * children by id and throws if either is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.qfui.titlebar.TitleBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class ActivitySelectNetContactsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  @NonNull
  public final TitleBar topTitle;

  /**
   * Stores the three references without any checks; bind is the usual caller.
   */
  public ActivitySelectNetContactsBinding(@NonNull RelativeLayout root,
      @NonNull PullRefreshRecycleView pullRecyclerView, @NonNull TitleBar topTitle) {
    this.root = root;
    this.pullRecyclerView = pullRecyclerView;
    this.topTitle = topTitle;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectNetContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout parameters only and never attaches the view. With
   * attachToParent true the view is added here, and parent must then be non-null.
   */
  @NonNull
  public static ActivitySelectNetContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_net_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNetContactsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a missing pull_recyclerView is reported and top_title is
    // never looked up.
    missingId: {
      id = R.id.pull_recyclerView;
      PullRefreshRecycleView pullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_title;
      TitleBar topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after both children are found.
      return new ActivitySelectNetContactsBinding((RelativeLayout) rootView, pullRecyclerView,
          topTitle);
    }
    // Reached only through a break. It resolves id to a resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
