/*
 * Collects the views of the activity_multiple_select layout into final fields, so the screen's
 * code can use them without its own id lookups. Either inflate overload builds the layout and
 * passes the root to bind, and bind can also be called on an existing view tree. bind resolves six
 * child ids in a fixed order. It throws on the first missing one, naming it, so it only returns an
 * instance once every lookup has found a view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityMultipleSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same view as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final Toolbar publishForumToolbar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvForumPublish;

  public ActivityMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout container,
      @NonNull TextView publishForumTitle, @NonNull Toolbar publishForumToolbar,
      @NonNull RelativeLayout rlFinish, @NonNull RecyclerView rvContent,
      @NonNull TextView tvForumPublish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.container = container;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rlFinish = rlFinish;
    this.rvContent = rvContent;
    this.tvForumPublish = tvForumPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params from that
    // parent. Adding it manually afterwards keeps the returned view the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_multiple_select, parent, false);
    // attachToParent true requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Labeled block: a failed lookup breaks out with id left at the id being searched for,
    // skipping the constructor.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast runs after the iv_back lookup, so a missing iv_back is reported even when the
      // root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView tvForumPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvForumPublish == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityMultipleSelectBinding((LinearLayout) rootView, ivBack, container,
          publishForumTitle, publishForumToolbar, rlFinish, rvContent, tvForumPublish);
    }
    // For example, if rv_content is missing, the first four lookups pass, id holds
    // R.id.rv_content, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
