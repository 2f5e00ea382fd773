/*
 * Binds the layout_check_code_dialog layout: a RelativeLayout root holding an EditText, an
 * ImageView and a TextView. inflate creates the tree and passes its root to bind. bind finds
 * et_code, imv_close and tv_confirm in that order and constructs the binding only once all three
 * exist. Otherwise it throws a NullPointerException naming the first id that is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutCheckCodeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvConfirm;

  public LayoutCheckCodeDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText etCode, @NonNull ImageView imvClose, @NonNull TextView tvConfirm) {
    this.rootLayout = rootLayout;
    this.etCode = etCode;
    this.imvClose = imvClose;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCheckCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. parent only supplies layout params, so the returned root
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_check_code_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckCodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If imv_close and tv_confirm are both
      // missing, the message names imv_close, and the EditText found first is discarded.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new LayoutCheckCodeDialogBinding((RelativeLayout) rootView, etCode, imvClose,
          tvConfirm);
    }
    // This line is reached only through a break, so id is the first required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
