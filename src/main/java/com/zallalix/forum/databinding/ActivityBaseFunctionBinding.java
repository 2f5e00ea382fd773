/*
 * Collects the six child views of activity_base_function, which sit under a LinearLayout root,
 * into final fields. inflate creates the layout from its resource and hands the root to bind. bind
 * searches for each view in a fixed order. It either builds the binding through the constructor,
 * which only stores the views, or throws for the first view it cannot find. getRoot returns the
 * same LinearLayout that bind was given.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyrofen.base.wedgit.LoadingView;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;

/**
 * Binding for activity_base_function: a LinearLayout root with ImageView iv_setting, FrameLayout info_flow_layout, LoadingView loading_view, QfPullRefreshRecycleView recycler_view, FrameLayout subject_layout, TextView tv_title.
 */
public final class ActivityBaseFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout infoFlowLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  @NonNull
  public final FrameLayout subjectLayout;

  @NonNull
  public final TextView tvTitle;

  public ActivityBaseFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSetting,
      @NonNull FrameLayout infoFlowLayout,
      @NonNull LoadingView loadingView,
      @NonNull QfPullRefreshRecycleView recyclerView,
      @NonNull FrameLayout subjectLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.infoFlowLayout = infoFlowLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.subjectLayout = subjectLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is left to the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFunctionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in declaration order, so when several views are absent, only the first is
    // reported. For example, with loading_view and tv_title both missing, the break happens at
    // loading_view, leaving id = R.id.loading_view, and tv_title is never checked.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.info_flow_layout;
      FrameLayout infoFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoFlowLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup is assigned to a QfPullRefreshRecycleView, so a view of another class
      // under recycler_view makes this line throw ClassCastException.
      QfPullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      FrameLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBaseFunctionBinding((LinearLayout) rootView, ivSetting, infoFlowLayout, loadingView, recyclerView, subjectLayout, tvTitle);
    }
    // getResourceName yields the full package:id/name form, such as the one ending in
    // id/loading_view in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
