/*
 * Shows a paged list of likes for one item, fetched from one of two services that an intent extra
 * chooses, in a pull-to-refresh recycler view. init binds the views, reads the list type and item
 * id, sets up the adapter and requests the first page; the recycler view then calls
 * refrishOrLoadMore for each refresh or later page. Every request reports back through a callback
 * from createListCallback, which hands the result to the recycler view and, on success, hides the
 * loading view and clears the first-load flag. The activity registers on the application bus in
 * init and unregisters in onDestroy.
 */
package com.zallalix.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import java.util.List;

import callback.ApiCallback;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;

import app.entity.LevelRecord;

public class PaiLikeListActivity extends BaseActivity implements QfPullRefreshRecycleView.RefreshListener {
    public static final int FootView_GET_DATA_AGAIN = 0x4b4;
    public static final String LIST_TYPE = "list_type";
    public static final int TYPE_PAI = 1;
    public static final int TYPE_FORUM = 2;
    /**
     * Holds TYPE_PAI or TYPE_FORUM; set once in init and used by loadLikeList to pick the service.
     */
    public int listType;
    /**
     * Id of the item whose likes are listed, read from the "side_id" extra; null if the extra is
     * absent.
     */
    public String sideId;


    /**
     * Stays true until the first successful response and gates the full-screen loading view in
     * showFirstLoading.
     */
    public boolean isFirstLoad = true;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView_participate_list)
    QfPullRefreshRecycleView recyclerView;

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingView(mLoadingView);
        // A zero change duration makes updated rows redraw without the change animation; the null
        // check covers a view that has no animator.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the recycler's view pool and layout manager; the empty
        // addExtraSingleData adds no extra adapters per item.
        BaseQfDelegateAdapter baseQfDelegateAdapter = new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {

            }
        };
        recyclerView.setAdapter(baseQfDelegateAdapter);
        initListener();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        setSlideBack();
        MyApplication.getBus().register(this);
        // Any value other than TYPE_FORUM, including a missing extra (default TYPE_PAI), gives the
        // Pai list.
        if (getIntent().getIntExtra(LIST_TYPE, TYPE_PAI) == TYPE_FORUM){
            listType = TYPE_FORUM;
        }else {
            listType = TYPE_PAI;
        }
        sideId = getIntent().getStringExtra("side_id");
        initView();
        // The first page number comes from the recycler view, so the first load, refresh and
        // load-more all follow its paging.
        loadLikeList(recyclerView.getmPage());
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void refrishOrLoadMore(int page) {
        loadLikeList(page);
    }

    private void loadLikeList(int page) {
        if (listType == TYPE_PAI) {
            // The Pai request passes sideId as a string and does not show the loading view.
            ApiClient.getInstance().create(PaiService.class).requestPaiLikeParticipateList(page, sideId).enqueue(createListCallback());
        } else {
            showFirstLoading();
            // sideId must parse as an int here; a null or non-numeric id throws
            // NumberFormatException before any request is sent.
            ApiClient.getInstance().create(ForumService.class).getLikeList(Integer.parseInt(sideId), page).enqueue(createListCallback());

        }
    }

    public final void showFirstLoading() {
        if (isFirstLoad) {
            mLoadingView.showLoading(false);
        }
    }

    @NotNull
    public final ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> createListCallback() {
        return new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int requestId) {
                recyclerView.onLoadFailed(requestId);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int requestId) {
                recyclerView.onLoadFailed(requestId);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Clearing the flag stops showFirstLoading from covering the list when later pages
                // load.
                isFirstLoad = false;
                recyclerView.onLoadSuccess(data);
            }

            @Override
            public void onAfter() {
            }
        };
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Receives LevelRecord events posted on the application bus while the activity is registered.
     */
    public void onEvent(LevelRecord event) {
        if (event.isFromZanActive()) {
            event.getPosition();
            event.getFollowState();
        }
    }
}
