/*
 * Binds item_mu_select, a RelativeLayout root with a required ImageView and TextView.
 * rlMeetUsSelectItem is not looked up: bind reuses the root itself for it, so that field and root
 * always refer to the same view. The inflate overloads end in bind, which throws a
 * NullPointerException naming the first missing child id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemMuSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as root; see bind.
   */
  @NonNull
  public final RelativeLayout rlMeetUsSelectItem;

  @NonNull
  public final TextView tvContent;

  public ItemMuSelectBinding(@NonNull RelativeLayout root, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlMeetUsSelectItem, @NonNull TextView tvContent) {
    this.root = root;
    this.ivSelect = ivSelect;
    this.rlMeetUsSelectItem = rlMeetUsSelectItem;
    this.tvContent = tvContent;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent by hand when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup and no null check: the root fills this field, so it can never be the missing
      // view, and the cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlMeetUsSelectItem = (RelativeLayout) rootView;

      // id changes only now, so a missing tv_content is reported under its own name rather than
      // iv_select.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemMuSelectBinding((RelativeLayout) rootView, ivSelect, rlMeetUsSelectItem,
          tvContent);
    }
    // id holds either iv_select or tv_content here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
