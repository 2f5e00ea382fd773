/*
 * Builds topic-page rows for a virtual-layout list by turning each module into at most one
 * adapter, chosen by module type 117, 118 or 1170 as the case comments note. Other types add
 * nothing. For 117 and 118, whether the module's line value is copied onto the card depends on the
 * global AppConstants.topicModuleStyle. Once rows exist, setFollowState and removeAdapter change a
 * single row by its index in the adapter list.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.quadalio.module.adapter.a_1170.InfoFlowTopicHeardAdapter;
import com.quadalio.module.adapter.a_118.InfoFlowNewOrSearchTopicAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import app.config2.AppConstants;

import java.util.List;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Passed to every 118 card; it stays TYPE_FIRST unless the four-argument constructor sets it.
     */
    public int topicStyle = TYPE_FIRST;
    /**
     * The three style values are consecutive: 0, 1 and 2.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = TYPE_FIRST + 1;
    public static final int TYPE_THIRD = TYPE_SECOND + 1;
    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int topicStyle) {
        super(context, pool, layoutManager);
        this.topicStyle = topicStyle;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleData) {
        switch (moduleData.getType()) {
            case 117: //话题排行榜
                InfoFlowTopicEntity healthTopicEntity = getInfoFlowEntity(moduleData.getData(), InfoFlowTopicEntity.class);
                if (healthTopicEntity != null) {
                    // With topicModuleStyle 1 the ranking card keeps the module's line value; any
                    // other style adds it without one.
                    if (AppConstants.topicModuleStyle == 1) {
                        QfModuleAdapter adapter = new InfoFlowTopicRankAdapter(mContext, healthTopicEntity);
                        adapter.line = moduleData.getLine();
                        adapters.add(adapter);
                    } else {
                        adapters.add(new InfoFlowTopicRankAdapter(mContext, healthTopicEntity));
                    }
                }
                break;
            case 118: //新话题样式 或 搜索话题
                InfoFlowTopicEntity topicEntity = getInfoFlowEntity(moduleData.getData(), InfoFlowTopicEntity.class);
                if (topicEntity != null) {
                    // Here the rule is reversed: style 3 adds the card without the line value, and
                    // every other style copies it.
                    if (AppConstants.topicModuleStyle == 3) {
                        adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, topicEntity, topicStyle));
                    } else {
                        QfModuleAdapter adapter = new InfoFlowNewOrSearchTopicAdapter(mContext, topicEntity, topicStyle);
                        adapter.line = moduleData.getLine();
                        adapters.add(adapter);
                    }
                }
                break;
            case 1170: //话题页头部
                // The header takes no entity, so a 1170 module is added whatever its data holds.
                QfModuleAdapter adapter = new InfoFlowTopicHeardAdapter(mContext);
                adapter.line = moduleData.getLine();
                adapters.add(adapter);
                break;
        }
    }

    public void setFollowState(int position, int followState) {
        // The row at position must be an InfoFlowNewOrSearchTopicAdapter or the cast throws. The
        // new follow state is written into that row's entity, and only that sub-adapter is
        // redrawn.
        InfoFlowNewOrSearchTopicAdapter infoFlowNewOrSearchTopicAdapter = (InfoFlowNewOrSearchTopicAdapter) getAdapters().get(position);
        infoFlowNewOrSearchTopicAdapter.getTopicEntity().setIs_follow(followState);
        infoFlowNewOrSearchTopicAdapter.notifyDataSetChanged();
    }

    public void removeAdapter(int position) {
        // Passes the same position to the base class's removeQfAdapter.
        removeQfAdapter(position);
    }
}
