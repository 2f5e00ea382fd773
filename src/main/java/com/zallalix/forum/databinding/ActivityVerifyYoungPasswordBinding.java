/*
 * Binds the views of the activity_verify_young_password layout to typed final fields, through
 * either inflate method or directly through bind. bind looks up four child views in order, throws
 * with the resource name of the first one absent, and otherwise stores the root LinearLayout as
 * both rootView and rootLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PasswordGroupView;

public final class ActivityVerifyYoungPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswordGroupView passwordGroupView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvWrong;

  public ActivityVerifyYoungPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordGroupView passwordGroupView, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout rootLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.passwordGroupView = passwordGroupView;
    this.rlFinish = rlFinish;
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind gets the root itself; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout follows the first two lookups, so a root lacking passwordGroupView is
   * reported as a missing view even if it is not a LinearLayout.
   */
  @NonNull
  public static ActivityVerifyYoungPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // A null lookup breaks out with id unchanged; with passwordGroupView absent, for example, the
    // first lookup breaks and the other three are never searched.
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

      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // rootView_ fills both root parameters, making rootLayout the same object as rootView.
      return new ActivityVerifyYoungPasswordBinding(rootView_, passwordGroupView, rlFinish,
          rootView_, toolBar, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
