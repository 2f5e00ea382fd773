/*
 * Holds typed references to the views of the row_received_cmd_pair layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or hands an already inflated root to bind directly. bind looks up
 * each child ID in a fixed order and, at the first one absent, throws with that ID's resource
 * name. Otherwise bind builds an instance with every field set. The root must be a LinearLayout,
 * since bind casts it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.BubbleImageView;
import com.cyrofen.qfui.rlayout.RImageView;

public final class RowReceivedCmdPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleImageView ivSendPicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final RelativeLayout rowSentPic;

  @NonNull
  public final RImageView smvHeHeader;

  @NonNull
  public final RImageView smvMyHeader;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvPairDes;

  public RowReceivedCmdPairBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleImageView ivSendPicture, @NonNull ImageView ivUserhead, @NonNull View line1,
      @NonNull RelativeLayout rlPicture, @NonNull RelativeLayout rowSentPic,
      @NonNull RImageView smvHeHeader, @NonNull RImageView smvMyHeader,
      @NonNull TextView timestamp, @NonNull TextView tvAge, @NonNull TextView tvContent,
      @NonNull TextView tvHeight, @NonNull TextView tvPairDes) {
    this.rootView = rootView;
    this.ivSendPicture = ivSendPicture;
    this.ivUserhead = ivUserhead;
    this.line1 = line1;
    this.rlPicture = rlPicture;
    this.rowSentPic = rowSentPic;
    this.smvHeHeader = smvHeHeader;
    this.smvMyHeader = smvMyHeader;
    this.timestamp = timestamp;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvHeight = tvHeight;
    this.tvPairDes = tvPairDes;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers avoid a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedCmdPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row is inflated with no parent to size its layout
    // params against, and it is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedCmdPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params are generated for it, and attaching is done
    // afterwards by addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_received_cmd_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedCmdPairBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, id still names the view that was missing. For example, if iv_userhead is absent, the
    // break happens with id equal to R.id.iv_userhead, and the code after the block reports that
    // name.
    missingId: {
      id = R.id.iv_send_Picture;
      BubbleImageView ivSendPicture = ViewBindings.findChildViewById(rootView, R.id.iv_send_Picture);
      if (ivSendPicture == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, R.id.iv_userhead);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rl_Picture;
      RelativeLayout rlPicture = ViewBindings.findChildViewById(rootView, R.id.rl_Picture);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.row_sent_pic;
      RelativeLayout rowSentPic = ViewBindings.findChildViewById(rootView, R.id.row_sent_pic);
      if (rowSentPic == null) {
        break missingId;
      }

      id = R.id.smv_he_header;
      RImageView smvHeHeader = ViewBindings.findChildViewById(rootView, R.id.smv_he_header);
      if (smvHeHeader == null) {
        break missingId;
      }

      id = R.id.smv_my_header;
      RImageView smvMyHeader = ViewBindings.findChildViewById(rootView, R.id.smv_my_header);
      if (smvMyHeader == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, R.id.tv_height);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_pair_des;
      TextView tvPairDes = ViewBindings.findChildViewById(rootView, R.id.tv_pair_des);
      if (tvPairDes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new RowReceivedCmdPairBinding((LinearLayout) rootView, ivSendPicture, ivUserhead,
          line1, rlPicture, rowSentPic, smvHeHeader, smvMyHeader, timestamp, tvAge, tvContent,
          tvHeight, tvPairDes);
    }
    // getResourceName turns the integer ID into its full name of the form package:type/entry, so
    // the message names the view rather than a raw number. Only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
