/*
 * Gives typed references to the views of the fragment_home_main layout: a RecyclerView inside a
 * SmartRefreshLayout, a floating action menu with three buttons, and a cover view. The inflate
 * overloads inflate the layout and hand the root to bind. bind searches the root's children for
 * seven ids in a fixed order and throws a NullPointerException naming the first one missing. Once
 * all are found it casts the root to RelativeLayout and builds the binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.zallalix.forum.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the cover id satisfies the lookup.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final FloatingActionButton fabForum;

  @NonNull
  public final FloatingActionButton fabPai;

  @NonNull
  public final FloatingActionButton fabVideo;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final FloatingActionsMenu multipleActions;

  @NonNull
  public final SmartRefreshLayout swiperefreshlayout;

  /**
   * Stores the views as given; bind is the path that checks each one exists.
   */
  public FragmentHomeMainBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull FloatingActionButton fabForum, @NonNull FloatingActionButton fabPai,
      @NonNull FloatingActionButton fabVideo, @NonNull RecyclerView homeRecyclerview,
      @NonNull FloatingActionsMenu multipleActions, @NonNull SmartRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.fabForum = fabForum;
    this.fabPai = fabPai;
    this.fabVideo = fabVideo;
    this.homeRecyclerview = homeRecyclerview;
    this.multipleActions = multipleActions;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind to cast; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break lands on the throw with id naming the lookup that failed.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Lookup order sets the report: if fab_forum and fab_video are both absent, this check
      // breaks first and the error names fab_forum.
      id = R.id.fab_forum;
      FloatingActionButton fabForum = ViewBindings.findChildViewById(rootView, id);
      if (fabForum == null) {
        break missingId;
      }

      id = R.id.fab_pai;
      FloatingActionButton fabPai = ViewBindings.findChildViewById(rootView, id);
      if (fabPai == null) {
        break missingId;
      }

      id = R.id.fab_video;
      FloatingActionButton fabVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabVideo == null) {
        break missingId;
      }

      id = R.id.home_recyclerview;
      RecyclerView homeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerview == null) {
        break missingId;
      }

      // The field is multipleActions but the id searched is multiple_actions_left, so a missing
      // menu is reported under multiple_actions_left.
      id = R.id.multiple_actions_left;
      FloatingActionsMenu multipleActions = ViewBindings.findChildViewById(rootView, id);
      if (multipleActions == null) {
        break missingId;
      }

      // Here the refresh layout is a SmartRefreshLayout found among the children, not the root.
      id = R.id.swiperefreshlayout;
      SmartRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all seven lookups succeed, so a wrong root type fails
      // with ClassCastException, not the missing-view error.
      return new FragmentHomeMainBinding((RelativeLayout) rootView, cover, fabForum, fabPai,
          fabVideo, homeRecyclerview, multipleActions, swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
