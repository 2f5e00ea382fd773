/*
 * Wraps the activity_new_infomation_flow layout in an object with one typed field per required
 * view, including a TabLayout and a NoHScrollFixedViewPager. inflate builds the tree and hands its
 * root to bind, which fetches six children by id. bind fails with a NullPointerException naming
 * the first missing one. rlRoot is the root itself, so rlRoot and getRoot() return the same
 * object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;

public final class ActivityNewInfomationFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  /**
   * The parameter order differs from the field order: rlRoot comes before rlFinish, matching the
   * order in which bind passes them.
   */
  private ActivityNewInfomationFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlTop, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.rlRoot = rlRoot;
    this.rlTab = rlTab;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewInfomationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root carries no container layout params, and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInfomationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, and parent
    // only shapes its layout params. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_new_infomation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewInfomationFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the named NullPointerException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoHScrollFixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewInfomationFlowBinding((RelativeLayout) rootView, rlRoot, rlFinish,
          rlTab, rlTop, tabLayout, tvTitle, viewPager);
    }
    // Reached only by a break, with id holding the lookup that returned null. For example, it
    // holds R.id.tabLayout when the three RelativeLayouts are present but the tab layout is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
