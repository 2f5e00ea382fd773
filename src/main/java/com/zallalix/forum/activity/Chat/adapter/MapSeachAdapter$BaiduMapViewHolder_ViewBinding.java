/*
 * Binds the two text views of a MapSeachAdapter.BaiduMapViewHolder. The constructor looks each one
 * up by id in the source view and assigns it to the holder, and unbind clears those fields and the
 * target. Utils.findRequiredViewAsType throws if a view is missing or of another type, naming the
 * field in its message.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MapSeachAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
    public MapSeachAdapter.BaiduMapViewHolder target;

    @UiThread
    public MapSeachAdapter$BaiduMapViewHolder_ViewBinding(MapSeachAdapter.BaiduMapViewHolder target, View source) {
        this.target = target;

        target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
        target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSeachAdapter.BaiduMapViewHolder target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_name = null;
        target.location_detail = null;
    }
}
