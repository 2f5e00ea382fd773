/*
 * Keeps typed references to the comment sheet's seven child views and its RelativeLayout root.
 * Views come from inflate, which loads the layout and passes its root to bind, or from a direct
 * call to bind on an existing root. bind checks each ID in turn and throws a NullPointerException
 * naming the first one it cannot find. The fields are final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.LoadingView;

/**
 * Binds the video's comment sheet: the count and close button, the comment list with its loading state, and the write-a-comment bar.
 */
public final class LayoutVideoCommentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseCommentList;

  @NonNull
  public final LinearLayout layoutSayCommentList;

  /**
   * loading_view and recycler_view are also used as IDs in LayoutVideoAllReplyBinding. Lookups
   * only search under the root being bound, so the two layouts do not clash.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContentCommentList;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvCommentNum;

  public LayoutVideoCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseCommentList,
      @NonNull LinearLayout layoutSayCommentList,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlContentCommentList,
      @NonNull TextView tvCommentHint,
      @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.ivCloseCommentList = ivCloseCommentList;
    this.layoutSayCommentList = layoutSayCommentList;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlContentCommentList = rlContentCommentList;
    this.tvCommentHint = tvCommentHint;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is done separately
    // by addView. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCommentListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break carries the missing view's ID down to the
    // error path.
    missingId: {
      id = R.id.iv_close_comment_list;
      ImageView ivCloseCommentList = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCommentList == null) {
        break missingId;
      }

      id = R.id.layout_say_comment_list;
      LinearLayout layoutSayCommentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayCommentList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content_comment_list;
      RelativeLayout rlContentCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rlContentCommentList == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even with every child present.
      return new LayoutVideoCommentListBinding((RelativeLayout) rootView, ivCloseCommentList, layoutSayCommentList, loadingView, recyclerView, rlContentCommentList, tvCommentHint, tvCommentNum);
    }
    // Only the first missing ID in check order is named; the lookups after it do not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
