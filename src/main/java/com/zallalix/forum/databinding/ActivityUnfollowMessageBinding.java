/*
 * Wraps the activity_unfollow_message layout: the root LinearLayout, four children found by id,
 * and v_unfollow, which holds the root again. Both inflate methods end in bind, which returns a
 * full instance only if every lookup succeeds and otherwise throws NullPointerException naming the
 * first missing id. Fields are final and set once in the constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityUnfollowMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClearMsg;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  /**
   * When built by bind, this is the same LinearLayout as rootLayout, not a separate child.
   */
  @NonNull
  public final LinearLayout v_unfollow;

  public ActivityUnfollowMessageBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlClearMsg,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar,
      @NonNull LinearLayout v_unfollow) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.rlClearMsg = rlClearMsg;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.v_unfollow = v_unfollow;
  }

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
  public static ActivityUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnfollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_unfollow_message, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnfollowMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is recyclerView, rl_clear_msg, rl_finish, tool_bar; if only tool_bar is absent, the
    // first three are found and control leaves with id equal to R.id.tool_bar.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // v_unfollow gets no lookup and reuses the root, so rootView must be a LinearLayout for this
      // cast and the constructor-call cast.
      LinearLayout v_unfollow = (LinearLayout) rootView;

      return new ActivityUnfollowMessageBinding((LinearLayout) rootView, recyclerView, rlClearMsg,
          rlFinish, toolBar, v_unfollow);
    }
    // Only reached after a break; the resource name of the recorded id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
