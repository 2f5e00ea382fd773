/*
 * Binds the activity_home_hot layout: a LinearLayout root holding the fl_container frame and a
 * toolbar view that is wrapped in a nested BaseToolbarBinding. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds fl_container and the toolbar view by id, then hands
 * the toolbar view to BaseToolbarBinding.bind. A missing fl_container or toolbar ends bind with a
 * NullPointerException naming that id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityHomeHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Same object as rootLayout; bind assigns the cast root view here.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the nested binding built from the toolbar view, not the toolbar view itself.
   */
  @NonNull
  public final BaseToolbarBinding toolbarBinding;

  public ActivityHomeHotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull LinearLayout contentLayout,
      @NonNull BaseToolbarBinding toolbarBinding) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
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
  public static ActivityHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivityHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeHotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks here with id set to that lookup's id.
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      // Kept as a plain View because it is only handed to the nested binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception thrown by BaseToolbarBinding.bind propagates out of this bind unchanged; only
      // a null from the lookup above reaches the error path.
      BaseToolbarBinding toolbarBinding = BaseToolbarBinding.bind(toolbar);

      return new ActivityHomeHotBinding((LinearLayout) rootView, containerLayout, contentLayout,
          toolbarBinding);
    }
    // For example, with fl_container present and toolbar absent, id holds R.id.toolbar and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
