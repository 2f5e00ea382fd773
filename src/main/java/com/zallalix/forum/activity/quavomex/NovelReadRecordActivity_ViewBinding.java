/*
 * Connects NovelReadRecordActivity's four view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root the caller passes. unbind can succeed only once per binding,
 * because it drops its target reference before clearing the fields.
 */
package com.zallalix.forum.activity.quavomex;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class NovelReadRecordActivity_ViewBinding implements Unbinder {
    public NovelReadRecordActivity target;

    @UiThread
    public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target, View source) {
        this.target = target;

        // The quoted field description labels the error that findRequiredViewAsType raises when an
        // id is missing from the source view or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel_record, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel_record, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel_record, "field 'titleTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_novel_record, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelReadRecordActivity target = this.target;
        // A second unbind finds target already null and throws, for example when unbind is called
        // from two teardown paths.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if a later step failed, this binding
        // would still count as cleared.
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
        target.rv = null;
    }
}
