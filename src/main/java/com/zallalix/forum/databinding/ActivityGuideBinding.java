/*
 * Binds the guide layout, rooted at a RelativeLayout, to typed references for its btn_enter
 * button, its llGuidePoints container, a SurfaceView and a ViewPager. The inflate overloads
 * inflate activity_guide and pass its root to bind, which looks up each child by id. A missing
 * child ends bind with a NullPointerException naming the id, so a binding built by bind holds a
 * non-null view in each of its five fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton startButton;

  @NonNull
  public final LinearLayout guidePointsLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the references without validation; bind is the path that checks them.
   */
  public ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton startButton,
      @NonNull LinearLayout guidePointsLayout, @NonNull SurfaceView surfaceView,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootView;
    this.startButton = startButton;
    this.guidePointsLayout = guidePointsLayout;
    this.surfaceView = surfaceView;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, because attachToRoot is always false; attachToParent
   * then adds the root, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this block jumps to the error path with id holding the last id tried.
    missingId: {
      id = R.id.btn_enter;
      ImageButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.llGuidePoints;
      LinearLayout guidePointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidePointsLayout == null) {
        break missingId;
      }

      // A missing surfaceview is reported only if btn_enter and llGuidePoints were both found,
      // since an earlier failure ends the search first.
      id = R.id.surfaceview;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of activity_guide is not a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, startButton, guidePointsLayout,
          surfaceView, viewPager);
    }
    // For example, with btn_enter present and viewpager absent, id was last set to R.id.viewpager,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
