/*
 * Shows the newest posts for one topic in a pull-refresh list. newInstance stores the topic id.
 * init reads a video preference, registers on the app bus, builds the list, and reads the id. It
 * then either runs dataCallback, which supplies a page through setData, or requests the first page
 * itself. Later pages and refresh() go through loadData, and bus events for replies and likes
 * update the matching posts. Large scrolls tell the listener to show or hide a floating button.
 */
package com.zallalix.forum.fragment.pai;

import net.melsatia.ActionCallback;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.zallalix.forum.entity.pai.PaiFloatEntity;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import callback.ApiCallback;

import preference.PreferenceHelper;

import retrofit2.Call;

public class Pai_Topic_NewFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;
    public PaiDelegateAdapter adapter;
    /**
     * Overwritten in init from the wifi_video preference, which defaults to false there, so the
     * initial true lasts only until init.
     */
    public boolean wifiVideoEnabled = true;
    public NewTopicScrollCallback listener;
    public int scrollThreshold = 0; // 滚动阈值
    public String topicId = "";
    /** Hands in the first page the tag screen already fetched, once the list exists. */
    public ActionCallback dataCallback;

    public Pai_Topic_NewFragment() {

    }

    public interface NewTopicScrollCallback {
        void showFab();
        void hideFab();
    }

    public static Pai_Topic_NewFragment newInstance(String topicId) {
        Pai_Topic_NewFragment fragment = new Pai_Topic_NewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initArguments() {
        topicId = getArguments().getString("topic_id");
    }

    private void initRecyclerView() {
        adapter = new PaiDelegateAdapter(context, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(),
                qfPullRefreshRecycleView.getmLayoutManager(), getFragmentManager());

        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // The refresh listener drops the page it receives; loadData reads the page from the list
        // view itself.
        qfPullRefreshRecycleView.setAdapter(adapter).setPullRefreshEnabled(false).setOnRefreshListener(newPage -> loadData()).setLoadingView(loadingView)
                .setEmptyText(getActivity().getResources().getString(R.string.pai_topic_empty))
                .getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // dy must exceed scrollThreshold and also exceed 5 pixels. While the
                        // threshold is still 0, a scroll with dy = 3 passes the first test but
                        // triggers neither callback.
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

        // Assigned after the scroll listener is attached; the listener reads the field on every
        // scroll, so it sees this value.
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
    }

    /**
     * Requests the list view's current page for topicId, with 1 as the last argument where the
     * hot-list fragment passes 2. On success, only the list view receives the response. Both kinds
     * of failure are shown there with their error code, and onAfter clears the host screen's
     * refreshing state.
     */
    public void loadData() {
        PaiService service = ApiClient.getInstance().create(PaiService.class);
        service.getPaiTagNewList(qfPullRefreshRecycleView.getmPage(),
                        topicId, 1)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        if (getActivity() != null) {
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
                        qfPullRefreshRecycleView.onLoadSuccess(response);
                    }
                });
    }

    /**
     * Takes a page fetched elsewhere along the same path as a successful loadData result. The list
     * view must already be bound, which init ensures before it runs dataCallback.
     */
    public void setData(BaseEntity<ModuleDataEntity.DataEntity> response) {
        qfPullRefreshRecycleView.onLoadSuccess(response);
    }

    public void refresh() {
        if (qfPullRefreshRecycleView != null) {
            // Resets the page first, so the request asks for the first page again; nothing happens
            // before the view is bound.
            qfPullRefreshRecycleView.resetPage();
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_tag_new;
    }

    @Override
    public void init() {
        wifiVideoEnabled = PreferenceHelper.getInstance().getBoolean("wifi_video", false);
        MyApplication.getBus().register(this);
        // The list and adapter are built before the first page can arrive. initArguments must run
        // before loadData, because the request sends topicId.
        initRecyclerView();
        initArguments();
        // Exactly one source supplies the first page: the callback set through setDataCallback, or
        // loadData when no callback was set.
        if (dataCallback != null) {
            dataCallback.onAction();
        } else {
            loadData();
        }
    }

    public void setDataCallback(ActionCallback dataCallback) {
        this.dataCallback = dataCallback;
    }


    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, pairing with the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(PaiNewReplyEvent event) {
        // Adds the reply from the event to the post with the event's side id.
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEvent(PaiNewLikeEvent event) {
        // Applies the like change to the post with the event's side id.
        adapter.updateLikeState(event.getSideId(), event.isLike());
    }

    private void reloadOnEvent(int page) {
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onPullRefresh() {
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.scrollToTop(true);
        }
    }

    public void setListener(NewTopicScrollCallback listener) {
        this.listener = listener;
    }
}
