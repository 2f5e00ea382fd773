/*
 * Binds the fragment's five view fields by looking up each id in the given source view, requiring
 * every view to exist and have the expected type. unbind clears these fields again. Because the
 * fields are then null, the fragment's null checks on mainTabBar skip their work after unbinding.
 */
package com.zallalix.forum.fragment.quavomex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public class BottomNovelOrVideoFragment_ViewBinding implements Unbinder {
    private BottomNovelOrVideoFragment target;

    @UiThread
    public BottomNovelOrVideoFragment_ViewBinding(BottomNovelOrVideoFragment target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.ll_cloud, "field 'root'", LinearLayout.class);
        target.fl_novel = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fl_novel'", FrameLayout.class);
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_video'", FrameLayout.class);
        target.fl_grid_video = Utils.findRequiredViewAsType(source, R.id.grid_frame, "field 'fl_grid_video'", FrameLayout.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar_cloud, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomNovelOrVideoFragment target = this.target;
        // unbind can run only once: a second call finds target already null and throws. The
        // reference is cleared before the fields, so the binding no longer holds the fragment
        // afterward.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.fl_novel = null;
        target.fl_video = null;
        target.fl_grid_video = null;
        target.mainTabBar = null;
    }
}
