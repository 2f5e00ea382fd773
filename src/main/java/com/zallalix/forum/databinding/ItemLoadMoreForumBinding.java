/*
 * Binds the item_load_more_forum layout, a LinearLayout root holding one Button, to typed fields.
 * inflate builds the view and passes it to bind. bind checks the button's ID and either wraps the
 * views or throws with the missing ID.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemLoadMoreForumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLoadMoreForum;

  public ItemLoadMoreForumBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadMoreForum) {
    this.rootView = rootView;
    this.btnLoadMoreForum = btnLoadMoreForum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadMoreForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadMoreForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, if asked,
    // happens on the next line through addView.
    View root = inflater.inflate(R.layout.item_load_more_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadMoreForumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_load_more_forum;
      Button btnLoadMoreForum = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreForum == null) {
        break missingId;
      }

      // Reached only when the button was found; the root must be a LinearLayout or the cast fails.
      return new ItemLoadMoreForumBinding((LinearLayout) rootView, btnLoadMoreForum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
