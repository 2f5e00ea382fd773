/*
 * Binds the layout_appname layout: an app name text, a button layout with its text, and two spacer
 * views under a LinearLayout root. inflate passes the new root to bind, which looks up the five
 * children by id in a fixed order and returns a binding only when all of them exist. The first
 * absent id breaks out to one shared exception that names it.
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

public final class LayoutAppnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appnameText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View spaceAppname;

  @NonNull
  public final View spaceButton;

  public LayoutAppnameBinding(@NonNull LinearLayout rootView, @NonNull TextView appnameText,
      @NonNull LinearLayout buttonLayout, @NonNull TextView buttonText,
      @NonNull View spaceAppname, @NonNull View spaceButton) {
    this.rootView = rootView;
    this.appnameText = appnameText;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.spaceAppname = spaceAppname;
    this.spaceButton = spaceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only lending layout params. Attachment follows below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_appname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppnameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    missingId: {
      id = R.id.appnameTv;
      TextView appnameText = ViewBindings.findChildViewById(rootView, id);
      if (appnameText == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      // The lookup is typed by assignment, so a view with the btnLayout id that is not a
      // LinearLayout fails with ClassCastException here rather than reaching the missing-id error.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.btnTv;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.space_appname;
      // The spacers are held as plain View, so any view type with these ids is accepted.
      View spaceAppname = ViewBindings.findChildViewById(rootView, id);
      if (spaceAppname == null) {
        break missingId;
      }

      id = R.id.space_btn;
      View spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      return new LayoutAppnameBinding((LinearLayout) rootView, appnameText, buttonLayout,
          buttonText, spaceAppname, spaceButton);
    }
    // For example, if space_btn is the only missing view, the four earlier lookups succeed, id is
    // left at space_btn, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
