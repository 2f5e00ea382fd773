/*
 * Binds the share-group layout, a toolbar with finish icon, two title texts and a RecyclerView, to
 * typed fields. inflate creates the layout and passes the root to bind, which finds each child by
 * id in order and throws a NullPointerException naming the first one absent. The root LinearLayout
 * is also exposed as containerLayout.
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

public final class ActivityShareGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from id rl_finish; in this layout that id must belong to an ImageView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView finishIcon;

  /**
   * Same object as rootLayout, from casting the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView rightTitleText;

  @NonNull
  public final TextView toolbarTitle;

  public ActivityShareGroupBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView finishIcon,
      @NonNull LinearLayout containerLayout, @NonNull Toolbar toolBar,
      @NonNull TextView rightTitleText, @NonNull TextView toolbarTitle) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.finishIcon = finishIcon;
    this.containerLayout = containerLayout;
    this.toolBar = toolBar;
    this.rightTitleText = rightTitleText;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params that fit it; the explicit
    // addView then attaches, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing id.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // The cast to ImageView happens on assignment, so a differently typed view under rl_finish
      // fails with ClassCastException, not with the missing-view message.
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      // Root cast, not a lookup; it fails only by ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityShareGroupBinding((LinearLayout) rootView, recyclerView, finishIcon,
          containerLayout, toolBar, rightTitleText, toolbarTitle);
    }
    // If recyclerView is missing the message names recyclerView and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
