/*
 * Binds the fragment_dating_footprint layout, a FrameLayout root with four required children: a
 * LinearLayout, a list, a SwipeRefreshLayout and a text view. bind resolves them by id in that
 * order and returns the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id. The refresh layout is found as a child by id
 * sw_dating_footprint rather than taken from the root.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class FragmentDatingFootprintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final RecyclerView datingFootprintList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView openVipTip;

  public FragmentDatingFootprintBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tipLayout, @NonNull RecyclerView datingFootprintList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView openVipTip) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.datingFootprintList = datingFootprintList;
    this.refreshLayout = refreshLayout;
    this.openVipTip = openVipTip;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies LayoutParams for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dating_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingFootprintBinding bind(@NonNull View rootView) {
    // Holds the id last tried; if ll_tip_dating_footprint and rv_dating_footprint are found but
    // sw_dating_footprint is not, the message names sw_dating_footprint.
    int id;
    missingId: {
      id = R.id.ll_tip_dating_footprint;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.rv_dating_footprint;
      RecyclerView datingFootprintList = ViewBindings.findChildViewById(rootView, id);
      if (datingFootprintList == null) {
        break missingId;
      }

      id = R.id.sw_dating_footprint;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_openvip_dating_footprint;
      TextView openVipTip = ViewBindings.findChildViewById(rootView, id);
      if (openVipTip == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children are found; a root of another type
      // then throws ClassCastException.
      return new FragmentDatingFootprintBinding((FrameLayout) rootView, tipLayout, datingFootprintList,
          refreshLayout, openVipTip);
    }
    // Reached only through a break, this turns the id still held in id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
