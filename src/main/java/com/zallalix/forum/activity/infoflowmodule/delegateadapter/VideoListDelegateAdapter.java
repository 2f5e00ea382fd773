/*
 * Delegate adapter for a paid video list. Only type 128 module items that parse into an
 * InfoFlowVideoEntity become InfoFlowPayVideoAdapter children, each keeping the item's line value,
 * and needCommonAdapter returns false.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

public class VideoListDelegateAdapter extends BaseQfDelegateAdapter {

    public VideoListDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /**
     * The int argument is ignored, so this constructor sets up the adapter exactly like the
     * three-argument one.
     */
    public VideoListDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, int i) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        // Items of any other type, or items that fail to parse into a video entity, add nothing to
        // adapterList.
        switch (moduleItemEntity.getType()) {
            case 128: {
                InfoFlowVideoEntity infoFlowEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowVideoEntity.class);
                if (infoFlowEntity != null) {
                    QfModuleAdapter adapter = new InfoFlowPayVideoAdapter(mContext, infoFlowEntity);
                    adapter.line = moduleItemEntity.getLine();
                    adapterList.add(adapter);
                }
                break;
            }
        }
    }
}
