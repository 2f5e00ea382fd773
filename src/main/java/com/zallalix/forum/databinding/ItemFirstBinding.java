/*
 * Binds the item_first layout, a LinearLayout root with fifteen named children (a frame, image
 * views, nested linear layouts and text views), to final fields so callers can reach them without
 * repeated lookups. inflate builds the tree from the layout resource and passes it to bind, and
 * bind can also be called on its own for a tree inflated elsewhere. bind resolves the children in
 * a fixed order and stops at the first absent one, throwing with that id's resource name, so a
 * binding is returned only when all fifteen views were found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Holds no state beyond view references; every field is assigned once in the constructor and is
 * marked non-null.
 */
public final class ItemFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llOldYear;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llZanOperation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHotScore;

  @NonNull
  public final TextView tvLikeName;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOldYear;

  @NonNull
  public final TextView tvReadNum;

  /**
   * Only stores the references it is given and does no lookup or check; bind is the path that
   * supplies references it has already verified.
   */
  public ItemFirstBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull ImageView ivImage, @NonNull ImageView ivLike, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llOldYear, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llZanOperation, @NonNull TextView tvContent, @NonNull TextView tvDay,
      @NonNull TextView tvHotScore, @NonNull TextView tvLikeName, @NonNull TextView tvMonth,
      @NonNull TextView tvOldYear, @NonNull TextView tvReadNum) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.llFirst = llFirst;
    this.llNum = llNum;
    this.llOldYear = llOldYear;
    this.llSecond = llSecond;
    this.llZanOperation = llZanOperation;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvHotScore = tvHotScore;
    this.tvLikeName = tvLikeName;
    this.tvMonth = tvMonth;
    this.tvOldYear = tvOldYear;
    this.tvReadNum = tvReadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent, if any, supply layout parameters without
    // adding the view yet.
    View root = inflater.inflate(R.layout.item_first, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below instead of
    // returning.
    missingId: {
      // Lookups run in the order the fields are declared; if fl_image is found but iv_image is
      // not, id is left at R.id.iv_image and that name is the one the exception reports.
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_old_year;
      LinearLayout llOldYear = ViewBindings.findChildViewById(rootView, id);
      if (llOldYear == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_zan_operation;
      LinearLayout llZanOperation = ViewBindings.findChildViewById(rootView, id);
      if (llZanOperation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hot_score;
      TextView tvHotScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotScore == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_old_year;
      TextView tvOldYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOldYear == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemFirstBinding((LinearLayout) rootView, flImage, ivImage, ivLike, llFirst, llNum,
          llOldYear, llSecond, llZanOperation, tvContent, tvDay, tvHotScore, tvLikeName, tvMonth,
          tvOldYear, tvReadNum);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows a
    // readable view name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
