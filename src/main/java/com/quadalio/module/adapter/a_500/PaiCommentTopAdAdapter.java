package com.quadalio.module.adapter.a_500;

import android.content.Context;

import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.a_502.PaiCommentAdAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

import java.util.List;

/**
 * The ad above the comments (module type 500); shown and closed like the ads among them.
 */
public class PaiCommentTopAdAdapter extends PaiCommentAdAdapter {

    public PaiCommentTopAdAdapter(Context context, QfAdEntity adEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        super(context, adEntity, delegateAdapter, adapters);
    }

    @Override
    public int getItemViewType(int position) {
        return 500;
    }
}
