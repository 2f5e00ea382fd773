/*
 * Binds the activity_datingalbum layout, holding its LinearLayout root plus an ImageView and a
 * RecyclerView found by the ids back and recycler_view. inflate builds the layout and delegates to
 * bind. bind looks up both ids and throws one NullPointerException if either is missing; otherwise
 * it constructs the instance, which only stores the three references.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_datingalbum.
 */
public final class ActivityDatingalbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityDatingalbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to LinearLayout.
    // Attaching is done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_datingalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingalbumBinding bind(@NonNull View rootView) {
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    // Both lookups are checked together, so the message does not say whether back or recycler_view
    // was absent.
    if (back == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in activity_datingalbum");
    }
    return new ActivityDatingalbumBinding((LinearLayout) rootView, back, recyclerView);
  }
}
