/*
 * Wraps the activity_type_select layout: the root LinearLayout, six children looked up by id, and
 * a field v that bind fills with the root itself. Both inflate methods route into bind, which
 * either returns a complete instance or throws naming the first id it could not find. All fields
 * are final and set once by the constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityTypeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final RecyclerView rvSelectContent;

  @NonNull
  public final TextView tvForumCommit;

  /**
   * When built by bind, this is the same LinearLayout as rootView, not a separately looked-up
   * child.
   */
  @NonNull
  public final LinearLayout v;

  public ActivityTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFinish, @NonNull TextView publishForumTitle,
      @NonNull Toolbar publishForumToolbar, @NonNull RecyclerView rvSelectContent,
      @NonNull TextView tvForumCommit, @NonNull LinearLayout v) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFinish = llFinish;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rvSelectContent = rvSelectContent;
    this.tvForumCommit = tvForumCommit;
    this.v = v;
  }

  /**
   * Typed form of getRoot for callers that need LinearLayout methods.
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
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only provides layout params, and any attachment
    // happens below so bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_type_select, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_back, ll_finish, publish_forum_title, publish_forum_toolbar,
    // rv_select_content, tv_forum_commit; the first null breaks out with id still holding that
    // entry, for example R.id.rv_select_content if only that one is absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      Toolbar publishForumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rv_select_content;
      RecyclerView rvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_forum_commit;
      TextView tvForumCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvForumCommit == null) {
        break missingId;
      }

      // v gets no id lookup and reuses the root, so this cast and the one in the constructor call
      // both need rootView to be a LinearLayout or they throw ClassCastException.
      LinearLayout v = (LinearLayout) rootView;

      return new ActivityTypeSelectBinding((LinearLayout) rootView, ivBack, llFinish,
          publishForumTitle, publishForumToolbar, rvSelectContent, tvForumCommit, v);
    }
    // Only reached after a break; the recorded id is converted to its full resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
