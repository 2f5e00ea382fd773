/*
 * Inflates the infoflow_video_list_item layout and keeps typed references to its RelativeLayout
 * root and twelve child views. The inflate overloads create the view tree and hand its root to
 * bind. bind checks each expected child id in turn and constructs the holder only when all twelve
 * are present; otherwise it throws with the resource name of the first absent one. Several id
 * names (tv_title, ll_comment, ll_praise, tv_comment_number, tv_praise_number) also appear in the
 * top video layout. Because each lookup is scoped to the given root, the same names in another
 * layout do not clash.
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
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class InfoflowVideoListItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, and the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  /**
   * Found under R.id.praise_icon, unlike the top video layout, which uses iv_praise.
   */
  @NonNull
  public final ImageView praiseIcon;

  /**
   * Typed as RLinearLayout and found under R.id.rl_body; the cast in bind relies on the XML
   * declaring that type.
   */
  @NonNull
  public final RLinearLayout bodyLayout;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView lookNumber;

  @NonNull
  public final TextView praiseNumber;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final RImageView videoCover;

  /**
   * Plain assignment of the twelve children plus the root, in the same order bind passes them;
   * reordering parameters here means updating that call too.
   */
  public InfoflowVideoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout praiseLayout,
      @NonNull ImageView praiseIcon, @NonNull RLinearLayout bodyLayout,
      @NonNull TextView commentNumber, @NonNull TextView lookNumber,
      @NonNull TextView praiseNumber, @NonNull TextView tag, @NonNull TextView title,
      @NonNull RImageView videoCover) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.bottomLayout = bottomLayout;
    this.commentLayout = commentLayout;
    this.praiseLayout = praiseLayout;
    this.praiseIcon = praiseIcon;
    this.bodyLayout = bodyLayout;
    this.commentNumber = commentNumber;
    this.lookNumber = lookNumber;
    this.praiseNumber = praiseNumber;
    this.tag = tag;
    this.title = title;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no layout params
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the inflated root itself; a
    // non-null parent only shapes its layout params here.
    View root = inflater.inflate(R.layout.infoflow_video_list_item, parent, false);
    // Manual attach; a true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowVideoListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error can name the one that is missing.
    int id;
    missingId: {
      // Twelve checks run from iv_play_icon down to video_cover; a layout lacking only video_cover
      // still passes the first eleven and fails on the last.
      id = R.id.iv_play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.praise_icon;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.tv_look_number;
      TextView lookNumber = ViewBindings.findChildViewById(rootView, id);
      if (lookNumber == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView praiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_cover;
      RImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // Casting assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException after the lookups succeed.
      return new InfoflowVideoListItemBinding((RelativeLayout) rootView, playIcon, bottomLayout,
          commentLayout, praiseLayout, praiseIcon, bodyLayout, commentNumber, lookNumber,
          praiseNumber, tag, title, videoCover);
    }
    // Only a failed lookup gets here, with id still holding the value that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
