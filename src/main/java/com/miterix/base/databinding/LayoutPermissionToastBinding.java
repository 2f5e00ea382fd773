/*
 * Holds typed references to the two TextViews of the layout_permission_toast layout under its
 * LinearLayout root. inflate creates the views from the layout resource and hands the root to
 * bind, which finds both children by id. A missing child throws, so a returned binding always has
 * both text views.
 */
package com.miterix.base.databinding;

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

/**
 * View binding for layout_permission_toast: the permission's title and why it is asked.
 */
public final class LayoutPermissionToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  public LayoutPermissionToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so bind receives the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionToastBinding bind(@NonNull View rootView) {
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    // Throws NullPointerException naming the layout when either id is absent from the inflated
    // tree.
    if (tvTitle == null || tvContent == null) {
      throw new NullPointerException("Missing required view in layout_permission_toast");
    }
    // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutPermissionToastBinding((LinearLayout) rootView, tvTitle, tvContent);
  }
}
