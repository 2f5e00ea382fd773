/*
 * Shows the drafts whose publishing failed, merging entries from the server with drafts kept on
 * the device. init sets up the pull-refresh list and its adapter, then calls loadFailDrafts. That
 * method fetches the first page from ForumService.failList, rebuilds the shared draftList and
 * hands it to the list. Reloads happen again on each later visible pass after the first, and on a
 * retry tap. Registration on the application bus in init is paired with unregistering in
 * onDestroy.
 */
package com.zallalix.forum.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.activity.My.adapter.NewDraftListAdapter;
import com.zallalix.forum.entity.draft.NewDraftDelegateEntity;
import com.zallalix.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.PublishFailDraftEntity;
import com.cyrofen.base.entity.my.PublishFailDraftResponse;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.DensityUtils;

import app.data.DataStore;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PublishFailDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    public NewDraftListAdapter draftAdapter;
    /**
     * The adapter and the list view both hold this same instance, so loads clear and refill it in
     * place rather than replacing it.
     */
    public List<NewDraftDelegateEntity> draftList = new ArrayList<>();

    /**
     * Becomes true on the first visible pass, so onUserVisible only reloads on later passes; init
     * has already done the first load.
     */
    public boolean isFragmentVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    public void beforeInit() {}

    @Override
    public void init() {
        // Lets onEvent receive FileEntity events; onDestroy must unregister to match.
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14.0F), true));
        // The host activity must be a MyDraftActivity, or this cast throws ClassCastException.
        draftAdapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), draftList);
        // Paging is off because loadFailDrafts only ever requests page 1.
        pullRecyclerView.setLoadMoreEnabled(false);
        pullRecyclerView.setAdapter(draftAdapter);
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFailDrafts();
            }
        });
        loadingView.showLoading(false);

        loadFailDrafts();
    }

    @Override
    public void onFirstUserVisible() {
        isFragmentVisible = true;
    }

    @Override
    public void onUserVisible() {
        // Scrolls to the top before refetching, so the refreshed list is shown from its start.
        if (isFragmentVisible) {
            pullRecyclerView.scrollToTop();
            loadFailDrafts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only redraws the current items; it does not fetch again.
     */
    public void onEvent(FileEntity event) {
        pullRecyclerView.notifyDataSetChanged();
    }


    private void loadFailDrafts() {
        ApiClient.getInstance().create(ForumService.class).failList(1)
                .enqueue(new ApiCallback<BaseEntity<PublishFailDraftResponse>>() {
                    @Override
                    public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable t, int errorType) {
                        loadingView.showFailed(false, errorType);
                    }

                    @Override
                    public void onSuc(BaseEntity<PublishFailDraftResponse> entity) {
                        // The list is cleared only on success, so a failed reload keeps the old
                        // entries in memory; without the clear, every reload would append
                        // duplicates.
                        draftList.clear();

                        //服务器
                        if (entity.getData().list != null && entity.getData().list.size() > 0) {
                            for (PublishFailDraftEntity publishFailDraft : entity.getData().list) {
                                draftList.add(new NewDraftDelegateEntity(publishFailDraft));
                            }
                        }
                        //本地
                        for (NewDraftEntity newDraft : DataStore.listNewDraftsByState(3)) {
                            draftList.add(new NewDraftDelegateEntity(newDraft));
                        }
                        loadingView.dismissLoadingView();

                        // The empty message shows only when both sources gave nothing.
                        if (draftList.size() == 0) {
                            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                        }

                        // The list is passed even when empty, so the view drops any rows from an
                        // earlier load.
                        pullRecyclerView.setData(draftList);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PublishFailDraftResponse> entity, int errorType) {
                        loadingView.showFailed(false, errorType);
                    }

                    @Override
                    public void onAfter() {}

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


}
