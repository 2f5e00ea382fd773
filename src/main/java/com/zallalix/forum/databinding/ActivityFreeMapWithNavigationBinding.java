/*
 * Holds direct references to the fourteen views of the activity_free_map_with_navigation layout: a
 * map container, send, reset and zoom buttons, marker images, a toolbar, a list and a location
 * row. The inflate overloads create the layout and pass its root to bind. bind looks the children
 * up one at a time, in the same order as the constructor parameters, and either builds the
 * instance or throws an exception naming the first missing id. An instance only stores references
 * and changes nothing on the views itself.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityFreeMapWithNavigationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout baiduMapView;

  @NonNull
  public final Button locationSendButton;

  @NonNull
  public final ImageButton resetLocationButton;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Filled from R.id.imb_back but typed RelativeLayout, because the cast at lookup follows the
   * field type, not the id.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView centerMarkImage;

  /**
   * Typed as plain View, so whatever view carries R.id.line is accepted without a class check.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout locationDetailLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout myLocationLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView myLocationName;

  /**
   * Assigns references only and checks nothing, so callers that skip bind must pass non-null views
   * themselves, since the annotations are not enforced at run time.
   */
  public ActivityFreeMapWithNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baiduMapView,
      @NonNull Button locationSendButton, @NonNull ImageButton resetLocationButton,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton,
      @NonNull ImageView selectedImage, @NonNull RelativeLayout backLayout,
      @NonNull ImageView centerMarkImage, @NonNull View lineView,
      @NonNull LinearLayout locationDetailLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout myLocationLayout, @NonNull Toolbar toolBar,
      @NonNull TextView myLocationName) {
    this.rootView = rootView;
    this.baiduMapView = baiduMapView;
    this.locationSendButton = locationSendButton;
    this.resetLocationButton = resetLocationButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.selectedImage = selectedImage;
    this.backLayout = backLayout;
    this.centerMarkImage = centerMarkImage;
    this.lineView = lineView;
    this.locationDetailLayout = locationDetailLayout;
    this.recyclerView = recyclerView;
    this.myLocationLayout = myLocationLayout;
    this.toolBar = toolBar;
    this.myLocationName = myLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root have nothing to resolve against,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityFreeMapWithNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeMapWithNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one path for both flag values, and with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_free_map_with_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeMapWithNavigationBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in constructor order and the first null ends the block, so with several
      // missing views only the earliest is named and later ids are never looked up.
      id = R.id.baidu_mapView;
      FrameLayout baiduMapView = ViewBindings.findChildViewById(rootView, id);
      if (baiduMapView == null) {
        break missingId;
      }

      id = R.id.btn_location_send;
      Button locationSendButton = ViewBindings.findChildViewById(rootView, id);
      if (locationSendButton == null) {
        break missingId;
      }

      id = R.id.btn_reset_location;
      ImageButton resetLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (resetLocationButton == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.imb_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.imv_center_mark;
      ImageView centerMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (centerMarkImage == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_location_detail;
      LinearLayout locationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_mylocation;
      RelativeLayout myLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLocationLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // findChildViewById is generic, so the assignment to Toolbar is where a view of another
      // class under R.id.tool_bar would throw ClassCastException.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_mylocation_name;
      TextView myLocationName = ViewBindings.findChildViewById(rootView, id);
      if (myLocationName == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new ActivityFreeMapWithNavigationBinding((LinearLayout) rootView,
          baiduMapView, locationSendButton, resetLocationButton, zoomInButton, zoomOutButton,
          selectedImage, backLayout, centerMarkImage, lineView, locationDetailLayout, recyclerView,
          myLocationLayout, toolBar, myLocationName);
    }
    // id still holds the lookup that failed, e.g. if the send, reset and zoom-in buttons are found
    // but R.id.btn_zoom_out is not, the message names the btn_zoom_out entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
