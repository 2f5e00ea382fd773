/*
 * Plain dialog that inflates the remove-location layout and binds its confirm button with
 * ButterKnife. It sets no listener itself, so callers attach the action through getBtnSure.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;

public class RemoveLBSDialog extends Dialog {
    @BindView(R.id.btn_sure)
    Button btnSure;
    public Context context;

    public Button getBtnSure() {
        return btnSure;
    }

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(view);
        // Binding after setContentView fills btnSure from the inflated view.
        ButterKnife.bind(this, view);
    }

    /**
     * themeResId is ignored; both constructors use DialogTheme.
     */
    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }
}
