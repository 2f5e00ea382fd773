/*
 * Wraps the layout_publish_floatview view tree and keeps typed references to its children, so
 * callers can reach them without repeated ID lookups. Callers can let inflate build the tree from
 * the layout resource, or pass an existing root to bind. Both paths end in bind, which finds each
 * child by ID and builds the holder through the constructor. The root must be a RelativeLayout
 * because bind casts it, and contentLayout is that same root object, not a separate child. A
 * missing child shows up as a NullPointerException naming the first absent ID.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.qfui.rlayout.RView;

public final class LayoutPublishFloatviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RRelativeLayout bgLayout;

  @NonNull
  public final RImageView imageBg;

  @NonNull
  public final RView imageZhezhao;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout failedLayout;

  @NonNull
  public final ColorfulRingProgressView progressView;

  @NonNull
  public final RTextView numberText;

  public LayoutPublishFloatviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RRelativeLayout bgLayout, @NonNull RImageView imageBg,
      @NonNull RView imageZhezhao, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout failedLayout, @NonNull ColorfulRingProgressView progressView,
      @NonNull RTextView numberText) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.imageBg = imageBg;
    this.imageZhezhao = imageZhezhao;
    this.contentLayout = contentLayout;
    this.failedLayout = failedLayout;
    this.progressView = progressView;
    this.numberText = numberText;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, while getRoot satisfies ViewBinding
   * with a plain View; both return the same object.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes from the XML are not
    // turned into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so parent here only
    // supplies layout params; the explicit addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_publish_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bg;
      RRelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_zhezhao;
      RView imageZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (imageZhezhao == null) {
        break missingId;
      }

      // This field is not looked up, so id keeps the last looked-up value, and a failure after
      // this point still reports the child that was actually missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ll_failed;
      LinearLayout failedLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.progress_floatview;
      ColorfulRingProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      RTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new LayoutPublishFloatviewBinding((RelativeLayout) rootView, bgLayout, imageBg,
          imageZhezhao, contentLayout, failedLayout, progressView, numberText);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null. For
    // example, if the failed layout is absent, id is R.id.ll_failed and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
