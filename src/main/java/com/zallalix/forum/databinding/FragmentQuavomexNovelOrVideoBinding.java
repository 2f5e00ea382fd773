/*
 * Gives typed access to the views of fragment_quavomex_novel_or_video: several FrameLayout
 * containers, a MainTabBar, a ProgressBar and an AllowSwipeRefreshLayout under a LinearLayout
 * root. Inflating builds the tree, and bind resolves every child once in a fixed order. It returns
 * a filled binding or throws with the name of the first absent id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.AllowSwipeRefreshLayout;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

/**
 * Holds typed references to the views of fragment_quavomex_novel_or_video, all looked up once in
 * bind so callers never search by id again.
 */
public final class FragmentQuavomexNovelOrVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout gridFrame;

  /**
   * The same LinearLayout object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final MainTabBar mainTabBarCloud;

  @NonNull
  public final ProgressBar progressbarQuavomex;

  @NonNull
  public final AllowSwipeRefreshLayout swQuavomex;

  @NonNull
  public final FrameLayout webLayoutQuavomex;

  public FragmentQuavomexNovelOrVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout gridFrame, @NonNull LinearLayout rootLinear,
      @NonNull MainTabBar mainTabBarCloud, @NonNull ProgressBar progressbarQuavomex,
      @NonNull AllowSwipeRefreshLayout swQuavomex, @NonNull FrameLayout webLayoutQuavomex) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.fragmentContainer = fragmentContainer;
    this.gridFrame = gridFrame;
    this.rootLinear = rootLinear;
    this.mainTabBarCloud = mainTabBarCloud;
    this.progressbarQuavomex = progressbarQuavomex;
    this.swQuavomex = swQuavomex;
    this.webLayoutQuavomex = webLayoutQuavomex;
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
  public static FragmentQuavomexNovelOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuavomexNovelOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only supplies layout params, and the
    // add below runs on request, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quavomex_novel_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuavomexNovelOrVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Every lookup stores its id first, so after a break id holds the failing one. For example,
      // if fl_container and fragment_container exist but grid_frame does not, the exit carries
      // R.id.grid_frame.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.grid_frame;
      FrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
      if (gridFrame == null) {
        break missingId;
      }

      // Taken by casting the root rather than looked up, because the child lookup searches only
      // below the root. This cast throws ClassCastException if the root is not a LinearLayout,
      // before any later lookup runs.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.mainTabBar_cloud;
      MainTabBar mainTabBarCloud = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBarCloud == null) {
        break missingId;
      }

      id = R.id.progressbar_quavomex;
      ProgressBar progressbarQuavomex = ViewBindings.findChildViewById(rootView, id);
      if (progressbarQuavomex == null) {
        break missingId;
      }

      id = R.id.sw_quavomex;
      AllowSwipeRefreshLayout swQuavomex = ViewBindings.findChildViewById(rootView, id);
      if (swQuavomex == null) {
        break missingId;
      }

      id = R.id.web_layout_quavomex;
      FrameLayout webLayoutQuavomex = ViewBindings.findChildViewById(rootView, id);
      if (webLayoutQuavomex == null) {
        break missingId;
      }

      // rootView and rootLinear are passed as the same object.
      return new FragmentQuavomexNovelOrVideoBinding((LinearLayout) rootView, flContainer,
          fragmentContainer, gridFrame, rootLinear, mainTabBarCloud, progressbarQuavomex,
          swQuavomex, webLayoutQuavomex);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
