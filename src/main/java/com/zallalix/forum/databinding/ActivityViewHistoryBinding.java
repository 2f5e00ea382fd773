/*
 * Wraps the activity_view_history layout, binding a FrameLayout, two RelativeLayouts, a Toolbar
 * and a TextView plus the LinearLayout root. The root is stored as both rootView and
 * rootContainer. bind throws NullPointerException naming the first child id not found.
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

public final class ActivityViewHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id fl, so the field name does not match the layout id; lookups for
   * it must use R.id.fl.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout rlClearMsg;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references without checks; bind passes one root for both rootView and rootContainer.
   */
  public ActivityViewHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout rootContainer,
      @NonNull RelativeLayout rlClearMsg, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rootContainer = rootContainer;
    this.rlClearMsg = rlClearMsg;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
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
  public static ActivityViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block exits to the error path on the first null lookup, with id left holding
    // that lookup's id.
    missingId: {
      id = R.id.fl;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root cast comes right after the fl lookup, so a wrong root type throws
      // ClassCastException before the remaining four ids are checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.rl_clear_msg;
      RelativeLayout rlClearMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlClearMsg == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityViewHistoryBinding(rootContainer, flContainer, rootContainer, rlClearMsg,
          rlFinish, toolBar, tvTitle);
    }
    // For instance, if tv_title alone is missing, the earlier lookups pass and the message names
    // the resource for R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
