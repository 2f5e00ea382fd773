/*
 * Binds the view fields of PayForMakeFriendsActivity by resource id and clears them again. The
 * constructor looks up each required view under a root view, casts it to the field's type and
 * stores it in the activity. unbind nulls every field and forgets the target, so each binding can
 * be released only once.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.CustomRecyclerView;

import butterknife.internal.Utils;

public class PayForMakeFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings were already cleared.
     */
    private PayForMakeFriendsActivity target;

    @UiThread
    public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's content is
        // reachable; setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error that is thrown when the id is missing or
        // the view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitile'", TextView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        target.tv_no_pay_privileges = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_privileges, "field 'tv_no_pay_privileges'", TextView.class);
        target.tv_current_validity_time = Utils.findRequiredViewAsType(source, R.id.tv_current_validity_time, "field 'tv_current_validity_time'", TextView.class);
        target.rv_vip_price = Utils.findRequiredViewAsType(source, R.id.rv_vip_price, "field 'rv_vip_price'", CustomRecyclerView.class);
        target.rv_vip_detail = Utils.findRequiredViewAsType(source, R.id.rv_vip_detail, "field 'rv_vip_detail'", CustomRecyclerView.class);
        target.tv_privileges = Utils.findRequiredViewAsType(source, R.id.tv_privileges, "field 'tv_privileges'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayForMakeFriendsActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is forgotten first, so the fields are cleared on the local reference taken
        // above.
        this.target = null;

        target.toolbar = null;
        target.tvTitile = null;
        target.btn_back = null;
        target.tv_no_pay_privileges = null;
        target.tv_current_validity_time = null;
        target.rv_vip_price = null;
        target.rv_vip_detail = null;
        target.tv_privileges = null;
    }
}
