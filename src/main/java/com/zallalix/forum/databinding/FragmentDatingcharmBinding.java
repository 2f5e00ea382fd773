/*
 * Gives typed access to the fragment_datingcharm layout's SwipeRefreshLayout and RecyclerView.
 * Inflating passes the new root to bind, which looks up both by id, throws if either is missing,
 * and wraps them with the root in a binding that holds nothing else.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for fragment_datingcharm.
 */
public final class FragmentDatingcharmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind finds both views anywhere beneath the root, so the list may sit inside this refresh
   * layout or beside it.
   */
  @NonNull
  public final SwipeRefreshLayout swDatingcharm;

  @NonNull
  public final RecyclerView rvDatingcharm;

  public FragmentDatingcharmBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swDatingcharm, @NonNull RecyclerView rvDatingcharm) {
    this.rootView = rootView;
    this.swDatingcharm = swDatingcharm;
    this.rvDatingcharm = rvDatingcharm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingcharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only shapes layout params; the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_datingcharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingcharmBinding bind(@NonNull View rootView) {
    SwipeRefreshLayout swDatingcharm = ViewBindings.findChildViewById(rootView, R.id.sw_datingcharm);
    RecyclerView rvDatingcharm = ViewBindings.findChildViewById(rootView, R.id.rv_datingcharm);
    // Either view missing throws before any binding is built; the message names the layout, not
    // which of the two ids was absent.
    if (swDatingcharm == null || rvDatingcharm == null) {
      throw new NullPointerException("Missing required view in fragment_datingcharm");
    }
    return new FragmentDatingcharmBinding((LinearLayout) rootView, swDatingcharm, rvDatingcharm);
  }
}
