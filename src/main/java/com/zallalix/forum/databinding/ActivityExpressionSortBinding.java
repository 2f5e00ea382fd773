/*
 * Holds typed references to the seven child views of the activity_expression_sort layout,
 * including a PullRefreshRecycleView list. The inflate overloads inflate the layout, attach it
 * only on request and pass the tree to bind. bind looks up each id in a set order and either
 * returns a complete holder or throws naming the first id it could not find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityExpressionSortBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind; any other root class fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final PullRefreshRecycleView rvList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five consecutive TextView parameters can be swapped without a compile error, so their order
   * must match the call in bind.
   */
  public ActivityExpressionSortBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull PullRefreshRecycleView rvList,
      @NonNull TextView tvClose, @NonNull TextView tvDelete, @NonNull TextView tvRemove,
      @NonNull TextView tvRightButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvRemove = tvRemove;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressionSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressionSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_expression_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressionSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break it names the first missing view; a full pass
    // returns from within the block.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The assignment casts the found view to PullRefreshRecycleView. A different view class
      // under rv_list throws ClassCastException rather than being reported missing.
      PullRefreshRecycleView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityExpressionSortBinding((LinearLayout) rootView, rlBottom, rvList, tvClose,
          tvDelete, tvRemove, tvRightButton, tvTitle);
    }
    // Example: if rl_bottom and rv_list are found but tv_close is not, id is R.id.tv_close, and
    // the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
