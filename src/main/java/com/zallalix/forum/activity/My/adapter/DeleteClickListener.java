/*
 * Row-level delete click handler that opens a confirmation dialog owned by the adapter. It wires
 * that dialog's buttons to the confirm and cancel listeners and passes itself, so they can reach
 * the row's address and position.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class DeleteClickListener implements View.OnClickListener {
    public final MyShippingAddressEntity.MyShippingAddressData data;
    public final int position;
    public final ManageShippingAddressAdapter outerAdapter;

    public DeleteClickListener(ManageShippingAddressAdapter adapter, MyShippingAddressEntity.MyShippingAddressData addressData, int index) {
        outerAdapter = adapter;
        data = addressData;
        position = index;
    }

    @Override
    public void onClick(View v) {
        // The adapter creates the dialog once and reuses it; each click re-binds its buttons so
        // they act on this row.
        if (outerAdapter.deleteDialog == null) {
            outerAdapter.deleteDialog = new Custom2btnDialog(outerAdapter.activity);
        }
        outerAdapter.deleteDialog.showInfo(outerAdapter.activity.getString(R.string.address_delete_notes), "确定", "取消");
        outerAdapter.deleteDialog.getConfirmButton().setOnClickListener(new ConfirmDeleteClickListener(this));
        outerAdapter.deleteDialog.getCancelButton().setOnClickListener(new CancelDeleteClickListener(this));
    }
}
