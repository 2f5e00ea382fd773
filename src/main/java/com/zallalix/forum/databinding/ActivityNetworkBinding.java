/*
 * Binds the activity_network layout to typed fields. inflate builds the view tree from the layout
 * resource, may add it to a parent, and passes the root to bind. bind finds the progress bar,
 * list, finish area, toolbar and setting text by ID and stores them in one immutable object, or
 * throws if any of them is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar resultActivityPb;

  @NonNull
  public final RecyclerView resultActivityRv;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSetting;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one was
   * found before calling this.
   */
  public ActivityNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar resultActivityPb, @NonNull RecyclerView resultActivityRv,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.resultActivityPb = resultActivityPb;
    this.resultActivityRv = resultActivityRv;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as the root LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only supplies layout params; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's ID, while
    // success returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.result_activity_pb;
      ContentLoadingProgressBar resultActivityPb = ViewBindings.findChildViewById(rootView, id);
      if (resultActivityPb == null) {
        break missingId;
      }

      id = R.id.result_activity_rv;
      RecyclerView resultActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (resultActivityRv == null) {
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

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNetworkBinding((LinearLayout) rootView, resultActivityPb, resultActivityRv,
          rlFinish, toolBar, tvSetting);
    }
    // For example, with tool_bar absent, id holds R.id.tool_bar and the message ends in that
    // entry's resource name; tv_setting is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
