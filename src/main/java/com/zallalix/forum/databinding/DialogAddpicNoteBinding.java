/*
 * Wraps the dialog_addpic_note layout, whose root is an RLinearLayout holding cancel, et_note and
 * ok. inflate builds the tree and passes it to bind. bind requires all three IDs, throws naming
 * the first that is absent, and otherwise returns a holder of final references.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class DialogAddpicNoteBinding implements ViewBinding {
    @NonNull
    public final RLinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText etNote;

    @NonNull
    public final TextView ok;

    /**
     * Only stores references. bind supplies them after a null check on each.
     */
    public DialogAddpicNoteBinding(@NonNull RLinearLayout rootView, @NonNull TextView cancel, @NonNull EditText etNote,
            @NonNull TextView ok) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.etNote = etNote;
        this.ok = ok;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as RLinearLayout so callers need no cast.
     */
    @NonNull
    public RLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogAddpicNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddpicNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the attach for addView below. A null parent together with attachToParent set
        // to true throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_addpic_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddpicNoteBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so if both cancel and ok are absent, the message names
        // cancel.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.et_note;
            EditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // A root that is not an RLinearLayout throws ClassCastException here, after all
            // lookups succeed.
            return new DialogAddpicNoteBinding((RLinearLayout) rootView, cancel, etNote, ok);
        }
        // Reached only through a break. The message ends in the full resource name, for example
        // ":id/et_note".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
