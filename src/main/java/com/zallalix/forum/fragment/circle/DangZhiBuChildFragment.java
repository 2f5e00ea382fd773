/*
 * Loads one tab of a tribe's paged feed into a list whose pull refresh is switched off, taking the
 * tribe and tab ids from its arguments. Load more and reload both call loadFeed, which sends the
 * tribe id, the tab id, the list's current page and the last cursor. A successful reply stores the
 * next cursor for the following request, and refreshFeed resets both page and cursor to start
 * over.
 */
package com.zallalix.forum.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

import api.TribeApi;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    /**
     * Both ids are overwritten from arguments in init; the -1 values apply only before that.
     */
    public int tabId = -1;
    public int tribeId = -1;
    /**
     * Cursor for the next request, "0" for the first page. It is replaced after each successful
     * reply whose data is not null.
     */
    public String cursors = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    /**
     * init reads back the tabid and tribe_id argument keys, so create the fragment through this
     * method.
     */
    public static DangZhiBuChildFragment newInstance(int tabId,int tribeId) {
        DangZhiBuChildFragment newFragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabid", tabId);
        bundle.putInt("tribe_id", tribeId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void init() {
        // Bundle.get returns an Object, and casting a missing value to int throws
        // NullPointerException on unboxing.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration stops changed items from animating when they rebind.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // With pull refresh off, only load more and onReload fetch data, and the adapter adds no
        // extra single data items.
        recyclerView.setLoadingView(loadingView).setEmptyText(context.getString(R.string.loading_empty)).setPullRefreshEnabled(false).setOnLoadMoreListener(page -> loadFeed()).setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> dataList, ModuleItemEntity entity) {

            }
        });
    }

    @Override
    public void onReload() {
        loadingView.showLoading(false);
        loadFeed();
    }

    public void refreshFeed() {
        // Page and cursor are reset together, so the next request starts from the first page.
        recyclerView.resetPage();
        cursors = "0";
        loadFeed();
    }

    private void loadFeedAt(final int position) {
        loadFeed();
    }

    private void loadFeed() {
        ApiClient.getInstance().create(TribeApi.class).getTribeIndex(tribeId, tabId+"",""+recyclerView.getmPage(),cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> infoFlowDataEntityBaseEntity) {
                loadingView.dismissLoading();
                recyclerView.onLoadSucceeded(infoFlowDataEntityBaseEntity);
                // A null data part leaves the previous cursor in place.
                if (infoFlowDataEntityBaseEntity.getData()!=null)
                    cursors = infoFlowDataEntityBaseEntity.getData().getCursors();
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> infoFlowDataEntityBaseEntity, int errCode) {
                // Server error codes and HTTP failures both go to onLoadFailed, and the cursor
                // stays unchanged.
                recyclerView.onLoadFailed(errCode);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                recyclerView.onLoadFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });

    }
}
