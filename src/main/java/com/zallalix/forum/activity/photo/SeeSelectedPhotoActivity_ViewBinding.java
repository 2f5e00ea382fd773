/*
 * Wires the activity's five bound view fields by finding each id in a source view and casting it
 * to the field's type, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.zallalix.forum.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MultiTouchViewPager;

public class SeeSelectedPhotoActivity_ViewBinding implements Unbinder {
    public SeeSelectedPhotoActivity target;

    @UiThread
    public SeeSelectedPhotoActivity_ViewBinding(SeeSelectedPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeeSelectedPhotoActivity_ViewBinding(SeeSelectedPhotoActivity target, View source) {
        this.target = target;
        // Each description string names the field in the error raised when the id is absent or its
        // view has another type.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", Button.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SeeSelectedPhotoActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set by the constructor, so the activity holds no view references after
        // unbinding.
        target.rlTop = null;
        target.tv_select = null;
        target.rl_finish = null;
        target.btn_del = null;
        target.viewpager = null;
    }
}
