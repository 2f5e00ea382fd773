/*
 * Butter Knife view binding that fills the activity's annotated view fields from the layout and
 * clears them again in unbind.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;


public class PaiPublishChoosePoiActivity_ViewBinding implements Unbinder {
    public PaiPublishChoosePoiActivity target;
    @UiThread
    public PaiPublishChoosePoiActivity_ViewBinding(PaiPublishChoosePoiActivity target) {
        // Uses the window's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public PaiPublishChoosePoiActivity_ViewBinding(PaiPublishChoosePoiActivity target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
        // when the id is missing from the layout or has the wrong type.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.flRoot = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot'");
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choosepoi_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.choose_title = Utils.findRequiredViewAsType(source, R.id.choosepoi_title,"field 'choose_title'",TextView.class);
        target.framelayout = Utils.findRequiredViewAsType(source,R.id.framelayout,"field 'framelayout'", FrameLayout.class);

        target.btn_zoom_in = Utils.findRequiredViewAsType(source, R.id.btn_zoom_in, "field 'btn_zoom_in'", ImageButton.class);
        target.btn_zoom_out = Utils.findRequiredViewAsType(source,R.id.btn_zoom_out,"field 'btn_zoom_out'",ImageButton.class);
        target.btn_reset_location = Utils.findRequiredViewAsType(source,R.id.btn_reset_location,"field 'btn_reset_location'",ImageButton.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        PaiPublishChoosePoiActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null after this, so any later callback that uses them
        // has to check for null.
        target.tvText = null;
        target.flRoot = null;
        target.rl_finish = null;
        target.recyclerView = null;
        target.choose_title = null;
        target.framelayout = null;
        target.btn_zoom_in = null;
        target.btn_zoom_out = null;
        target.btn_reset_location = null;

    }
}
