/*
 * Assigns fifteen view fields of FreeMapActivityWithNavigation from a root view by id and clears
 * them again in unbind. No click listeners are attached here, so unbind only has to null the
 * fields. Every lookup is required: a missing id, or a view of a different class, fails when the
 * binding is created. The binding holds target until unbind, and a second unbind throws.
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

public class FreeMapActivityWithNavigation_ViewBinding implements Unbinder {
    public FreeMapActivityWithNavigation target;

    @UiThread
    public FreeMapActivityWithNavigation_ViewBinding(FreeMapActivityWithNavigation target) {
        // Uses the activity window's decor view as the lookup root, so the content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeMapActivityWithNavigation_ViewBinding(FreeMapActivityWithNavigation target, View source) {
        this.target = target;

        // Field names and ids do not always match. web_layout comes from the baidu_mapView id,
        // locationRecyclerView from recyclerView, and imvCenterMark from imv_center_mark. The
        // quoted string names the field in the error raised for a missing view.
        target.sendButton= Utils.findRequiredViewAsType(source, R.id.btn_location_send, "field 'sendButton'", Button.class);
        target.imb_back= Utils.findRequiredViewAsType(source, R.id.imb_back, "field 'imb_back'", RelativeLayout.class);
        target.tool_bar= Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.web_layout= Utils.findRequiredViewAsType(source, R.id.baidu_mapView, "field 'web_layout'", FrameLayout.class);
        target.btn_zoom_in= Utils.findRequiredViewAsType(source, R.id.btn_zoom_in, "field 'btn_zoom_in'", ImageButton.class);
        target.btn_zoom_out= Utils.findRequiredViewAsType(source, R.id.btn_zoom_out, "field 'btn_zoom_out'", ImageButton.class);
        target.btn_reset_location= Utils.findRequiredViewAsType(source, R.id.btn_reset_location, "field 'btn_reset_location'", ImageButton.class);
        target.locationRecyclerView= Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'locationRecyclerView'", RecyclerView.class);
        target.rl_mylocation= Utils.findRequiredViewAsType(source, R.id.rl_mylocation, "field 'rl_mylocation'", RelativeLayout.class);
        target.tv_mylocation_name= Utils.findRequiredViewAsType(source, R.id.tv_mylocation_name, "field 'tv_mylocation_name'", TextView.class);
        target.image_selected= Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'image_selected'", ImageView.class);
        target.ll_location_detail= Utils.findRequiredViewAsType(source, R.id.ll_location_detail, "field 'll_location_detail'", LinearLayout.class);
        target.imvCenterMark= Utils.findRequiredViewAsType(source, R.id.imv_center_mark, "field 'imvCenterMark'", ImageView.class);
        target.tv_text= Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // fl_root is fetched as a plain View, with no class check.
        target.fl_root= Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared first, so any later unbind reaches the
        // exception.
        FreeMapActivityWithNavigation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendButton= null;
        target.imb_back= null;
        target.tool_bar= null;
        target.web_layout= null;
        target.btn_zoom_in= null;
        target.btn_zoom_out= null;
        target.btn_reset_location= null;
        target.locationRecyclerView= null;
        target.rl_mylocation= null;
        target.tv_mylocation_name= null;
        target.image_selected= null;
        target.ll_location_detail= null;
        target.imvCenterMark= null;
        target.tv_text= null;
        target.fl_root= null;
    }
}
