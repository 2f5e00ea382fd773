/*
 * Wraps the dialog_add_person_remark layout, whose LinearLayout root holds two buttons and one
 * text field. inflate creates the tree and passes it to bind. bind looks up btn_cancel,
 * btn_confirm and edit_remark in that order and throws, naming the first that is absent; otherwise
 * it returns a holder of final references.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogAddPersonRemarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText editRemark;

    /**
     * Only stores references. bind supplies them after checking that each is non-null.
     */
    public DialogAddPersonRemarkBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull EditText editRemark) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.editRemark = editRemark;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogAddPersonRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPersonRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false lets a non-null parent supply layout params without attaching. The attach then
        // happens in addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_add_person_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPersonRemarkBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so if both buttons are missing, only btn_cancel is reported.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.edit_remark;
            EditText editRemark = ViewBindings.findChildViewById(rootView, id);
            if (editRemark == null) {
                break missingId;
            }

            // The LinearLayout cast is made last, so a root of another type throws
            // ClassCastException only after all three children have been found.
            return new DialogAddPersonRemarkBinding((LinearLayout) rootView, btnCancel, btnConfirm, editRemark);
        }
        // Reached only through a break. The message names the resource in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
