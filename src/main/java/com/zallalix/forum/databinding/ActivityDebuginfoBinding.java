/*
 * Binds the activity_debuginfo layout, whose root is a LinearLayout, to eight required child
 * views: a toolbar, a title text and six RelativeLayout rows. inflate creates the tree from that
 * layout and passes its root to bind. bind finds each child by id in a fixed order and then either
 * builds the object or throws a NullPointerException naming the first absent id. Callers then
 * reach the rows through the public fields and the root through getRoot.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityDebuginfoBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to LinearLayout, so binding a view of another
   * class fails with ClassCastException after all lookups pass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBaiduLbsDebuginfo;

  @NonNull
  public final RelativeLayout rlBaseDebuginfo;

  @NonNull
  public final RelativeLayout rlDeviceDebuginfo;

  @NonNull
  public final RelativeLayout rlFinishDebuginfo;

  @NonNull
  public final RelativeLayout rlPushDebuginfo;

  @NonNull
  public final RelativeLayout rlX5Setting;

  @NonNull
  public final Toolbar toolBarDebuginfo;

  @NonNull
  public final TextView tvTitleDebuginfo;

  public ActivityDebuginfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBaiduLbsDebuginfo, @NonNull RelativeLayout rlBaseDebuginfo,
      @NonNull RelativeLayout rlDeviceDebuginfo, @NonNull RelativeLayout rlFinishDebuginfo,
      @NonNull RelativeLayout rlPushDebuginfo, @NonNull RelativeLayout rlX5Setting,
      @NonNull Toolbar toolBarDebuginfo, @NonNull TextView tvTitleDebuginfo) {
    this.rootView = rootView;
    this.rlBaiduLbsDebuginfo = rlBaiduLbsDebuginfo;
    this.rlBaseDebuginfo = rlBaseDebuginfo;
    this.rlDeviceDebuginfo = rlDeviceDebuginfo;
    this.rlFinishDebuginfo = rlFinishDebuginfo;
    this.rlPushDebuginfo = rlPushDebuginfo;
    this.rlX5Setting = rlX5Setting;
    this.toolBarDebuginfo = toolBarDebuginfo;
    this.tvTitleDebuginfo = tvTitleDebuginfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // inflater itself never attaches, because false is passed here.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_baidu_lbs_debuginfo;
      // findChildViewById returns null when no descendant has this id, and its generic result is
      // cast to RelativeLayout at this assignment.
      RelativeLayout rlBaiduLbsDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaiduLbsDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_base_debuginfo;
      RelativeLayout rlBaseDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_device_debuginfo;
      RelativeLayout rlDeviceDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_finish_debuginfo;
      RelativeLayout rlFinishDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_push_debuginfo;
      RelativeLayout rlPushDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPushDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_x5_setting;
      RelativeLayout rlX5Setting = ViewBindings.findChildViewById(rootView, id);
      if (rlX5Setting == null) {
        break missingId;
      }

      id = R.id.tool_bar_debuginfo;
      Toolbar toolBarDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (toolBarDebuginfo == null) {
        break missingId;
      }

      id = R.id.tv_title_debuginfo;
      TextView tvTitleDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDebuginfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every field of the result
      // is set.
      return new ActivityDebuginfoBinding((LinearLayout) rootView, rlBaiduLbsDebuginfo,
          rlBaseDebuginfo, rlDeviceDebuginfo, rlFinishDebuginfo, rlPushDebuginfo, rlX5Setting,
          toolBarDebuginfo, tvTitleDebuginfo);
    }
    // id holds the last value assigned before the break. So if rl_push_debuginfo is missing and
    // later views are missing too, the message still names rl_push_debuginfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
