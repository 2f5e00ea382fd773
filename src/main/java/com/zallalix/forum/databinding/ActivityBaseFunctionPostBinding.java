/*
 * Binds the back button, toolbar and web view of activity_base_function_post below a LinearLayout
 * root. inflate creates the layout and passes the root to bind. bind finds the three views in
 * order and throws, naming the first missing one. Otherwise the constructor stores the views in
 * final fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallalix.forum.R;

/**
 * Binding for activity_base_function_post: a LinearLayout root with ImageView back_button, Toolbar toolbar, WebView web_view.
 */
public final class ActivityBaseFunctionPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The constructor only records the views; all checking is done in bind.
   */
  public ActivityBaseFunctionPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFunctionPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFunctionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, it is added to the parent by
    // hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_base_function_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFunctionPostBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // If web_view is the only view absent, back_button and toolbar are found, the break leaves id
    // = R.id.web_view, and the message names web_view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityBaseFunctionPostBinding((LinearLayout) rootView, backButton, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
