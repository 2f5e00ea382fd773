/*
 * Holds direct references to the title, list, finish area and web container of the
 * activity_free_map layout. The inflate overloads create the layout and pass its root to bind,
 * which looks the four children up by id in field order. bind either builds the instance or throws
 * an exception naming the first id it could not find. No state is shared between instances, and
 * each field is fixed at construction.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityFreeMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView choosePoiTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final FrameLayout webLayout;

  public ActivityFreeMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choosePoiTitle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout finishLayout, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.choosePoiTitle = choosePoiTitle;
    this.recyclerView = recyclerView;
    this.finishLayout = finishLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout parameters be resolved
    // from it, while the adding is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_free_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeMapBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The first missing view ends the block, so ids after it are never looked up and only that
      // one is reported.
      id = R.id.choosepoi_title;
      TextView choosePoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePoiTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes all four lookups
      // and then throws ClassCastException.
      return new ActivityFreeMapBinding((LinearLayout) rootView, choosePoiTitle,
          recyclerView, finishLayout, webLayout);
    }
    // getResourceName turns the saved int id into its full resource name, e.g. the rl_finish entry
    // when the title and list exist but the finish layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
