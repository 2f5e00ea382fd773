/*
 * Binds the toolbar and title views of ColumnContainerActivity by id into its fields, and sets
 * those fields back to null on unbind, following ButterKnife's binding pattern.
 */
package com.zallalix.forum.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ColumnContainerActivity_ViewBinding implements Unbinder {
    public ColumnContainerActivity target;

    @UiThread
    public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target) {
        // Views are looked up under the window's decor view, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnContainerActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_toolbar_title = null;
    }
}
