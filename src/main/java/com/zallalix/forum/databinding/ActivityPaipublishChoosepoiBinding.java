/*
 * Gathers the views of the activity_paipublish_choosepoi layout into one object with typed final
 * fields. inflate builds the tree and passes its root to bind, or a caller binds an existing root.
 * bind searches the root's descendants for each required ID in order and stops at the first one
 * missing, throwing NullPointerException that names it. Only when all are found does it cast the
 * root to LinearLayout and build the binding, so a returned instance has no null field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityPaipublishChoosepoiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnResetLocation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final RecyclerView choosepoiRecyclerView;

  @NonNull
  public final TextView choosepoiTitle;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imvCenterMark;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Arguments are matched by position to the call in bind. btnResetLocation, btnZoomIn and
   * btnZoomOut share the ImageButton type, so swapping them still compiles but binds the wrong
   * button.
   */
  public ActivityPaipublishChoosepoiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnResetLocation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull RecyclerView choosepoiRecyclerView,
      @NonNull TextView choosepoiTitle, @NonNull FrameLayout framelayout,
      @NonNull ImageView imvCenterMark, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.btnResetLocation = btnResetLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.choosepoiRecyclerView = choosepoiRecyclerView;
    this.choosepoiTitle = choosepoiTitle;
    this.framelayout = framelayout;
    this.imvCenterMark = imvCenterMark;
    this.rlFinish = rlFinish;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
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
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters and attaching is done with addView afterwards,
    // so attachToParent set to true needs a non-null parent. The root is attached before bind
    // checks it.
    View root = inflater.inflate(R.layout.activity_paipublish_choosepoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it holding the missing ID. For example,
    // if btn_zoom_out is absent, btn_reset_location and btn_zoom_in are found, id becomes
    // R.id.btn_zoom_out, and the remaining five views are never searched.
    missingId: {
      id = R.id.btn_reset_location;
      ImageButton btnResetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLocation == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.choosepoi_recyclerView;
      RecyclerView choosepoiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choosepoiRecyclerView == null) {
        break missingId;
      }

      id = R.id.choosepoi_title;
      TextView choosepoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosepoiTitle == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.imv_center_mark;
      ImageView imvCenterMark = ViewBindings.findChildViewById(rootView, id);
      if (imvCenterMark == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. A root that is not a
      // LinearLayout but has every ID fails with ClassCastException rather than the missing-ID
      // error.
      return new ActivityPaipublishChoosepoiBinding((LinearLayout) rootView, btnResetLocation,
          btnZoomIn, btnZoomOut, choosepoiRecyclerView, choosepoiTitle, framelayout, imvCenterMark,
          rlFinish);
    }
    // getResourceName converts the remembered ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
