/*
 * Binds the rolling search box layout: a LinearLayout root that holds an AutoTextView and a hint
 * TextView. bind finds the auto text view, casts the root, then finds the hint, and returns a
 * binding of final fields only when both children exist; rollingLayout is the root itself.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.AutoTextView;

public final class LayoutRollingSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AutoTextView atRollingSearch;

  @NonNull
  public final LinearLayout rollingLayout;

  @NonNull
  public final TextView tvRollingHint;

  private LayoutRollingSearchBoxBinding(@NonNull LinearLayout root,
      @NonNull AutoTextView atRollingSearch, @NonNull LinearLayout rollingLayout,
      @NonNull TextView tvRollingHint) {
    this.root = root;
    this.atRollingSearch = atRollingSearch;
    this.rollingLayout = rollingLayout;
    this.tvRollingHint = tvRollingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the search box root as the return value; parent, if supplied, only provides
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.layout_rolling_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding bind(@NonNull View rootView) {
    // Remembers the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.at_rolling_search;
      // If at_rolling_search is missing, bind throws naming it even when the root is also not a
      // LinearLayout, because this check comes before the cast.
      AutoTextView atRollingSearch = rootView.findViewById(id);
      if (atRollingSearch == null) {
        break missingId;
      }

      // There is no lookup here because this field is the root itself, so the cast throws
      // ClassCastException for a root of another type.
      LinearLayout rollingLayout = (LinearLayout) rootView;

      id = R.id.tv_rolling_hint;
      TextView tvRollingHint = rootView.findViewById(id);
      if (tvRollingHint == null) {
        break missingId;
      }

      return new LayoutRollingSearchBoxBinding((LinearLayout) rootView, atRollingSearch,
          rollingLayout, tvRollingHint);
    }
    // When only the hint is absent, the message is Missing required view with ID: followed by a
    // package:id/entry name ending in id/tv_rolling_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
