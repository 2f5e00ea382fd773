/*
 * Binds the views of the activity_set_bak_name layout to typed fields. inflate loads the layout
 * without attaching it, adds it to the parent only on request, then hands the root to bind. bind
 * looks up each required child by id and builds the binding. The root itself fills both rootView
 * and rootLayout, and any absent child stops construction with an exception naming its id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivitySetBakNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bakNameTitle;

  @NonNull
  public final Toolbar bakNameToolbar;

  @NonNull
  public final EditText etBakName;

  @NonNull
  public final TextView rlCancel;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFinish;

  public ActivitySetBakNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bakNameTitle, @NonNull Toolbar bakNameToolbar, @NonNull EditText etBakName,
      @NonNull TextView rlCancel, @NonNull LinearLayout rootLayout, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.bakNameTitle = bakNameTitle;
    this.bakNameToolbar = bakNameToolbar;
    this.etBakName = etBakName;
    this.rlCancel = rlCancel;
    this.rootLayout = rootLayout;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBakNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBakNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params while attaching stays false, so adding
    // happens explicitly below; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_bak_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBakNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id that was
    // not found, falling through to the exception at the end.
    missingId: {
      id = R.id.bak_name_title;
      TextView bakNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bakNameTitle == null) {
        break missingId;
      }

      id = R.id.bak_name_toolbar;
      Toolbar bakNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bakNameToolbar == null) {
        break missingId;
      }

      id = R.id.et_bak_name;
      EditText etBakName = ViewBindings.findChildViewById(rootView, id);
      if (etBakName == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      TextView rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ActivitySetBakNameBinding((LinearLayout) rootView, bakNameTitle, bakNameToolbar,
          etBakName, rlCancel, rootLayout, tvFinish);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
