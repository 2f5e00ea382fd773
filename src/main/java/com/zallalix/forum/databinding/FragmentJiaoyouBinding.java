/*
 * Gives typed access to the fragment_jiaoyou layout. It has a SwipeRefreshLayout root containing a
 * CusNestedScrollView, an image, a RelativeLayout, two lists and an included view that is exposed
 * through its own ItemRecyclerviewBinding. inflate builds the tree and passes it to bind. bind
 * looks up six children by id in a fixed order, wraps the included one, and throws naming the
 * first id it cannot find. The nested binding is created only after its view is found, so a
 * missing include is reported by this class's message.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CusNestedScrollView;
import com.cyrofen.base.wedgit.CustomRecyclerView;

public final class FragmentJiaoyouBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivChooseJiaoyou;

  @NonNull
  public final CusNestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlChooseJiaoyou;

  @NonNull
  public final CustomRecyclerView rvChooseJiaoyou;

  @NonNull
  public final RecyclerView rvConJiaoyou;

  /**
   * Not a view but a binding over the included layout found at rv_top_jiaoyou; its views are
   * reached through this object.
   */
  @NonNull
  public final ItemRecyclerviewBinding rvTopJiaoyou;

  /**
   * Same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentJiaoyouBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivChooseJiaoyou, @NonNull CusNestedScrollView nsv,
      @NonNull RelativeLayout rlChooseJiaoyou, @NonNull CustomRecyclerView rvChooseJiaoyou,
      @NonNull RecyclerView rvConJiaoyou, @NonNull ItemRecyclerviewBinding rvTopJiaoyou,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ivChooseJiaoyou = ivChooseJiaoyou;
    this.nsv = nsv;
    this.rlChooseJiaoyou = rlChooseJiaoyou;
    this.rvChooseJiaoyou = rvChooseJiaoyou;
    this.rvConJiaoyou = rvConJiaoyou;
    this.rvTopJiaoyou = rvTopJiaoyou;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiaoyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiaoyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_jiaoyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiaoyouBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; if every view through rv_con_jiaoyou is found but
    // rv_top_jiaoyou is not, the block is left with this id set and the message names
    // rv_top_jiaoyou.
    int id;
    missingId: {
      id = R.id.iv_choose_jiaoyou;
      ImageView ivChooseJiaoyou = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseJiaoyou == null) {
        break missingId;
      }

      id = R.id.nsv;
      CusNestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_choose_jiaoyou;
      RelativeLayout rlChooseJiaoyou = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseJiaoyou == null) {
        break missingId;
      }

      id = R.id.rv_choose_jiaoyou;
      CustomRecyclerView rvChooseJiaoyou = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseJiaoyou == null) {
        break missingId;
      }

      id = R.id.rv_con_jiaoyou;
      RecyclerView rvConJiaoyou = ViewBindings.findChildViewById(rootView, id);
      if (rvConJiaoyou == null) {
        break missingId;
      }

      id = R.id.rv_top_jiaoyou;
      View rvTopJiaoyou = ViewBindings.findChildViewById(rootView, id);
      if (rvTopJiaoyou == null) {
        break missingId;
      }
      // Wraps the found view in ItemRecyclerviewBinding so its contents are reached through
      // rvTopJiaoyou.
      ItemRecyclerviewBinding binding_rvTopJiaoyou = ItemRecyclerviewBinding.bind(rvTopJiaoyou);

      // The root is not among the searched children, so it is cast; a root of another type throws
      // ClassCastException, after all six lookups have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentJiaoyouBinding((SwipeRefreshLayout) rootView, ivChooseJiaoyou, nsv,
          rlChooseJiaoyou, rvChooseJiaoyou, rvConJiaoyou, binding_rvTopJiaoyou, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
