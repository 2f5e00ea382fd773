/*
 * Provides the follow-feed composite adapter. It turns no module items into child adapters of its
 * own. Instead it edits the shared child-adapter list directly: it removes a pai adapter found by
 * side id, removes adapters belonging to a user id, and adds or refreshes one recommended-users
 * adapter. Each edit writes the list back through setQfAdapters before notifying, so the composite
 * view sees the new children.
 */
package com.zallalix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.zallalix.forum.followinfoflow.InfoFlowFollowRecommendAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.PersonEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class InfoFollowDelegateAdapter extends BaseQfDelegateAdapter implements ProxyAdapterDelegate {

    public FragmentManager fragmentManager;

    public InfoFollowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity entity) {

    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int id) {
        // The base helper looks the pai adapter up by side id. It is then dropped from the list,
        // and the list is republished before a full refresh.
        InfoFlowPaiAdapter paiAdapter = findPaiAdapterBySideId(this, id);

        getAdapters().remove(paiAdapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int uid) {
        deleteWithUserId(getAdapters(), uid);
        update();
    }

    /**
     * When a recommend adapter already exists, its data is updated in place. Otherwise a new one
     * is appended at the end, so repeated calls refresh the same adapter rather than stacking new
     * ones.
     */
    public void updateRecommendUsers(ArrayList<PersonEntity> persons) {
        if (findRecommendAdapter() != null) {
            findRecommendAdapter().updateData(persons);
        } else {
            getAdapters().add(new InfoFlowFollowRecommendAdapter(getContext(), persons));
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }


    /**
     * Returns the first child adapter of the recommend type, or null when none is present. The
     * type lookup runs once to test and once more to fetch.
     */
    public InfoFlowFollowRecommendAdapter findRecommendAdapter() {
        if (findAdaptersByType(InfoFlowFollowRecommendAdapter.class).isEmpty()) {
            return null;
        }
        return findAdaptersByType(InfoFlowFollowRecommendAdapter.class).get(0);
    }
}
