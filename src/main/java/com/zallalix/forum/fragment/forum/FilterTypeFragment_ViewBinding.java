/*
 * Assigns the TextView with id tv_text from the inflated view to the fragment's tv_text field, and
 * fails if that view is absent or is not a TextView. unbind nulls the field; because the target is
 * cleared first, a repeated call throws.
 */
package com.zallalix.forum.fragment.forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class FilterTypeFragment_ViewBinding implements Unbinder {
    public FilterTypeFragment target;

    @UiThread
    public FilterTypeFragment_ViewBinding(FilterTypeFragment target, View source) {
        this.target = target;

        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;
    }
}
