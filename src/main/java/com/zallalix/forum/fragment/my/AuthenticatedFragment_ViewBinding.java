/*
 * Binds the fragment's rv_content, ll_empty and text_loadingview_empty fields to views found by id
 * under the given root view, and nulls all three on unbind. findRequiredViewAsType fails at
 * construction, naming the field, when a view is absent or has another type.
 */
package com.zallalix.forum.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class AuthenticatedFragment_ViewBinding implements Unbinder {
    public AuthenticatedFragment target;

    @UiThread
    public AuthenticatedFragment_ViewBinding(AuthenticatedFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.text_loadingview_empty = Utils.findRequiredViewAsType(source, R.id.text_loadingview_empty, "field 'text_loadingview_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticatedFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
        target.ll_empty = null;
        target.text_loadingview_empty = null;
    }
}
