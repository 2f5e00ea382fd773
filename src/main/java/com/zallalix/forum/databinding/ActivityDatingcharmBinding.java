/*
 * Binds the activity_datingcharm layout: a LinearLayout root holding an ImageView, a
 * QFSlidingTabLayout and a ViewPager, found by the ids back, tab_layout and view_pager. inflate
 * builds the layout and delegates to bind. bind looks up all three ids and throws a single
 * NullPointerException if any is absent. Otherwise it constructs the binding, which only stores
 * the references.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

import com.zallalix.forum.R;

/**
 * View binding for activity_datingcharm.
 */
public final class ActivityDatingcharmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityDatingcharmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind gets the layout root. A non-null parent
    // only contributes layout params unless attachToParent adds the root to it, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_datingcharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingcharmBinding bind(@NonNull View rootView) {
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    // The lookup's result type comes from the variable, so the view with id tab_layout must really
    // be a QFSlidingTabLayout, or the assignment fails with ClassCastException.
    QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    // One combined null check, so the message does not name which of the three ids was missing.
    if (back == null || tabLayout == null || viewPager == null) {
      throw new NullPointerException("Missing required view in activity_datingcharm");
    }
    return new ActivityDatingcharmBinding((LinearLayout) rootView, back, tabLayout, viewPager);
  }
}
