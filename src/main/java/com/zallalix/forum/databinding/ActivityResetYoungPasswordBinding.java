/*
 * Binds the layout activity_reset_young_password to a PasswordGroupView, a RelativeLayout, a
 * Toolbar and its LinearLayout root. inflate creates the tree and passes the root to bind. bind
 * resolves three ids in order and throws with the name of the first one missing. It also casts the
 * root itself for the two root fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PasswordGroupView;

public final class ActivityResetYoungPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final PasswordGroupView passwordGroupView;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Holds the root view and is identical to rootLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Stores the references as given; bind is the path that ensures none of them is null.
   */
  public ActivityResetYoungPasswordBinding(@NonNull LinearLayout rootLayout,
      @NonNull PasswordGroupView passwordGroupView, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout rootContainer, @NonNull Toolbar toolBar) {
    this.rootLayout = rootLayout;
    this.passwordGroupView = passwordGroupView;
    this.rlFinish = rlFinish;
    this.rootContainer = rootContainer;
    this.toolBar = toolBar;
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
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout root; parent only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.activity_reset_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetYoungPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break on any null lookup jumps past the return to the throw.
    missingId: {
      id = R.id.passwordGroupView;
      PasswordGroupView passwordGroupView = ViewBindings.findChildViewById(rootView, id);
      if (passwordGroupView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // A cast only, with no lookup, so it cannot cause the break.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityResetYoungPasswordBinding((LinearLayout) rootView, passwordGroupView,
          rlFinish, rootContainer, toolBar);
    }
    // For example, if passwordGroupView and rl_finish resolve but tool_bar does not, id is
    // R.id.tool_bar and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
