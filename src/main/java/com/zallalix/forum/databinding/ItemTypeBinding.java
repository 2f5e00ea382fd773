/*
 * Inflates the item_type layout and keeps its RelativeLayout root plus the one child with id
 * type_name in a holder of final fields. Either inflate overload inflates without attaching,
 * optionally adds the view to the parent, then hands the root to bind. bind returns a holder only
 * when the child is found and otherwise throws with the id's resource name.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView typeName;

  public ItemTypeBinding(@NonNull RelativeLayout rootView, @NonNull RTextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation gets no container to build the root's LayoutParams from.
   */
  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the item's root, which bind needs, instead of the
    // parent view.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Exiting this block by break is the only way to reach the throw; a found child leaves through
    // the return.
    missingId: {
      id = R.id.type_name;
      RTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Casting requires that rootView really is a RelativeLayout; otherwise a ClassCastException
      // is thrown here.
      return new ItemTypeBinding((RelativeLayout) rootView, typeName);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
