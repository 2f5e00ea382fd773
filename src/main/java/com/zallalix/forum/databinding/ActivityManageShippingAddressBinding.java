/*
 * Binds R.layout.activity_manage_shipping_address to typed, final view references. inflate builds
 * the view tree and passes it to bind. bind looks up each required child by id and either returns
 * a fully populated binding or throws, naming the first id it could not find. The root
 * LinearLayout serves as both rootView and llBackLayout, because bind takes the root itself for
 * that field instead of searching for it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityManageShippingAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBackLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewStub vsEmptyAddress;

  public ActivityManageShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAddress, @NonNull View line, @NonNull LinearLayout llBackLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar, @NonNull ViewStub vsEmptyAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.line = line;
    this.llBackLayout = llBackLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.vsEmptyAddress = vsEmptyAddress;
  }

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
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only supplies layout params, and attaching
    // is done by addView below. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break keeps the id that failed.
    // Lookups run in a fixed order and stop at the first gap, so only one missing view is ever
    // reported.
    missingId: {
      id = R.id.btn_add_address;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself becomes llBackLayout with no lookup, so the root must be a LinearLayout or
      // this cast throws ClassCastException.
      LinearLayout llBackLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vs_empty_address;
      ViewStub vsEmptyAddress = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyAddress == null) {
        break missingId;
      }

      return new ActivityManageShippingAddressBinding((LinearLayout) rootView, btnAddAddress, line,
          llBackLayout, recyclerView, rlFinish, toolBar, vsEmptyAddress);
    }
    // For example, if btn_add_address is absent, the message ends with id/btn_add_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
