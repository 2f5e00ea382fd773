/*
 * Gives typed access to the five child views of activity_add_goods and to its LinearLayout root.
 * inflate builds the layout and passes the root to bind. bind looks the views up in a fixed order
 * and stops at the first missing one, naming its id in the exception; otherwise it hands them to
 * the constructor, which stores them in final fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

/**
 * Binds the goods picker: the search box, the paged goods list, the selected count and the finish and confirm buttons.
 */
public final class ActivityAddGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSelectedNum;

  /**
   * The constructor stores the views exactly as given. All lookup and null checking happens in
   * bind.
   */
  public ActivityAddGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull PullRefreshRecycleView pullRecyclerView,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvFinish,
      @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.pullRecyclerView = pullRecyclerView;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root receives matching layout parameters.
    // The root is attached below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the view just sought, so the code after the
    // block reports exactly that view. For example, if tv_confirm is absent, et_search and
    // pull_recycler_view are found, the break happens with id = R.id.tv_confirm, and the views
    // after it are never checked.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pull_recycler_view;
      PullRefreshRecycleView pullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      return new ActivityAddGoodsBinding((LinearLayout) rootView, etSearch, pullRecyclerView, tvConfirm, tvFinish, tvSelectedNum);
    }
    // getResourceName gives the full package:id/name form, such as the one ending in id/tv_confirm
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
