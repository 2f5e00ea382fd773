/*
 * Binds the activity_make_friend_photo layout to typed fields: a LinearLayout root with a
 * LinearLayout named rlFinish and a RecyclerView. inflate inflates detached and calls bind, which
 * checks the two children by ID and throws with the resource name of the first one missing.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityMakeFriendPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rlFinish;

  @NonNull
  public final RecyclerView rvContent;

  public ActivityMakeFriendPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout rlFinish,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rlFinish = rlFinish;
    this.rvContent = rvContent;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeFriendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeFriendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout's root so bind can cast it. A true
    // attachToParent adds it to parent afterwards and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_make_friend_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeFriendPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The root cast happens before this block, so a root that is not a LinearLayout throws
    // ClassCastException before either child is looked up.
    int id;
    missingId: {
      id = R.id.rl_finish;
      LinearLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root goes in twice, filling both rootView and rootLayout with one object.
      return new ActivityMakeFriendPhotoBinding(rootLayout, rootLayout, rlFinish, rvContent);
    }
    // id is rl_finish if the first lookup failed and rv_content if only the second did; its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
