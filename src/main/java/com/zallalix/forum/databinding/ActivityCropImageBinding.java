/*
 * Holds typed references to the image crop screen: an OK button, a ClipImageLayout and a finish
 * area, under a LinearLayout root. inflate creates the tree and bind looks up the three children
 * in order. bind then passes them to the constructor, or throws a NullPointerException for the
 * first id not found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.view.ClipImageLayout;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Found under id_clipImageLayout; ClipImageLayout is a view type from this app's own package.
   */
  @NonNull
  public final ClipImageLayout clipImageLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  public ActivityCropImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ClipImageLayout clipImageLayout, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clipImageLayout = clipImageLayout;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id naming the view that was not found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.id_clipImageLayout;
      ClipImageLayout clipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root is not a LinearLayout.
      return new ActivityCropImageBinding((LinearLayout) rootView, btnOk, clipImageLayout,
          rlFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
