/*
 * Gives typed access to the views of the item_city layout, whose root is a LinearLayout containing
 * a SlidingDeleteView, a RelativeLayout and two TextViews. Both inflate overloads lead to bind.
 * bind searches for four children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Otherwise it builds the binding with the root stored in two fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.SlidingDeleteView;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Holds the same object as rootLayout, because bind passes the root view for both arguments.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SlidingDeleteView slidingLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  public ItemCityBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout rootContainer, @NonNull SlidingDeleteView slidingLayout,
      @NonNull TextView tvContent, @NonNull TextView tvDelete) {
    this.rootLayout = rootLayout;
    this.layoutContent = layoutContent;
    this.rootContainer = rootContainer;
    this.slidingLayout = slidingLayout;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout_ attributes do not become
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately below, so the
    // inflater returns the item root that bind needs.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    // Calls addView directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from item_city; it is cast to LinearLayout once for
   * rootContainer and again for the constructor.
   */
  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup is made for this field, so id keeps R.id.layout_content. A later miss still
      // overwrites id first, and the message names the right view. A root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // The field is looked up by R.id.sdv_layout. Its name does not follow the id, so check the
      // layout for sdv_layout when changing it.
      id = R.id.sdv_layout;
      SlidingDeleteView slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemCityBinding((LinearLayout) rootView, layoutContent, rootContainer,
          slidingLayout, tvContent, tvDelete);
    }
    // Converts the id of the view that failed, for example tv_delete if only that lookup missed,
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
