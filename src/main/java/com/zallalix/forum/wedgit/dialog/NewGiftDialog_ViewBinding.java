/*
 * Assigns the login button, the close image and the two gold text views of a NewGiftDialog from a
 * given root view, and nulls them again in unbind. Unlike the other bindings here, it has only the
 * constructor that takes an explicit root.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class NewGiftDialog_ViewBinding implements Unbinder {
    public NewGiftDialog target;

    @UiThread
    public NewGiftDialog_ViewBinding(NewGiftDialog target, View source) {
        this.target = target;

        // All four lookups are required; a missing id or a wrong view class makes binding fail.
        target.btnLoginGet = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'btnLoginGet'", Button.class);
        target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
        target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
        target.tv_gold_name = Utils.findRequiredViewAsType(source, R.id.tv_gold_name, "field 'tv_gold_name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewGiftDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw.
        this.target = null;

        target.btnLoginGet = null;
        target.imv_close = null;
        target.tv_gold_num = null;
        target.tv_gold_name = null;
    }
}
