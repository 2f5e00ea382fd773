/*
 * Connects GroupInformActivity's toolbar, rv_content and btn_back fields to the views with
 * matching ids, and clears them again in unbind.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class GroupInformActivity_ViewBinding implements Unbinder {
    public GroupInformActivity target;

    @UiThread
    public GroupInformActivity_ViewBinding(GroupInformActivity target) {
        // Uses the window's decor view as the root, so all three ids are searched across the
        // activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupInformActivity_ViewBinding(GroupInformActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, naming
        // the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupInformActivity target = this.target;
        // The target is cleared on the first call, so a second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rv_content = null;
        target.btn_back = null;
    }
}
