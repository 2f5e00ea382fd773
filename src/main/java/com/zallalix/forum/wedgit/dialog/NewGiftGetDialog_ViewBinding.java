/*
 * Fills the five view fields of a NewGiftGetDialog from a root view and clears them in unbind. A
 * binding can be unbound only once, after which target is null.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class NewGiftGetDialog_ViewBinding implements Unbinder {
    public NewGiftGetDialog target;

    @UiThread
    public NewGiftGetDialog_ViewBinding(NewGiftGetDialog target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent or names a view of another class.
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
        target.imvGift = Utils.findRequiredViewAsType(source, R.id.imv_gift, "field 'imvGift'", ImageView.class);
        target.txGoldNum = Utils.findRequiredViewAsType(source, R.id.tx_gold_num, "field 'txGoldNum'", TextView.class);
        // The field named imvEnterShop is bound to the Button with id btn_login_get in this
        // dialog's layout, the same id NewGiftDialog uses for its own button in a different
        // layout.
        target.imvEnterShop = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'imvEnterShop'", Button.class);
        target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewGiftGetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvClose = null;
        target.imvGift = null;
        target.txGoldNum = null;
        target.imvEnterShop = null;
        target.llGold = null;
    }
}
