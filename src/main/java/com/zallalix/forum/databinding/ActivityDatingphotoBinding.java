/*
 * Binds the activity_datingphoto layout: a LinearLayout root and a ViewPager2 found by id
 * view_pager. inflate builds the tree and passes it to bind. bind throws NullPointerException if
 * the pager is absent and otherwise constructs the binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallalix.forum.R;

/**
 * View binding for activity_datingphoto.
 */
public final class ActivityDatingphotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityDatingphotoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. With attachToParent true the root
    // is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_datingphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingphotoBinding bind(@NonNull View rootView) {
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    // The only required child. A missing view_pager, or a view of another class under that id,
    // stops binding here or at the cast on assignment.
    if (viewPager == null) {
      throw new NullPointerException("Missing required view in activity_datingphoto");
    }
    // The unchecked cast requires the layout's root element to be a LinearLayout.
    return new ActivityDatingphotoBinding((LinearLayout) rootView, viewPager);
  }
}
