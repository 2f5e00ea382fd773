/*
 * Gives typed access to the five child views of the row_received_location layout plus its
 * LinearLayout root. Both inflate overloads lead to bind, which looks the children up in a fixed
 * order and throws a NullPointerException naming the first ID that cannot be found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class RowReceivedLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Fields are assigned as passed; the non-null guarantee comes from bind.
   */
  public RowReceivedLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull RelativeLayout relLocation, @NonNull TextView timestamp,
      @NonNull TextView tvLocation, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.relLocation = relLocation;
    this.timestamp = timestamp;
    this.tvLocation = tvLocation;
    this.tvReceiveName = tvReceiveName;
  }

  /**
   * Returns the root already typed as LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used for layout params. addView attaches when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_received_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedLocationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is updated, so a break from the labeled block leaves it naming the
    // view that was not found. The order iv_userhead, rel_location, timestamp, tv_location,
    // tv_receive_name decides which one is reported when several are absent.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, R.id.iv_userhead);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.rel_location;
      RelativeLayout relLocation = ViewBindings.findChildViewById(rootView, R.id.rel_location);
      if (relLocation == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, R.id.tv_receive_name);
      if (tvReceiveName == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new RowReceivedLocationBinding((LinearLayout) rootView, ivUserhead, relLocation,
          timestamp, tvLocation, tvReceiveName);
    }
    // The message uses the full resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
