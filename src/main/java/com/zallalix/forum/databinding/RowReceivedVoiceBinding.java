/*
 * Maps the row_received_voice layout to typed fields: a LinearLayout root plus three ImageViews, a
 * RelativeLayout, a ProgressBar and two TextViews. The inflate overloads inflate the layout and
 * hand its root to bind, which is also the entry point for an already inflated view. bind looks up
 * all eight children in a fixed order and constructs the binding only if each is present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class RowReceivedVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivUnreadVoice;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView ivVoice;

  /**
   * The id says ll_ but the view is bound as a RelativeLayout, so code that uses it must treat it
   * as that type.
   */
  @NonNull
  public final RelativeLayout llVoice;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Parameter order matches bind's lookup order; the three ImageView parameters share a type, so a
   * misplaced argument would not be caught at compile time.
   */
  public RowReceivedVoiceBinding(@NonNull LinearLayout root, @NonNull ImageView ivUnreadVoice,
      @NonNull ImageView ivUserhead, @NonNull ImageView ivVoice, @NonNull RelativeLayout llVoice,
      @NonNull ProgressBar pbSending, @NonNull TextView timestamp, @NonNull TextView tvLength,
      @NonNull TextView tvReceiveName) {
    this.root = root;
    this.ivUnreadVoice = ivUnreadVoice;
    this.ivUserhead = ivUserhead;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvLength = tvLength;
    this.tvReceiveName = tvReceiveName;
  }

  /**
   * Typed accessor for root; it returns the same reference as getRoot.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attachment, giving a standalone row.
   */
  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not for attaching, since attaching there
    // would make it return parent. When attachToParent is true the row is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.row_received_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVoiceBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id; the code after the block relies on it to report the failure.
    int id;
    // Lookups stop at the first null. For example, with iv_unread_voice present and iv_userhead
    // missing, id stays R.id.iv_userhead and none of the remaining six ids are searched.
    missingId: {
      id = R.id.iv_unread_voice;
      ImageView ivUnreadVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadVoice == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      RelativeLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // Every field is non-null at this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new RowReceivedVoiceBinding((LinearLayout) rootView, ivUnreadVoice, ivUserhead, ivVoice,
          llVoice, pbSending, timestamp, tvLength, tvReceiveName);
    }
    // The numeric id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
