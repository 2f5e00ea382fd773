/*
 * Shows the user's drafts with state 0 in a pull-refresh list, reading them from DataStore each
 * time the fragment becomes visible. The first visible time marks those drafts read and shows a
 * loading indicator; later visits reset the list and reload only after init has set loaded.
 * loadDrafts rebuilds the entity list, the wrapper list and a new adapter on every call, and
 * refreshList gives outside callers the same reload.
 */
package com.zallalix.forum.activity.My.fragment;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.activity.My.adapter.NewDraftListAdapter;
import com.zallalix.forum.entity.draft.NewDraftDelegateEntity;
import com.zallalix.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.data.DataStore;

public class WaitForPublishDraftFragment extends BaseLazyFragment {

    public List<NewDraftEntity> drafts;
    /**
     * Set only by init; onUserVisible checks it so a reload never runs before the fragment has
     * been initialised.
     */
    public boolean loaded = false;

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    public NewDraftListAdapter draftAdapter;
    public List<NewDraftDelegateEntity> draftDelegates;
    /**
     * Holds the list view that already carries the spacing decoration, compared by reference so
     * the decoration is added once per view instance.
     */
    private PullRefreshRecycleView decoratedRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    public void initLazyView() {
    }

    @Override
    public void init() {
        loaded = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onFirstUserVisible() {
        // Marks state 0 drafts as read before they are listed, using the same state that
        // loadDrafts queries.
        DataStore.markNewDraftsRead(0);
        mLoadingView.showLoading(false);
        loadDrafts();
    }

    @Override
    public void onUserVisible() {
        if (loaded) {
            // The pull-refresh view is reset before the adapter is replaced, so each visit starts
            // it again from its initial state.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    private void loadDrafts() {
        // An empty result shows the explanatory empty message, but the adapter below is still
        // built and set with an empty list.
        drafts = DataStore.listNewDraftsByState(0);
        if(drafts.size() == 0){
            mLoadingView.showEmptyMessage(
                    "取消发送或发送失败的内容可以被存为草稿",
                    false);
        }else {
            mLoadingView.dismissLoadingView();
        }
        draftDelegates = new ArrayList<>();
        for (NewDraftEntity draft : drafts) {
            NewDraftDelegateEntity delegateEntity = new NewDraftDelegateEntity(draft);
            draftDelegates.add(delegateEntity);
        }
        // The adapter needs the host as MyDraftActivity; attaching this fragment to any other
        // activity makes this cast throw ClassCastException.
        draftAdapter = new NewDraftListAdapter(((MyDraftActivity) getActivity()), draftDelegates);
        // A 14dp bottom spacing decoration is added once per list view, so reloads do not stack
        // decorations.
        if (decoratedRecyclerView != pullRecyclerView) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14.0F), true));
            decoratedRecyclerView = pullRecyclerView;
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(draftAdapter);
        // A page size of 999 lets the whole draft list count as one page.
        pullRecyclerView.setmPageSize(999);
    }


    /**
     * Reloads from DataStore without touching the loading view's first-visit state.
     */
    public void refreshList() {
        loadDrafts();
    }
}
