/*
 * Wraps the activity_video_view layout. inflate builds the tree, and bind looks up nine child
 * views by id, in field order, and stores them with the LinearLayout root in final fields. The
 * root is held only in rootView, cast inline when the binding is built. A missing child stops bind
 * with a NullPointerException naming that child's resource, so a binding returned by bind has
 * every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RImageView, so the view with id iv_avatar must be that class or a subclass, or the
   * assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivBottomPraise;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RelativeLayout rlBottomPraise;

  /**
   * rlComment is an RLinearLayout, while rlBottomPraise, rlCommentIcon and rlShare are plain
   * RelativeLayouts; each lookup is cast to its field's type.
   */
  @NonNull
  public final RLinearLayout rlComment;

  @NonNull
  public final RelativeLayout rlCommentIcon;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBottomCommentsNum;

  /**
   * Keeps the given references as they are; only bind checks them for null.
   */
  public ActivityVideoViewBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivAvatar,
      @NonNull ImageView ivBottomPraise, @NonNull ImageView ivComment,
      @NonNull RelativeLayout rlBottomPraise, @NonNull RLinearLayout rlComment,
      @NonNull RelativeLayout rlCommentIcon, @NonNull RelativeLayout rlShare,
      @NonNull RecyclerView rvList, @NonNull TextView tvBottomCommentsNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBottomPraise = ivBottomPraise;
    this.ivComment = ivComment;
    this.rlBottomPraise = rlBottomPraise;
    this.rlComment = rlComment;
    this.rlCommentIcon = rlCommentIcon;
    this.rlShare = rlShare;
    this.rvList = rvList;
    this.tvBottomCommentsNum = tvBottomCommentsNum;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout.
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
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so when a break leaves the block it names the lookup that
    // failed.
    missingId: {
      id = R.id.iv_avatar;
      RImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bottom_praise;
      ImageView ivBottomPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPraise == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.rl_bottom_praise;
      RelativeLayout rlBottomPraise = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomPraise == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RLinearLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_comment_icon;
      RelativeLayout rlCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentIcon == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comments_num;
      TextView tvBottomCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentsNum == null) {
        break missingId;
      }

      // The root is cast here, after all nine lookups; a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new ActivityVideoViewBinding((LinearLayout) rootView, ivAvatar, ivBottomPraise,
          ivComment, rlBottomPraise, rlComment, rlCommentIcon, rlShare, rvList, tvBottomCommentsNum);
    }
    // Example: if rv_list is the first missing view, id is R.id.rv_list and the message reads
    // "Missing required view with ID:" followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
