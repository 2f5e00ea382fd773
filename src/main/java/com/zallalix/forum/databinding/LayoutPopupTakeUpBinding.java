/*
 * Binds a layout whose root is itself the RecyclerView, so bind needs no child lookup and cannot
 * report a missing view.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

import java.util.Objects;

public final class LayoutPopupTakeUpBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private LayoutPopupTakeUpBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the RecyclerView root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_popup_take_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTakeUpBinding bind(@NonNull View rootView) {
    // Given null, this fails at once with a NullPointerException whose message is rootView, before
    // the cast.
    Objects.requireNonNull(rootView, "rootView");

    // rvList and the private root are the same RecyclerView; a root of any other class makes this
    // cast throw ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    return new LayoutPopupTakeUpBinding((RecyclerView) rootView, rvList);
  }
}
