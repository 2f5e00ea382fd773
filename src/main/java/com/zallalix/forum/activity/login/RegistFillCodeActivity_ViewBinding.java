/*
 * Connects RegistFillCodeActivity to its layout. It looks up five views by id into the activity's
 * fields and routes clicks on tv_time, regist_commit and rl_finish to the activity's onClick
 * through debouncing listeners. The three clickable views are also kept in this object, so that
 * unbind can detach their listeners after it clears the activity's view fields.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.WarningView;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * bindview
 */
public class RegistFillCodeActivity_ViewBinding implements Unbinder {
    public RegistFillCodeActivity target;

    public View timeView;
    public View commitView;
    public View finishView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public RegistFillCodeActivity_ViewBinding(RegistFillCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistFillCodeActivity_ViewBinding(final RegistFillCodeActivity target, View source) {
        this.target = target;

        View view;
        target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        // The description string names the field and the method in the exception that
        // findRequiredView throws when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_commit, "field 'regist_commit' and method 'onClick'");
        target.regist_commit = Utils.castView(view, R.id.regist_commit, "field 'regist_commit'", VariableStateButton.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // rl_finish has no field in the activity and is bound only for its click, so only its view
        // is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistFillCodeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_sms_code = null;
        target.tv_time = null;
        target.regist_commit = null;
        target.mWarningView = null;
        target.tv_phone = null;

        timeView.setOnClickListener(null);
        this.timeView = null;

        commitView.setOnClickListener(null);
        this.commitView = null;

        finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
