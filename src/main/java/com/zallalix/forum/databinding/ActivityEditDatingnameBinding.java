/*
 * Holds typed references to the nine child views of the activity_edit_datingname layout, so
 * callers avoid repeated id lookups and casts. Both inflate overloads end in bind, and a caller
 * that already has an inflated tree can call bind directly. bind looks up each id in a fixed order
 * and builds the holder only when every view is found. Otherwise it throws with the resource name
 * of the first missing id. The root must be a RelativeLayout, and getRoot returns it to the
 * caller.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ActivityEditDatingnameBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout whose root has another
   * class fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etEditDatingname;

  @NonNull
  public final ImageView ivCopyEditDatingname;

  @NonNull
  public final LinearLayout llConEditDatingname;

  @NonNull
  public final RLinearLayout llDesEditDatingname;

  @NonNull
  public final RelativeLayout rlFinishEditDatingname;

  @NonNull
  public final RelativeLayout rlTitleEditDatingname;

  @NonNull
  public final RecyclerView rvEditDatingname;

  @NonNull
  public final TextView tvCommitEditDatingname;

  @NonNull
  public final TextView tvEditDatingname;

  /**
   * Stores the arguments without checking them. Going through bind is what ensures each one is
   * non-null and was found under the same root.
   */
  public ActivityEditDatingnameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEditDatingname, @NonNull ImageView ivCopyEditDatingname,
      @NonNull LinearLayout llConEditDatingname, @NonNull RLinearLayout llDesEditDatingname,
      @NonNull RelativeLayout rlFinishEditDatingname,
      @NonNull RelativeLayout rlTitleEditDatingname, @NonNull RecyclerView rvEditDatingname,
      @NonNull TextView tvCommitEditDatingname, @NonNull TextView tvEditDatingname) {
    this.rootView = rootView;
    this.etEditDatingname = etEditDatingname;
    this.ivCopyEditDatingname = ivCopyEditDatingname;
    this.llConEditDatingname = llConEditDatingname;
    this.llDesEditDatingname = llDesEditDatingname;
    this.rlFinishEditDatingname = rlFinishEditDatingname;
    this.rlTitleEditDatingname = rlTitleEditDatingname;
    this.rvEditDatingname = rvEditDatingname;
    this.tvCommitEditDatingname = tvCommitEditDatingname;
    this.tvEditDatingname = tvEditDatingname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent-derived layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and inflate returns the new
    // view itself rather than the parent, so bind receives the layout root. Attaching is left to
    // the next step; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view missing
    // in lookup order. A complete pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.et_edit_datingname;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to the local's type on assignment, so a view with this id but another class throws
      // ClassCastException instead of being reported missing.
      EditText etEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (etEditDatingname == null) {
        break missingId;
      }

      id = R.id.iv_copy_edit_datingname;
      ImageView ivCopyEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyEditDatingname == null) {
        break missingId;
      }

      id = R.id.ll_con_edit_datingname;
      LinearLayout llConEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (llConEditDatingname == null) {
        break missingId;
      }

      id = R.id.ll_des_edit_datingname;
      RLinearLayout llDesEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (llDesEditDatingname == null) {
        break missingId;
      }

      id = R.id.rl_finish_edit_datingname;
      RelativeLayout rlFinishEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishEditDatingname == null) {
        break missingId;
      }

      id = R.id.rl_title_edit_datingname;
      RelativeLayout rlTitleEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleEditDatingname == null) {
        break missingId;
      }

      id = R.id.rv_edit_datingname;
      RecyclerView rvEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (rvEditDatingname == null) {
        break missingId;
      }

      id = R.id.tv_commit_edit_datingname;
      TextView tvCommitEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitEditDatingname == null) {
        break missingId;
      }

      id = R.id.tv_edit_datingname;
      TextView tvEditDatingname = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDatingname == null) {
        break missingId;
      }

      return new ActivityEditDatingnameBinding((RelativeLayout) rootView, etEditDatingname,
          ivCopyEditDatingname, llConEditDatingname, llDesEditDatingname, rlFinishEditDatingname,
          rlTitleEditDatingname, rvEditDatingname, tvCommitEditDatingname, tvEditDatingname);
    }
    // Example: if the first two lookups succeed and ll_con_edit_datingname is absent, id still
    // holds R.id.ll_con_edit_datingname, and the message ends with that resource's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
