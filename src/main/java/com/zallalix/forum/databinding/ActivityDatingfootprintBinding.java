/*
 * Binds the activity_datingfootprint layout: a LinearLayout root and three child views looked up
 * by ids whose names match the fields. inflate builds the layout and passes it to bind. bind
 * resolves all three ids and throws one NullPointerException if any lookup returns null; otherwise
 * it constructs the binding with the views in declaration order.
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
 * View binding for activity_datingfootprint.
 */
public final class ActivityDatingfootprintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final QFSlidingTabLayout c;

  @NonNull
  public final ViewPager d;

  /**
   * Stores references without checks. bind is the path that guarantees they are non-null.
   */
  public ActivityDatingfootprintBinding(@NonNull LinearLayout rootView, @NonNull ImageView b,
      @NonNull QFSlidingTabLayout c, @NonNull ViewPager d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingfootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind. When attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datingfootprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingfootprintBinding bind(@NonNull View rootView) {
    ImageView b = ViewBindings.findChildViewById(rootView, R.id.b);
    QFSlidingTabLayout c = ViewBindings.findChildViewById(rootView, R.id.c);
    ViewPager d = ViewBindings.findChildViewById(rootView, R.id.d);
    // Checked together, so the message does not say which of the three ids failed.
    if (b == null || c == null || d == null) {
      throw new NullPointerException("Missing required view in activity_datingfootprint");
    }
    // The unchecked cast requires the layout's root element to be a LinearLayout.
    return new ActivityDatingfootprintBinding((LinearLayout) rootView, b, c, d);
  }
}
