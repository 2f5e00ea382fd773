/*
 * Wraps the activity_view_video layout. inflate builds it, and bind finds ten child views by id,
 * including a FixedViewPager, a Toolbar and five TextViews, then stores them with the
 * RelativeLayout root. The root fills both rootView and rootContainer. Lookups run in a fixed
 * order, and the first missing one ends bind with a NullPointerException carrying its resource
 * name, so a binding returned by bind has no null field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.FixedViewPager;

public final class ActivityViewVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * This Toolbar is the AndroidX appcompat widget, not the platform one; the view under
   * R.id.toolbar must be compatible with it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditRight;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReasonDetail;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * The lookup result is assigned to this type, so the view with id viewPager must be a
   * FixedViewPager.
   */
  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Same RelativeLayout as rootView, set from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Stores every reference unchecked; bind is the path that ensures none is null.
   */
  public ActivityViewVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolbar, @NonNull TextView tvEdit, @NonNull TextView tvEditRight,
      @NonNull TextView tvPosition, @NonNull TextView tvReasonDetail,
      @NonNull TextView tvReasonTitle, @NonNull FixedViewPager viewPager,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.rlBottom = rlBottom;
    this.rlFinish = rlFinish;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvEditRight = tvEditRight;
    this.tvPosition = tvPosition;
    this.tvReasonDetail = tvReasonDetail;
    this.tvReasonTitle = tvReasonTitle;
    this.viewPager = viewPager;
    this.rootContainer = rootContainer;
  }

  /**
   * Typed form of getRoot; both return the same RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching is done
    // afterwards, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step records its id before searching, so the error path can report which one was
    // absent.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_right;
      TextView tvEditRight = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRight == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_reason_detail;
      TextView tvReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a RelativeLayout then
      // throws ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;
      return new ActivityViewVideoBinding(rootContainer, btnCommit, rlBottom, rlFinish,
          toolbar, tvEdit, tvEditRight, tvPosition, tvReasonDetail, tvReasonTitle, viewPager,
          rootContainer);
    }
    // Example: with btn_commit missing, the first lookup fails, id is R.id.btn_commit, and none of
    // the other nine ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
