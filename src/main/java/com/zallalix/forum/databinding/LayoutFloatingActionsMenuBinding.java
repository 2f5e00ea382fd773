/*
 * Binds the floating actions menu layout: a FrameLayout root that contains one
 * FloatingActionsMenu, which bind finds by ID and stores in a final field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.zallalix.forum.R;

public final class LayoutFloatingActionsMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FloatingActionsMenu actionsMenu;

  private LayoutFloatingActionsMenuBinding(@NonNull FrameLayout root,
      @NonNull FloatingActionsMenu actionsMenu) {
    this.root = root;
    this.actionsMenu = actionsMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingActionsMenuBinding bind(@NonNull View rootView) {
    // Remembers the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.floatingActionMenu;
      // The menu is the only required child; if it is missing, control leaves the block with id
      // still set to floatingActionMenu, and bind throws.
      FloatingActionsMenu actionsMenu = rootView.findViewById(id);
      if (actionsMenu == null) {
        break missingId;
      }

      return new LayoutFloatingActionsMenuBinding((FrameLayout) rootView, actionsMenu);
    }
    // The thrown message names the resource as package:id/entry; getResourceName itself throws
    // Resources.NotFoundException for an ID these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
