/*
 * Bottom sheet that shows an AddressPicker opened on the given province and city. Saving passes
 * AddressPicker.getAddress to the listener, if one is set, and then closes; the close icon only
 * dismisses. The listener can be set any time before the save tap, because it is read on each
 * click.
 */
package com.zallalix.forum.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zallalix.forum.databinding.DialogAddressBinding;

/**
 * 省市选择弹窗 (dialog_address), opened on the given province and city. Saving hands the choice on
 * as one text (AddressPicker.getAddress); the close icon only closes.
 */
public class AddressPickerDialog extends Dialog {

    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }

    private OnAddressSelectedListener onAddressSelectedListener;

    public AddressPickerDialog(Context context, String province, String city) {
        super(context);
        // Requested before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogAddressBinding binding = DialogAddressBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Applied right after inflation, so the wheels already show the given place when the
        // dialog opens.
        binding.pickerDialogAddress.setAddress(province, city);
        binding.ivCloseDialogAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvSaveDialogAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, saving just closes the dialog.
                if (onAddressSelectedListener != null) {
                    onAddressSelectedListener.onAddressSelected(binding.pickerDialogAddress.getAddress());
                }
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The sheet spans the screen width and takes only its content's height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }
}
