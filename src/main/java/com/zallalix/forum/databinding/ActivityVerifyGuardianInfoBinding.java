/*
 * Binds the views of the activity_verify_guardian_info layout to typed final fields, through
 * either inflate method or directly through bind. bind looks up six child views in a fixed order,
 * throws with the resource name of the first one absent, and otherwise gives the same LinearLayout
 * to rootView and rootLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.shadow.ShadowLayout;

public final class ActivityVerifyGuardianInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShadowLayout slFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvWrong;

  public ActivityVerifyGuardianInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull RelativeLayout rlFinish,
      @NonNull LinearLayout rootLayout,
      @NonNull ShadowLayout slFinish, @NonNull Toolbar toolBar, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.rlFinish = rlFinish;
    this.rootLayout = rootLayout;
    this.slFinish = slFinish;
    this.toolBar = toolBar;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyGuardianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterward, so bind receives the root and not the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after the first three lookups, so a root of another
   * class that lacks et_id_card is reported as a missing view, while one holding all three fails
   * with ClassCastException at the cast.
   */
  @NonNull
  public static ActivityVerifyGuardianInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each null lookup breaks out with id holding the id just tried; with et_name absent, for
    // example, the break comes at the second lookup and sl_finish, tool_bar and tv_wrong are never
    // searched.
    missingId: {
      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sl_finish;
      ShadowLayout slFinish = ViewBindings.findChildViewById(rootView, id);
      if (slFinish == null) {
        break missingId;
      }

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

      // rootView_ fills both the first and fifth parameters, so rootLayout is the same object as
      // rootView.
      return new ActivityVerifyGuardianInfoBinding(rootView_, etIdCard, etName, rlFinish,
          rootView_, slFinish, toolBar, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
