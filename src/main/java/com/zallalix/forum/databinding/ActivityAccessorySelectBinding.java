/*
 * Wraps the inflated accessory-select layout in typed final fields, one per required child view
 * plus the root. inflate builds the tree from R.layout.activity_accessory_select and calls bind,
 * which looks up the eleven children by id in a fixed order and throws on the first one absent.
 * Only when all are found does it call the constructor. The root is kept solely in rootView, with
 * no second field pointing at it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityAccessorySelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etRename;

  @NonNull
  public final ImageView ivAccessory;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlVisibility;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisibility;

  /**
   * Arguments are positional and bind passes them in exactly this order; the six TextViews share a
   * type, so swapping two would compile and attach text to the wrong view.
   */
  public ActivityAccessorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRename,
      @NonNull ImageView ivAccessory, @NonNull LinearLayout llFile,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlVisibility,
      @NonNull TextView tvCaption, @NonNull TextView tvComplete, @NonNull TextView tvFilename,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull TextView tvVisibility) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.ivAccessory = ivAccessory;
    this.llFile = llFile;
    this.rlTitleBar = rlTitleBar;
    this.rlVisibility = rlVisibility;
    this.tvCaption = tvCaption;
    this.tvComplete = tvComplete;
    this.tvFilename = tvFilename;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.tvVisibility = tvVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_accessory_select, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the view is added before
      // bind runs, so a failed bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessorySelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // After a break, id still holds the last id tried, which is the one whose view was missing.
    missingId: {
      id = R.id.et_rename;
      EditText etRename = ViewBindings.findChildViewById(rootView, id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.iv_accessory;
      ImageView ivAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessory == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_visibility;
      RelativeLayout rlVisibility = ViewBindings.findChildViewById(rootView, id);
      if (rlVisibility == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a layout with another
      // root type throws ClassCastException here rather than a missing-view error.
      return new ActivityAccessorySelectBinding((LinearLayout) rootView, etRename,
          ivAccessory, llFile, rlTitleBar, rlVisibility, tvCaption, tvComplete, tvFilename, tvFinish,
          tvTitle, tvVisibility);
    }
    // getResourceName gives the full name, for example com.zallalix.forum:id/tv_title when the
    // title text is absent, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as this exception instead of as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
