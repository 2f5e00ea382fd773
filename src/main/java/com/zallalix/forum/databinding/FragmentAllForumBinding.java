/*
 * Holds typed references to the views of the fragment_all_forum layout, whose root is a
 * LinearLayout with two RecyclerViews, a FloatingActionButton, a MainTabBar and a divider View
 * beneath it. Either inflate method inflates the layout and hands the root to bind; bind can also
 * be called on a root inflated elsewhere. bind finds the five children by id in a fixed order and
 * stops at the first one missing, throwing a NullPointerException with that id's resource name. A
 * binding is therefore returned only when all five were found.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public final class FragmentAllForumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView childForumRecyclerview;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RecyclerView parentFourmRecyclerview;

  /**
   * Typed only as View, so any view class with id v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  public FragmentAllForumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childForumRecyclerview, @NonNull FloatingActionButton ivPublish,
      @NonNull MainTabBar mainTabBar, @NonNull RecyclerView parentFourmRecyclerview,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.childForumRecyclerview = childForumRecyclerview;
    this.ivPublish = ivPublish;
    this.mainTabBar = mainTabBar;
    this.parentFourmRecyclerview = parentFourmRecyclerview;
    this.vDivider = vDivider;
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
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so its layout parameters apply. Attachment happens by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllForumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. For example, with both iv_publish and v_divider
    // absent, the exception names iv_publish, the earlier of the two.
    missingId: {
      id = R.id.child_forum_recyclerview;
      RecyclerView childForumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (childForumRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      FloatingActionButton ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.parent_fourm_recyclerview;
      RecyclerView parentFourmRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (parentFourmRecyclerview == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root and otherwise throws ClassCastException, after
      // all five lookups have already succeeded.
      return new FragmentAllForumBinding((LinearLayout) rootView, childForumRecyclerview, ivPublish,
          mainTabBar, parentFourmRecyclerview, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
