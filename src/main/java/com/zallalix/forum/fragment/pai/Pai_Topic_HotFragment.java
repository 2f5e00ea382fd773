/*
 * Shows the hot list for one topic in a pull-refresh list. newInstance stores the topic id in the
 * arguments. init registers on the app bus, builds the list, and then reads the host activity and
 * the id. The first page loads once, the first time the tab becomes visible; later pages come
 * through the list's refresh listener, and each response goes to both the list view and the
 * adapter. Like events and refreshItem update single rows, while large scrolls tell the listener
 * to hide or show a floating button.
 */
package com.zallalix.forum.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.zallalix.forum.entity.pai.PaiFloatEntity;
import com.zallalix.forum.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import retrofit2.Call;

public class Pai_Topic_HotFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;

    public Pai_Hot_DelegateAdapter adapter;
    public PaiTagActivity activity;
    public String topicId;
    public HotTopicScrollCallback listener;
    /**
     * Minimum absolute vertical scroll delta, in pixels, before the FAB callbacks can fire. It is
     * read from a dimension resource in initRecyclerView, so it stays 0 until then.
     */
    public int scrollThreshold = 0;
    /**
     * Cleared by setUserVisibleHint the first time it starts a load, so later visibility changes
     * do not reload.
     */
    public boolean needsInitialLoad = true;

    public Pai_Topic_HotFragment() {

    }

    public interface HotTopicScrollCallback {
        void showFab();
        void hideFab();
    }

    public static Pai_Topic_HotFragment newInstance(String topicId) {
        Pai_Topic_HotFragment fragment = new Pai_Topic_HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the page the list view currently holds for topicId. The new-list fragment calls the
     * same endpoint with 1 as the last argument; this one passes 2. onAfter clears the host
     * screen's refreshing state, and both kinds of failure are shown on the list view with their
     * error code.
     */
    private void loadData() {
        PaiService paiService = ApiClient.getInstance().create(PaiService.class);
        paiService.getPaiTagNewList(qfPullRefreshRecycleView.getmPage(), topicId, 2)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        if (getActivity() != null && (PaiTagActivity) getActivity() != null) {
                            ((PaiTagActivity) getActivity()).setRefeshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable tr, int errorCode) {
                        qfPullRefreshRecycleView.showLoadFailed(errorCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int errorCode) {
                        qfPullRefreshRecycleView.showLoadFailed(errorCode);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        loadingView.dismissLoadingView();
                        qfPullRefreshRecycleView.onLoadSuccess(response);
                        // The adapter gets the feed along with the current page number, after the
                        // list view has been given the response.
                        adapter.refreshData(response.getData().getFeed(), qfPullRefreshRecycleView.getmPage());
                    }
                });
    }

    private void initData() {
        // activity is set only here, and setUserVisibleHint does not load while it is null, so no
        // request is sent before topicId has been read.
        activity = (PaiTagActivity) getActivity();
        topicId = getArguments().getString("topic_id");
    }

    private void initRecyclerView() {
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        adapter = new Pai_Hot_DelegateAdapter(getActivity(), qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager());
        qfPullRefreshRecycleView.setAdapter(adapter);
        qfPullRefreshRecycleView.setOnRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                loadData();
            }
        });

        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getActivity().getResources().getColor(R.color.color_f7f7f7));
        // Pull-to-refresh is off on the list itself, so starting over from the first page goes
        // through refresh().
        qfPullRefreshRecycleView.setLoadingView(loadingView).setEmptyText(getActivity().getString(R.string.pai_topic_empty)).setPullRefreshEnabled(false);

        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        qfPullRefreshRecycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Both tests must pass: dy must exceed scrollThreshold and also exceed 5 pixels in
                // either direction. With a threshold of 3, dy = 4 passes the first test but
                // neither branch below, so the button is left as it is.
                if (Math.abs(dy) > scrollThreshold) {
                    PaiFloatEntity paiFloatEntity = new PaiFloatEntity();
                    if (dy > 0) {
                        paiFloatEntity.setIsScrollUp(false);
                    } else {
                        paiFloatEntity.setIsScrollUp(true);
                    }
                    if (dy > 5) {
                        if (listener != null) {
                            listener.hideFab();
                        }
                    } else if (dy < -5) {
                        if (listener != null) {
                            listener.showFab();
                        }
                    }
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Resets the list's page before loading, so loadData requests the first page again. It does
     * nothing before the view is bound.
     */
    public void refresh() {
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.resetPage();
            loadData();
            LogUtils.d("reFrishData/.......");
        }
    }

    public void refreshItem(int position, int status) {
        // Forwards the position and status to the adapter, which updates that row's like state.
        adapter.setLikedState(position, status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_hot;
    }

    @Override
    public void init() {
        // Registration happens before initRecyclerView creates the adapter, which is why onEvent
        // checks the adapter for null.
        MyApplication.getBus().register(this);
        initRecyclerView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler for like changes; the adapter finds the post by its side id and sets its like
     * flag.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.toggleLike(event.getSideId(), event.isLike());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds all rows each time the fragment resumes.
            adapter.notifyDataSetChanged();
        }
    }

    public void onPullRefresh() {
        qfPullRefreshRecycleView.scrollToTop(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // load the first page only once, the first time the tab becomes visible
        if (isVisibleToUser && needsInitialLoad && activity != null) {
            needsInitialLoad = false;
            loadingView.showLoading(false);
            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setListener(HotTopicScrollCallback listener) {
        this.listener = listener;
    }

}
