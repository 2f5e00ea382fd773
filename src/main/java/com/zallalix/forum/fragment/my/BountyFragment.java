/*
 * Shows a paged list of asset balance records of one type in a pull-to-refresh list. init reads
 * the type, finds the PullRefreshRecycleView, attaches a BountyAdapter over data and sets a page
 * size of 10. A pull refresh and a load-more both call loadBounty, as lazyLoad does for the first
 * load. loadBounty asks AccountApi for the list's current page and hands the result to the list.
 * On page 1 a failure or an empty result covers the screen, while later pages only report a
 * load-more failure.
 */
package com.zallalix.forum.fragment.my;

import android.os.Bundle;
import android.view.View;

import api.AccountApi;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.my.MyAssetBalanceEntity;
import com.zallalix.forum.fragment.adapter.BountyAdapter;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BountyFragment extends BaseLazyFragment {

    public PullRefreshRecycleView list;
    public BountyAdapter adapter;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> data = new ArrayList<>();
    /**
     * type is 0 until init reads it from the "type" argument written by newInstance.
     */
    public int type = 0;

    private void loadBounty() {
        ApiClient.getInstance().create(AccountApi.class).getAssetBalanceList(type, list.getmPage()).enqueue(new ApiCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> call, Throwable ex, int errorCode) {
                mLoadingView.dismissLoadingView();
                // On page 1 a failure replaces the screen with a retry view; on page 3, for
                // example, only the list's load-more footer reports it and the rows already loaded
                // stay.
                if (list.getmPage() == 1) {
                    mLoadingView.showFailed(false, errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadBounty();
                        }
                    });
                } else {
                    list.onLoadMoreFailed();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity, int ret) {
                // Any other ret only hides the loading view; the list and page state are left
                // unchanged.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity) {
                if (mLoadingView != null) mLoadingView.dismissLoadingView();
                // The page goes to the list as is. A first page with zero items additionally shows
                // the empty state over it.
                list.setData(entity.getData());
                if (list.getmPage() == 1 && entity.getData().size() == 0) {
                    mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), "还没有任何记录哦～", false);
                }
            }
        });
    }

    public static BountyFragment newInstance(int type) {
        BountyFragment fragment = new BountyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jiang_li_jing;
    }

    @Override
    public void init() {
        // loadBounty reads type and list, so both are set up here; getArguments() is expected to
        // be non-null because newInstance always sets it.
        type = getArguments().getInt("type");
        mLoadingView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        list = (PullRefreshRecycleView) getContentView().findViewById(R.id.pull_recyclerView);
        list.getRecycleView().setBackgroundResource(R.color.transparent);
        // The listener ignores whether a refresh or a load-more fired and ignores the page it
        // receives; loadBounty reads the page from list.getmPage() instead.
        list.setPullRefreshEnabled(true).setAdapterAndListener(adapter = new BountyAdapter(data),

                new PullRefreshRecycleView.RefrishAndLoadMoreListener() {
                    @Override
                    public void refrishOrLoadMore(int fr0Oload1, int currentPage) {
                        loadBounty();
                    }
                }).setmPageSize(10);

    }

    @Override
    public void lazyLoad() {
        loadBounty();
    }
}
