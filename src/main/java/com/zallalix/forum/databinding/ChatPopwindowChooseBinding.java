/*
 * Binds the chat_popwindow_choose layout: a LinearLayout root with four action TextViews for copy,
 * delete, recall and add smile, plus three plain Views. bind looks up all seven children by id in
 * a set order and returns a binding only when every lookup succeeds. The first failure ends the
 * search and is reported by resource name in a NullPointerException. inflate creates the tree,
 * attaches it on request and delegates to bind.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ChatPopwindowChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View addSmileDivier;

  @NonNull
  public final View divier;

  /**
   * Filled from R.id.divier_recall, whose spelling differs from this field's name, so search the
   * layout for divier_recall when changing this view.
   */
  @NonNull
  public final View dividerRecall;

  @NonNull
  public final TextView tvAddSmile;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecall;

  /**
   * The parameter order matches the field order and the call in bind. Reordering one without the
   * other mixes up same-typed views, since four are TextViews and three are Views.
   */
  public ChatPopwindowChooseBinding(@NonNull LinearLayout rootView, @NonNull View addSmileDivier,
      @NonNull View divier, @NonNull View dividerRecall, @NonNull TextView tvAddSmile,
      @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvRecall) {
    this.rootView = rootView;
    this.addSmileDivier = addSmileDivier;
    this.divier = divier;
    this.dividerRecall = dividerRecall;
    this.tvAddSmile = tvAddSmile;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvRecall = tvRecall;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopwindowChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopwindowChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_popwindow_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopwindowChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view just missed.
    // For example, a layout without tv_copy stops after three Views and one TextView were found
    // and reports tv_copy.
    missingId: {
      id = R.id.add_smile_divier;
      View addSmileDivier = ViewBindings.findChildViewById(rootView, id);
      if (addSmileDivier == null) {
        break missingId;
      }

      id = R.id.divier;
      View divier = ViewBindings.findChildViewById(rootView, id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.divier_recall;
      View dividerRecall = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecall == null) {
        break missingId;
      }

      id = R.id.tv_add_smile;
      TextView tvAddSmile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSmile == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      return new ChatPopwindowChooseBinding((LinearLayout) rootView, addSmileDivier, divier,
          dividerRecall, tvAddSmile, tvCopy, tvDelete, tvRecall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
