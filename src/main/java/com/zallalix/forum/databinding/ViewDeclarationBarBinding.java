/*
 * Binds the view_declaration_bar layout, an RLinearLayout root with an ImageView and a TextView
 * found by id. inflate builds the tree and passes its root to bind. bind looks up the icon, takes
 * the root itself as barLayout, then looks up the text. The instance therefore holds the same
 * RLinearLayout in both rootView and barLayout. A missing child ends in a NullPointerException
 * naming its id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ViewDeclarationBarBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView declarationIcon;

  @NonNull
  public final RLinearLayout barLayout;

  @NonNull
  public final TextView declarationText;

  public ViewDeclarationBarBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView declarationIcon, @NonNull RLinearLayout barLayout,
      @NonNull TextView declarationText) {
    this.rootView = rootView;
    this.declarationIcon = declarationIcon;
    this.barLayout = barLayout;
    this.declarationText = declarationText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeclarationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeclarationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_declaration_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeclarationBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_declaration_icon;
      ImageView declarationIcon = ViewBindings.findChildViewById(rootView, id);
      if (declarationIcon == null) {
        break missingId;
      }

      // barLayout is not looked up by id; it is the root cast to RLinearLayout. A root of another
      // type throws ClassCastException here, after the icon lookup has succeeded.
      RLinearLayout bar = (RLinearLayout) rootView;

      // If the text view is missing, id already holds tv_declaration_text, so that is the name
      // reported.
      id = R.id.tv_declaration_text;
      TextView declarationText = ViewBindings.findChildViewById(rootView, id);
      if (declarationText == null) {
        break missingId;
      }

      return new ViewDeclarationBarBinding((RLinearLayout) rootView, declarationIcon, bar, declarationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
