/*
 * Binds the layout activity_reset_confirm_young_password to typed fields: a PasswordGroupView, a
 * RelativeLayout, a Toolbar, a TextView and the LinearLayout root. inflate builds the tree and
 * hands its root to bind, which looks up the four ids in order and throws naming the first one
 * that is absent. The root is cast rather than looked up, and it fills two fields.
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

/**
 * Differs from ActivityResetYoungPasswordBinding only by the extra tvWrong field and its lookup.
 */
public final class ActivityResetConfirmYoungPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final PasswordGroupView passwordGroupView;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Same object as rootLayout, because bind casts the root view for both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvWrong;

  public ActivityResetConfirmYoungPasswordBinding(@NonNull LinearLayout rootLayout,
      @NonNull PasswordGroupView passwordGroupView, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout rootContainer, @NonNull Toolbar toolBar, @NonNull TextView tvWrong) {
    this.rootLayout = rootLayout;
    this.passwordGroupView = passwordGroupView;
    this.rlFinish = rlFinish;
    this.rootContainer = rootContainer;
    this.toolBar = toolBar;
    this.tvWrong = tvWrong;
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
  public static ActivityResetConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout root; attaching, if requested, follows
    // explicitly.
    View root = inflater.inflate(R.layout.activity_reset_confirm_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetConfirmYoungPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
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

      // The root needs no id; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Last lookup; when it fails, id points at tv_wrong and the exception below names it.
      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      return new ActivityResetConfirmYoungPasswordBinding((LinearLayout) rootView,
          passwordGroupView, rlFinish, rootContainer, toolBar, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with the resource name, never a null or partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
