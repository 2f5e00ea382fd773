/*
 * Binds the activity_home_special_topic layout to typed references for its fl_content frame, two
 * RelativeLayout buttons, a Toolbar and the toolbar title text. The inflate overloads inflate the
 * layout without attaching it during inflation and then call bind. bind looks up the five children
 * in a fixed order and throws a NullPointerException naming the first missing id. The root
 * LinearLayout is exposed twice, as rootLayout and as mainLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityHomeSpecialTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Same object as rootLayout; bind assigns the cast root view here.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references unchecked; only bind ensures none is null.
   */
  public ActivityHomeSpecialTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout finishLayout, @NonNull RelativeLayout shareLayout,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.finishLayout = finishLayout;
    this.shareLayout = shareLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * Same object as getRoot, narrowed to LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters; if attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ActivityHomeSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_special_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSpecialTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id holding the id that failed.
    missingId: {
      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup is done for mainLayout, so it can never be the reported missing view.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // Here the view under R.id.toolbar is bound directly as a Toolbar, whereas
      // ActivityHomeHotBinding binds its own toolbar id through BaseToolbarBinding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHomeSpecialTopicBinding((LinearLayout) rootView, contentLayout, mainLayout,
          finishLayout, shareLayout, toolbar, titleText);
    }
    // For example, if rl_share and tv_toolbar_title are both absent, the search stops at rl_share,
    // and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
