/*
 * Inflates the item_add_img_text layout and binds its LinearLayout root with four children: a
 * delete row, a text area, an image RecyclerView and a PasteEditText input. bind looks the four up
 * by id in a fixed order and throws on the first one missing. Nothing here configures the
 * RecyclerView, such as its adapter or layout manager; callers do that through the imageList field
 * after binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.PasteEditText;

public final class ItemAddImgTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Found under R.id.rl_text.
   */
  @NonNull
  public final RelativeLayout textLayout;

  /**
   * Found under R.id.rv_image; it arrives as the inflater made it, with no adapter set by this
   * class.
   */
  @NonNull
  public final RecyclerView imageList;

  /**
   * Found under R.id.tv_input_content even though the type is PasteEditText; bind's assignment
   * relies on the XML declaring that type.
   */
  @NonNull
  public final PasteEditText inputContent;

  public ItemAddImgTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteLayout, @NonNull RelativeLayout textLayout,
      @NonNull RecyclerView imageList, @NonNull PasteEditText inputContent) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.textLayout = textLayout;
    this.imageList = imageList;
    this.inputContent = inputContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so root layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout whatever parent is.
    View root = inflater.inflate(R.layout.item_add_img_text, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error can name the one that is missing.
    int id;
    missingId: {
      // Order is ll_delete, rl_text, rv_image, tv_input_content; the first one absent is the one
      // reported.
      id = R.id.ll_delete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_input_content;
      PasteEditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemAddImgTextBinding((LinearLayout) rootView, deleteLayout, textLayout,
          imageList, inputContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
