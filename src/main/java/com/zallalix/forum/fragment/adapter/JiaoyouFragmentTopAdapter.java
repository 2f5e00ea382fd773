/*
 * Extends the delegate adapter with one extra module. A feed item of type 2108 becomes a
 * JiaoyouFragmentNoticeAdapter, but only while the "show_meet_notice" preference is true, and that
 * preference defaults to true when it was never stored. removeNoticeAdapter takes that module off
 * the list again.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.entity.home.DatingAnnouncementEntity;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import preference.PreferenceHelper;

import java.util.List;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, int hasMargin) {
        super(context, recycledViewPool, layoutManager);
    }

    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity item) {
        // The preference is read again for each item. Clearing it therefore stops new notice
        // modules from being added, but removeNoticeAdapter is needed to drop one that is already
        // shown.
        boolean showMeetNotice = PreferenceHelper.getInstance().getBoolean("show_meet_notice", true);
        if (showMeetNotice) {
            switch (item.getType()) {
                // dating announcement module
                case 2108:
                    // A 2108 item whose data cannot be converted yields null and adds no module.
                    DatingAnnouncementEntity noticEntity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingAnnouncementEntity.class);
                    if (noticEntity != null) {
                        moduleAdapters.add(new JiaoyouFragmentNoticeAdapter(mContext, noticEntity));
                    }

                    break;
            }
        }
    }

    /**
     * Removes only the first notice adapter found. Nothing happens when there is none.
     */
    public void removeNoticeAdapter() {
        List<JiaoyouFragmentNoticeAdapter> adapters = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        if (adapters != null && adapters.size() > 0) {
            removeQfAdapter(adapters.get(0));
        }
    }
}
