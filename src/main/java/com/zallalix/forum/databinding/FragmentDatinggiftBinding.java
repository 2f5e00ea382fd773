/*
 * Gives typed access to the fragment_datinggift layout: a SwipeRefreshLayout, two LinearLayout
 * sections, two RecyclerViews and a text view. Inflating hands the root to bind. bind looks up all
 * six children, throws if any is missing, and builds the binding from them.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for fragment_datinggift.
 */
public final class FragmentDatinggiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Separate from rootView although both are LinearLayouts; this one is found by id under the
   * root, while rootView is the root itself.
   */
  @NonNull
  public final LinearLayout layoutDatinggift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final LinearLayout layoutSendGift;

  @NonNull
  public final RecyclerView rvSendGift;

  /**
   * Stores the views unchecked; bind is the path that verifies each is non-null first.
   */
  public FragmentDatinggiftBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout layoutDatinggift,
      @NonNull TextView tvGiftCount, @NonNull RecyclerView rvGift,
      @NonNull LinearLayout layoutSendGift, @NonNull RecyclerView rvSendGift) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.layoutDatinggift = layoutDatinggift;
    this.tvGiftCount = tvGiftCount;
    this.rvGift = rvGift;
    this.layoutSendGift = layoutSendGift;
    this.rvSendGift = rvSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatinggiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params here; attaching happens via addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatinggiftBinding bind(@NonNull View rootView) {
    // All six lookups run before the check, each returning null rather than throwing when its id
    // is not found.
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
    LinearLayout layoutDatinggift = ViewBindings.findChildViewById(rootView, R.id.layout_datinggift);
    TextView tvGiftCount = ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
    RecyclerView rvGift = ViewBindings.findChildViewById(rootView, R.id.rv_gift);
    LinearLayout layoutSendGift = ViewBindings.findChildViewById(rootView, R.id.layout_send_gift);
    RecyclerView rvSendGift = ViewBindings.findChildViewById(rootView, R.id.rv_send_gift);
    // A single null fails the whole bind; the message names the layout, so it does not tell which
    // of the six ids was missing.
    if (swipeRefreshLayout == null || layoutDatinggift == null || tvGiftCount == null ||
        rvGift == null || layoutSendGift == null || rvSendGift == null) {
      throw new NullPointerException("Missing required view in fragment_datinggift");
    }
    return new FragmentDatinggiftBinding((LinearLayout) rootView, swipeRefreshLayout,
        layoutDatinggift, tvGiftCount, rvGift, layoutSendGift, rvSendGift);
  }
}
