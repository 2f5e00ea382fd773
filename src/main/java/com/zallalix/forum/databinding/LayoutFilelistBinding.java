/*
 * Wraps the R.layout.layout_filelist tree in a holder that exposes its RRelativeLayout root, a
 * RecyclerView and an RTextView. inflate builds the tree and hands it to bind, which finds both
 * children by id and throws a NullPointerException naming the first id absent from the tree.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class LayoutFilelistBinding implements ViewBinding {
  @NonNull
  public final RRelativeLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RTextView tvAddFile;

  public LayoutFilelistBinding(@NonNull RRelativeLayout root, @NonNull RecyclerView rvList,
      @NonNull RTextView tvAddFile) {
    this.root = root;
    this.rvList = rvList;
    this.tvAddFile = tvAddFile;
  }

  /**
   * Same object as getRoot, kept at its concrete type.
   */
  @NonNull
  public RRelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the new tree, and
    // bind would then search the wrong view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_filelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add_file;
      RTextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the inflated root to be an RRelativeLayout.
      return new LayoutFilelistBinding((RRelativeLayout) rootView, rvList, tvAddFile);
    }
    // id still holds the failed lookup, so with rv_list absent the message names rv_list and
    // tv_add_file is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
