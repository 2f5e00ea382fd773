/*
 * Binds the post_style_temple layout: a LinearLayout root holding an ImageView and a TextView,
 * which bind locates by id. inflate creates the hierarchy and delegates to bind. bind throws a
 * NullPointerException naming the first absent child before any binding is built.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class PostStyleTempleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView webviewImage;

  @NonNull
  public final TextView titleText;

  public PostStyleTempleBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView webviewImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.webviewImage = webviewImage;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PostStyleTempleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout attributes are not turned into LayoutParams
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostStyleTempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_style_temple, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostStyleTempleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both children are missing the message names iv_webview, not
      // tv_title.
      id = R.id.iv_webview;
      ImageView webviewImage = ViewBindings.findChildViewById(rootView, id);
      if (webviewImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both children have been found at this point; only the cast of the root to LinearLayout can
      // still fail.
      return new PostStyleTempleBinding((LinearLayout) rootView, webviewImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
