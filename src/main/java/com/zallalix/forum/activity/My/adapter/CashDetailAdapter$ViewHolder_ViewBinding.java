/*
 * Connects the amount and time text views of a CashDetailAdapter.ViewHolder to its fields by id,
 * and nulls them on unbind, which may run only once.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class CashDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CashDetailAdapter.ViewHolder target;

    @UiThread
    public CashDetailAdapter$ViewHolder_ViewBinding(CashDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws with the quoted field name if item_cash_detail lacks the id or holds another view
        // type.
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CashDetailAdapter.ViewHolder target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_num = null;
        target.tv_time = null;
    }
}
