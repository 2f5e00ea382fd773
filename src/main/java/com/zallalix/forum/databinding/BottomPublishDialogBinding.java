/*
 * Binds the bottom_publish_dialog layout: a LinearLayout root with two dividers, a first
 * LinearLayout row, and the cancel, first, first hint, first photo and second texts. inflate
 * yields the view tree and hands it to bind, which looks up all eight children in turn and builds
 * the object only if each is found. On the first absent child, bind stops and throws with that
 * ID's resource name, so later children are not checked.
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

public final class BottomPublishDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView firstPhotoText;

  @NonNull
  public final TextView secondText;

  /**
   * Parameter order follows bind, with divider2 before divider1 and four TextViews in a row. These
   * same-typed neighbours can be swapped at a call site without a compile error.
   */
  public BottomPublishDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View divider2, @NonNull View divider1, @NonNull LinearLayout firstLayout,
      @NonNull TextView cancelText, @NonNull TextView firstText,
      @NonNull TextView firstHintText, @NonNull TextView firstPhotoText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.firstHintText = firstHintText;
    this.firstPhotoText = firstPhotoText;
    this.secondText = secondText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only contributes layout params. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_publish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPublishDialogBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the ID of the first missing child view.
    int id;
    missingId: {
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider_2);
      if (divider2 == null) {
        id = R.id.divider_2;
        break missingId;
      }

      // This divider's ID is divier_1, unlike divider_2 above; the layout must keep that exact ID
      // or bind throws.
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divier_1);
      if (divider1 == null) {
        id = R.id.divier_1;
        break missingId;
      }

      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, R.id.ll_first);
      if (firstLayout == null) {
        id = R.id.ll_first;
        break missingId;
      }

      TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (cancelText == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.tv_first);
      if (firstText == null) {
        id = R.id.tv_first;
        break missingId;
      }

      // firstHintText and firstPhotoText come from tv_first_hint and tv_first_photo, and both are
      // required. Removing either from the layout makes bind fail; for example, dropping
      // tv_first_photo raises an exception naming it even if all other views exist.
      TextView firstHintText = ViewBindings.findChildViewById(rootView, R.id.tv_first_hint);
      if (firstHintText == null) {
        id = R.id.tv_first_hint;
        break missingId;
      }

      TextView firstPhotoText = ViewBindings.findChildViewById(rootView, R.id.tv_first_photo);
      if (firstPhotoText == null) {
        id = R.id.tv_first_photo;
        break missingId;
      }

      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.tv_second);
      if (secondText == null) {
        id = R.id.tv_second;
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new BottomPublishDialogBinding((LinearLayout) rootView, divider2, divider1,
          firstLayout, cancelText, firstText, firstHintText, firstPhotoText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
