/*
 * Looks up each view the activity uses by resource id in its window and stores it in a field of
 * that activity, and unbind later sets those same fields to null. The one-argument constructor
 * passes the window's decor view as the search root to the two-argument constructor, which does
 * every lookup. A binding may be unbound only once, because the cleared target field is how a
 * repeat call is detected.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets this to null; that null is what makes a
   * second unbind call throw.
   */
  public BaiduMapActivity target;

  @UiThread
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    // Searching from the decor view covers the whole window, so every id below must already be in
    // the view tree when this runs, after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the given class, and the
    // quoted field name goes into that error message. The field names need not match the ids:
    // frameLayout, for example, comes from R.id.baidu_mapView.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_location_send, "field 'sendButton'", Button.class);
    target.imb_back = Utils.findRequiredViewAsType(source, R.id.imb_back, "field 'imb_back'", RelativeLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.baidu_mapView, "field 'frameLayout'", FrameLayout.class);
    target.btn_zoom_in = Utils.findRequiredViewAsType(source, R.id.btn_zoom_in, "field 'btn_zoom_in'", ImageButton.class);
    target.btn_zoom_out = Utils.findRequiredViewAsType(source, R.id.btn_zoom_out, "field 'btn_zoom_out'", ImageButton.class);
    target.btn_reset_location = Utils.findRequiredViewAsType(source, R.id.btn_reset_location, "field 'btn_reset_location'", ImageButton.class);
    target.locationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'locationRecyclerView'", RecyclerView.class);
    target.rl_mylocation = Utils.findRequiredViewAsType(source, R.id.rl_mylocation, "field 'rl_mylocation'", RelativeLayout.class);
    target.tv_mylocation_name = Utils.findRequiredViewAsType(source, R.id.tv_mylocation_name, "field 'tv_mylocation_name'", TextView.class);
    target.image_selected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'image_selected'", ImageView.class);
    target.ll_location_detail = Utils.findRequiredViewAsType(source, R.id.ll_location_detail, "field 'll_location_detail'", LinearLayout.class);
    target.imvCenterMark = Utils.findRequiredViewAsType(source, R.id.imv_center_mark, "field 'imvCenterMark'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // This lookup passes no class, so fl_root is stored as a plain View with no type check.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the view fields can still be cleared
    // through it below.
    BaiduMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind; a field added above needs a matching line here.
    target.sendButton = null;
    target.imb_back = null;
    target.tool_bar = null;
    target.frameLayout = null;
    target.btn_zoom_in = null;
    target.btn_zoom_out = null;
    target.btn_reset_location = null;
    target.locationRecyclerView = null;
    target.rl_mylocation = null;
    target.tv_mylocation_name = null;
    target.image_selected = null;
    target.ll_location_detail = null;
    target.imvCenterMark = null;
    target.tv_text = null;
    target.fl_root = null;
  }
}
