/*
 * Collects hot posts from paged module data into one list and shows them all through a single
 * InfoFlowPaiHotAdapter3, with the base class's footer showing whether more pages exist.
 * refreshData starts over on page 1 and appends on later pages, then rebuilds the adapter list
 * around the shared hotList. toggleLike and setLikedState edit entries of that list in place and
 * redraw.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.quadalio.module.adapter.a_213.InfoFlowPaiHotAdapter3;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Handed to each new InfoFlowPaiHotAdapter3 by reference, so edits made here show up there on
     * the next redraw.
     */
    public List<InfoFlowPaiEntity> hotList;


    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        this.hotList = new ArrayList();
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleData) {

    }


    /**
     * A linear scan that returns the first index whose post id matches, or -1 when none does.
     */
    private int indexOfId(int id) {
        for (int i = 0; i < this.hotList.size(); i++) {
            if (id == this.hotList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    public void refreshData(List<ModuleItemEntity> list, int page) {
        // Page 1 clears both the adapters and hotList; any other page appends to what is already
        // there.
        if (page == 1) {
            getAdapters().clear();
            this.hotList.clear();
        }
        if (list != null) {
            // A non-empty page sets FOOTER_MORE and an empty one FOOTER_NO_MORE; a null list
            // leaves the footer state unchanged.
            if (list.size() > 0) {
                setFooterState(FOOTER_MORE);
            } else {
                setFooterState(FOOTER_NO_MORE);
            }
            for (ModuleItemEntity moduleItemEntity : list) {
                InfoFlowPaiEntity healthTopicEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowPaiEntity.class);
                hotList.add(healthTopicEntity);
            }
        }
        // On every page the adapters are replaced with one hot adapter over the whole hotList, so
        // after two pages of 10 posts a single adapter shows all 20.
        getAdapters().clear();
        getAdapters().add(new InfoFlowPaiHotAdapter3(mContext, hotList));
        setFootViewBackGround(R.color.color_f2f2f2);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * 切换点赞状态
     */
    public void toggleLike(int id, boolean isLike) {
        int i = indexOfId(id);
        // An id not found in hotList leaves everything unchanged and triggers no redraw.
        if (i >= 0) {
            int parseInt = Integer.parseInt("" + this.hotList.get(i).getLike_num());
            // isLike true adds a like (+1) and false removes one (-1); there is no floor at zero.
            if (isLike) {
                this.hotList.get(i).setIs_liked(1);
                parseInt++;
            } else {
                this.hotList.get(i).setIs_liked(0);
                parseInt--;
            }
            this.hotList.get(i).setLike_num(parseInt);
            notifyDataSetChanged();
        }
    }

    /**
     * 改变点赞状态 1：点赞 0：未点赞
     */
    public void setLikedState(int position, int is_liked) {
        // position indexes hotList directly, not the adapter rows, and the like count is left as
        // it is.
        hotList.get(position).setIs_liked(is_liked);
        notifyDataSetChanged();
    }
}
