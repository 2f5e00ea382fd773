/*
 * Inflates the infoflow_top_video_play layout and keeps typed references to its LinearLayout root
 * and ten child views, so callers read fields instead of searching by id. Both inflate overloads
 * end in bind, which finds each child under the given root by its resource id in a fixed order. It
 * then either builds the holder or throws, naming the first id it could not find. Every field is
 * final and set once by the constructor, so a holder stays tied to the one view tree it was bound
 * from.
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
import com.zallalix.forum.wedgit.playvideo.ContentPayVideoPlayView;
import com.zallalix.forum.wedgit.playvideo.WebViewPlayView;

public final class InfoflowTopVideoPlayBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.iv_praise, while the list-item layout keeps its praise icon under
   * R.id.praise_icon.
   */
  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final ContentPayVideoPlayView playVideo;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView jianjianTitle;

  @NonNull
  public final TextView praiseNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final WebViewPlayView webPlayView;

  /**
   * Stores the references as given without checking them; bind is the path that looks each one up
   * and rejects a missing one before calling here.
   */
  public InfoflowTopVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView praiseIcon,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout praiseLayout,
      @NonNull ContentPayVideoPlayView playVideo, @NonNull TextView commentNumber,
      @NonNull TextView jianjianTitle, @NonNull TextView praiseNumber, @NonNull TextView title,
      @NonNull TextView viewCount, @NonNull WebViewPlayView webPlayView) {
    this.rootView = rootView;
    this.praiseIcon = praiseIcon;
    this.commentLayout = commentLayout;
    this.praiseLayout = praiseLayout;
    this.playVideo = playVideo;
    this.commentNumber = commentNumber;
    this.jianjianTitle = jianjianTitle;
    this.praiseNumber = praiseNumber;
    this.title = title;
    this.viewCount = viewCount;
    this.webPlayView = webPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_width and layout_height from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent;
    // when parent is given it still supplies the layout params, and attaching is done by hand
    // below so bind receives that root either way.
    View root = inflater.inflate(R.layout.infoflow_top_video_play, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error can name the one that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both iv_praise and tv_title were
      // absent, only iv_praise would be named in the error.
      id = R.id.iv_praise;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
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

      id = R.id.play_video;
      ContentPayVideoPlayView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.tv_jianjian_title;
      TextView jianjianTitle = ViewBindings.findChildViewById(rootView, id);
      if (jianjianTitle == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView praiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.web_play_view;
      WebViewPlayView webPlayView = ViewBindings.findChildViewById(rootView, id);
      if (webPlayView == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's LinearLayout root; passing a view of
      // another type throws ClassCastException here once every id has been found.
      return new InfoflowTopVideoPlayBinding((LinearLayout) rootView, praiseIcon, commentLayout,
          praiseLayout, playVideo, commentNumber, jianjianTitle, praiseNumber, title, viewCount,
          webPlayView);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form, so a missing ll_comment is reported under its id/ll_comment name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
