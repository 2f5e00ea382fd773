/*
 * Fills BaiduMapViewHolder's three view fields from the row layout and clears them again on
 * unbind. findRequiredViewAsType looks up each id in source and throws if the view is missing or
 * has the wrong type, using the quoted field name in its message.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class BaiduMapAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
    public BaiduMapAdapter.BaiduMapViewHolder target;

    @UiThread
    public BaiduMapAdapter$BaiduMapViewHolder_ViewBinding(BaiduMapAdapter.BaiduMapViewHolder target, View source) {
        this.target = target;
        target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field \'location_name\'", TextView.class);
        target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field \'location_detail\'", TextView.class);
        target.ic_choose = Utils.findRequiredViewAsType(source, R.id.ic_choose, "field \'ic_choose\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiduMapAdapter.BaiduMapViewHolder target = this.target;
        // Clearing target first means only the first unbind succeeds; any later call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.location_name = null;
            target.location_detail = null;
            target.ic_choose = null;
        }
    }
}
