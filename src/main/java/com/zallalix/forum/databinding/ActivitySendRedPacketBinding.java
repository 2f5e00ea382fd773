/*
 * Wraps the inflated activity_send_red_packet layout and keeps typed references to its container,
 * finish text, toolbar and toolbar title, so callers do not have to look views up again. Either
 * inflate overload produces the layout root and passes it to bind. bind looks up each required
 * child in a fixed order and then builds the instance, or it throws with the name of the first id
 * it could not find. All fields are final and set once in the constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivitySendRedPacketBinding implements ViewBinding {
  /**
   * When the binding is built through bind, this is the same LinearLayout object as rootLayout,
   * because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleText;

  public ActivitySendRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView finishText,
      @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.finishText = finishText;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater still returns the layout's own
    // root, which is what bind must receive; attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_send_red_packet, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      TextView finishText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout. It only runs
      // after fl_container and rl_finish have been found, so a missing child is reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      return new ActivitySendRedPacketBinding(rootLayout, flContainer, finishText,
          rootLayout, toolbar, toolbarTitleText);
    }
    // id still holds the id whose lookup returned null, which is the first missing one in lookup
    // order. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
