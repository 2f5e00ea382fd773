/*
 * Wraps the dialog_address layout, whose root is an RLinearLayout. Its fields are a close
 * ImageView, an AddressPicker and a save TextView. inflate creates the tree and passes it to bind.
 * bind looks up the three IDs in that order and throws, naming the first one absent; otherwise it
 * returns a holder of final references.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.dialog.address.AddressPicker;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class DialogAddressBinding implements ViewBinding {
    @NonNull
    public final RLinearLayout rootView;

    @NonNull
    public final ImageView ivCloseDialogAddress;

    @NonNull
    public final AddressPicker pickerDialogAddress;

    @NonNull
    public final TextView tvSaveDialogAddress;

    /**
     * Only stores references. bind passes them after checking that each is non-null.
     */
    public DialogAddressBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivCloseDialogAddress,
            @NonNull AddressPicker pickerDialogAddress, @NonNull TextView tvSaveDialogAddress) {
        this.rootView = rootView;
        this.ivCloseDialogAddress = ivCloseDialogAddress;
        this.pickerDialogAddress = pickerDialogAddress;
        this.tvSaveDialogAddress = tvSaveDialogAddress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public RLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false leaves attaching to the addView below, which throws NullPointerException
        // if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddressBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break reports the first missing view in the order
        // iv_close_dialog_address, picker_dialog_address, tv_save_dialog_address.
        int id;
        missingId: {
            id = R.id.iv_close_dialog_address;
            ImageView ivCloseDialogAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialogAddress == null) {
                break missingId;
            }

            id = R.id.picker_dialog_address;
            // The result is cast to AddressPicker unchecked, so a view of another class at this ID
            // throws ClassCastException rather than counting as missing.
            AddressPicker pickerDialogAddress = ViewBindings.findChildViewById(rootView, id);
            if (pickerDialogAddress == null) {
                break missingId;
            }

            id = R.id.tv_save_dialog_address;
            TextView tvSaveDialogAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveDialogAddress == null) {
                break missingId;
            }

            // The root is cast to RLinearLayout only after all three children are found.
            return new DialogAddressBinding((RLinearLayout) rootView, ivCloseDialogAddress, pickerDialogAddress,
                    tvSaveDialogAddress);
        }
        // Reached only through a break. getResourceName gives the package:id/entry form of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
