/*
 * Assigns PhotoDialog's four bound view fields by finding each id in a source view and checking
 * its type, and sets them back to null on unbind. The one-argument constructor uses the dialog
 * window's decor view as the source, so the content view must already be set.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PhotoDialog_ViewBinding implements Unbinder {
    public PhotoDialog target;

    @UiThread
    public PhotoDialog_ViewBinding(PhotoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has another type, and names the
        // field in its message.
        target.linear_cancel = Utils.findRequiredViewAsType(source, R.id.linear_cancel, "field 'linear_cancel'", LinearLayout.class);
        target.relative_camera = Utils.findRequiredViewAsType(source, R.id.relative_camera, "field 'relative_camera'", RelativeLayout.class);
        target.relative_album = Utils.findRequiredViewAsType(source, R.id.relative_album, "field 'relative_album'", RelativeLayout.class);
        target.tvLeft  = Utils.findRequiredViewAsType(source,R.id.tv_left,"field 'tvLeft'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDialog target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_cancel = null;
        target.relative_camera = null;
        target.relative_album = null;
        target.tvLeft = null;

    }
}
