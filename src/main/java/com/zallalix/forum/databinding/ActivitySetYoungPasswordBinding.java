/*
 * Wraps the activity_set_young_password layout. inflate builds the view tree and hands it to bind,
 * which checks that each required child exists and keeps a typed reference to it. The resulting
 * object gives the screen its root plus the password group, finish and toolbar views. bind can
 * also be called alone on a tree inflated elsewhere. A missing child stops binding with an
 * exception that names its id.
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

public final class ActivitySetYoungPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind passes the root itself here, so this field and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PasswordGroupView passwordGroupView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Arguments come in bind's order, with contentLayout after rlFinish rather than in field order.
   */
  public ActivitySetYoungPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordGroupView passwordGroupView, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.passwordGroupView = passwordGroupView;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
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
  public static ActivitySetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves it on the first missing view. For
    // example, without rl_finish the message ends with that id's full resource name.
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

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivitySetYoungPasswordBinding((LinearLayout) rootView, passwordGroupView,
          rlFinish, contentLayout, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
