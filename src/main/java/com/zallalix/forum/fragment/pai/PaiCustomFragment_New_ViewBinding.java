/*
 * Binds and releases the recyclerView field of a PaiCustomFragment_New through ButterKnife: the
 * constructor looks the view up inside the given source view, and unbind clears both that field
 * and the stored target.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
    public PaiCustomFragment_New target;

    @UiThread
    public PaiCustomFragment_New_ViewBinding(PaiCustomFragment_New target, View source) {
        this.target = target;

        // Fails if no view with this id exists in source or if it is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiCustomFragment_New target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field means a second unbind throws instead of running again.
        this.target = null;

        target.recyclerView = null;
    }
}
