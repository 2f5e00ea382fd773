/*
 * Binds the layout_auth_person layout: a LinearLayout root holding a divider line and a
 * RecyclerView. inflate passes the new root to bind, which looks up the divider, uses the root
 * itself as contentLayout, then looks up the list. It throws, naming the first id that is missing.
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

public final class LayoutAuthPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView authList;

  public LayoutAuthPersonBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView authList) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.contentLayout = contentLayout;
    this.authList = authList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation, so parent only supplies layout params. The branch below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_auth_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthPersonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    missingId: {
      id = R.id.line_top_auth;
      // line_top_auth is accepted as any View type.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Root cast to LinearLayout, giving contentLayout the same object as rootView. A root of a
      // different type throws ClassCastException after the divider lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_auth;
      RecyclerView authList = ViewBindings.findChildViewById(rootView, id);
      if (authList == null) {
        break missingId;
      }

      return new LayoutAuthPersonBinding((LinearLayout) rootView, dividerLine, contentLayout,
          authList);
    }
    // id is left at line_top_auth or rv_auth, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
