/*
 * Holds typed references to the credentials image screen: a back image, a pull-to-refresh list and
 * a toolbar title, under a LinearLayout root. inflate produces the tree and passes it to bind.
 * bind finds the three children by id and constructs the binding, or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityCredentialsImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id recyclerView, so the field name and the layout id differ.
   */
  @NonNull
  public final PullRefreshRecycleView credentialsRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Takes ivBack before the list view, unlike the field order above; callers must follow this
   * parameter order.
   */
  public ActivityCredentialsImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull PullRefreshRecycleView credentialsRecyclerView,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.credentialsRecyclerView = credentialsRecyclerView;
    this.ivBack = ivBack;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCredentialsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCredentialsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind expects;
    // addView performs any attachment.
    View root = inflater.inflate(R.layout.activity_credentials_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCredentialsImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run back image, list, then title; a missing one leaves its id in id and breaks
    // to the error path.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullRefreshRecycleView credentialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (credentialsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityCredentialsImageBinding((LinearLayout) rootView,
          ivBack, credentialsRecyclerView, tvToolbarTitle);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
