/*
 * Binds the activity_datingradar layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id, casts it to its
 * declared type and passes them all to the constructor. If any id is absent, bind throws a
 * NullPointerException naming it instead, so a returned object holds no null view. The root must
 * be a RelativeLayout, and relativeLayout is that root rather than a child.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.RadarView.RadarView;

public final class ActivityDatingradarBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and relativeLayout points at the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final ImageView ivViewAll;

  @NonNull
  public final ImageView ivViewBoy;

  @NonNull
  public final ImageView ivViewGril;

  @NonNull
  public final LinearLayout llViewBoy;

  @NonNull
  public final LinearLayout llViewGril;

  /**
   * Not looked up by id: bind fills it with the root cast to RelativeLayout, so it is the same
   * view as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDeleteLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout tvViewAll;

  @NonNull
  public final LinearLayout tvViewNext;

  /**
   * Only stores the given references and does no lookup or null check of its own, so callers that
   * skip bind must supply matching views themselves.
   */
  public ActivityDatingradarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnFinish,
      @NonNull ImageView ivViewAll, @NonNull ImageView ivViewBoy, @NonNull ImageView ivViewGril,
      @NonNull LinearLayout llViewBoy, @NonNull LinearLayout llViewGril,
      @NonNull RelativeLayout relativeLayout, @NonNull RadarView radarView,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlDeleteLocation,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull LinearLayout tvViewAll,
      @NonNull LinearLayout tvViewNext) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivViewAll = ivViewAll;
    this.ivViewBoy = ivViewBoy;
    this.ivViewGril = ivViewGril;
    this.llViewBoy = llViewBoy;
    this.llViewGril = llViewGril;
    this.relativeLayout = relativeLayout;
    this.radarView = radarView;
    this.rlBottom = rlBottom;
    this.rlDeleteLocation = rlDeleteLocation;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.tvViewNext = tvViewNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingradarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingradarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from the parent
    // while leaving attaching to the next step. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_datingradar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingradarBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_finish;
      // The result type comes from this assignment, so a view with this id but of another class
      // throws ClassCastException instead of reaching the null check. findChildViewById searches
      // the views below rootView, not rootView itself.
      RelativeLayout btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_view_all;
      ImageView ivViewAll = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAll == null) {
        break missingId;
      }

      id = R.id.iv_view_boy;
      ImageView ivViewBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivViewBoy == null) {
        break missingId;
      }

      id = R.id.iv_view_gril;
      ImageView ivViewGril = ViewBindings.findChildViewById(rootView, id);
      if (ivViewGril == null) {
        break missingId;
      }

      id = R.id.ll_view_boy;
      LinearLayout llViewBoy = ViewBindings.findChildViewById(rootView, id);
      if (llViewBoy == null) {
        break missingId;
      }

      id = R.id.ll_view_gril;
      LinearLayout llViewGril = ViewBindings.findChildViewById(rootView, id);
      if (llViewGril == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the six earlier lookups have succeeded.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_delete_location;
      RelativeLayout rlDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      LinearLayout tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tv_view_next;
      LinearLayout tvViewNext = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNext == null) {
        break missingId;
      }

      return new ActivityDatingradarBinding((RelativeLayout) rootView, btnFinish, ivViewAll,
          ivViewBoy, ivViewGril, llViewBoy, llViewGril, relativeLayout, radarView, rlBottom,
          rlDeleteLocation, toolbar, tvTitle, tvViewAll, tvViewNext);
    }
    // The order of the checks above decides which id is reported. With both toolbar and tv_title
    // absent, id still holds R.id.toolbar when the break happens, so the message names toolbar.
    // getResourceName renders the id in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
