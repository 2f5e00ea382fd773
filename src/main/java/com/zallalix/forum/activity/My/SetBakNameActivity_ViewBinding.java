/*
 * Finds the four views that SetBakNameActivity marks with BindView under the given root and stores
 * them in its fields. It also sends clicks on the finish and cancel views to the activity's
 * onClick. The two click views are kept in their own fields so that unbind can remove their
 * listeners after it nulls the activity's fields.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class SetBakNameActivity_ViewBinding implements Unbinder {
    public SetBakNameActivity target;

    /**
     * The finish and cancel views, held so that unbind can detach their click listeners once the
     * activity's fields are already null.
     */
    public View view2131364857;
    public View view2131366118;

    @UiThread
    public SetBakNameActivity_ViewBinding(SetBakNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetBakNameActivity_ViewBinding(final SetBakNameActivity target, View source) {
        this.target = target;

        View view;
        target.et_bak_name = Utils.findRequiredViewAsType(source, R.id.et_bak_name, "field 'et_bak_name'", EditText.class);
        // Takes two steps, findRequiredView and then castView, instead of one typed lookup,
        // because the untyped view is also needed for the listener; the description string names
        // the field and method in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        view2131364857 = view;
        // DebouncingOnClickListener drops quick repeat taps, so one tap on finish sends only one
        // submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Sends the clicked view itself, so onClick's switch on its id picks the submit
                // branch.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
        target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", TextView.class);
        view2131366118 = view;
        // Same debounced routing for cancel, which reaches the finish branch in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bak_name_toolbar = Utils.findRequiredViewAsType(source, R.id.bak_name_toolbar, "field 'bak_name_toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetBakNameActivity target = this.target;
        // target is cleared on the first unbind, so a repeated call throws here before touching
        // any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_bak_name = null;
        target.tv_finish = null;
        target.rl_cancel = null;
        target.bak_name_toolbar = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // holds through the final target.
        view2131364857.setOnClickListener(null);
        view2131364857 = null;
        view2131366118.setOnClickListener(null);
        view2131366118 = null;
    }
}
