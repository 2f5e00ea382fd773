/*
 * Gives typed access to the fragment_system_webview layout: a RelativeLayout root and nine views
 * found beneath it. These are FrameLayouts, an ImageView, a MainTabBar, a ProgressBar, a
 * RelativeLayout, an AllowSwipeRefreshLayout and a BottomReplayComponent. Both inflate overloads
 * feed the new tree to bind. bind resolves each child once in a fixed order, reuses the root as
 * rootRelative, and throws naming the first absent id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.AllowSwipeRefreshLayout;
import com.zallalix.forum.wedgit.custom.BottomReplayComponent;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public final class FragmentSystemWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomReplayComponent bottomReplayComponent;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final FrameLayout frameFullVideoContent;

  @NonNull
  public final ImageView imvVideoBack;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relNovideo;

  /**
   * The same RelativeLayout object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final AllowSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Stores the views without checking them; only bind ensures they all come from one inflated tree
   * and that rootRelative is the root.
   */
  public FragmentSystemWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomReplayComponent bottomReplayComponent,
      @NonNull FrameLayout frameFullVideo, @NonNull FrameLayout frameFullVideoContent,
      @NonNull ImageView imvVideoBack, @NonNull MainTabBar mainTabBar, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout relNovideo, @NonNull RelativeLayout rootRelative,
      @NonNull AllowSwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.bottomReplayComponent = bottomReplayComponent;
    this.frameFullVideo = frameFullVideo;
    this.frameFullVideoContent = frameFullVideoContent;
    this.imvVideoBack = imvVideoBack;
    this.mainTabBar = mainTabBar;
    this.progressbar = progressbar;
    this.relNovideo = relNovideo;
    this.rootRelative = rootRelative;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webLayout = webLayout;
  }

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
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the inflater never attaches. The add below runs
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores its id before looking up. For example, with the first six views present
      // but rel_novideo absent, the break leaves id at R.id.rel_novideo and the message names it.
      id = R.id.bottom_replay_component;
      BottomReplayComponent bottomReplayComponent = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplayComponent == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.frame_full_video_content;
      FrameLayout frameFullVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (frameFullVideoContent == null) {
        break missingId;
      }

      id = R.id.imv_video_back;
      ImageView imvVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (imvVideoBack == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rel_novideo;
      RelativeLayout relNovideo = ViewBindings.findChildViewById(rootView, id);
      if (relNovideo == null) {
        break missingId;
      }

      // Taken by casting the root, since the child lookup searches only below the root. This runs
      // after seven successful lookups, so a missing one among those is reported before a wrong
      // root type raises ClassCastException.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      AllowSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView and rootRelative are passed as the same object.
      return new FragmentSystemWebviewBinding((RelativeLayout) rootView, bottomReplayComponent,
          frameFullVideo, frameFullVideoContent, imvVideoBack, mainTabBar, progressbar,
          relNovideo, rootRelative, swipeRefreshLayout, webLayout);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
