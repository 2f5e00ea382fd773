/*
 * Shows a paged list of new topics in a pull-to-refresh recycler. Each page is fetched from
 * PaiService.getNewTopic, and the result goes to the recycler's loadSuccess or loadFailed. The
 * recycler calls refrishOrLoadMore with the page it wants, which reuses the same loader. The
 * activity stays registered on the application bus from initLayout until onDestroy, so
 * follow-state events can update the adapter.
 */
package com.zallalix.forum.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewTopicFollowEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.ConfigProvider;

import callback.ApiCallback;

import retrofit2.Call;

public class PaiNewTopicActivity extends BaseActivity implements QfPullRefreshRecycleView.RefreshListener {

    /**
     * Filled by ButterKnife.bind in initLayout, so these fields must not be used before that call.
     */
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.pai_newtopic_imb_back)
    RelativeLayout pai_newtopic_imb_back;

    @BindView(R.id.pai_newtopic_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    PaiTopicDelegateAdapter adapter;

    public static final int TRYAGAIN = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        initLayout();

    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The order matters: binding must come before setupViews, which uses the bound views, and the
     * adapter must exist before bus registration lets onEvent reach it. The first page number
     * comes from the recycler.
     */
    public final void initLayout() {
        setContentView(R.layout.fragment_pai_newtopic);
        ButterKnife.bind(this);
        setSlideBack();
        setupViews();
        // The full-screen loading view stays up until the first successful response; setupViews
        // also hands it to the recycler.
        mLoadingView.showLoading(true);
        MyApplication.getBus().register(this);
        loadTopics(recyclerView.getmPage());
    }

    private void loadTopics(int page) {
        ApiClient.getInstance().create(PaiService.class).getNewTopic(page)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.loadSuccess(baseEntity);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                        // The error code is passed on, and the recycler decides how to show the
                        // failure.
                        recyclerView.loadFailed(errCode);
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                        recyclerView.loadFailed(ret);
                    }
                });
    }

    private void setupViews() {
        // The title comes from the remote config's topic name; concatenating it with "" gives
        // setText a String.
        tvTitle.setText("" + ConfigProvider.getInstance(this)
                        .getConfig().getOther_setting().getCopywriting().getTopic_name());
        toolbar.setContentInsetsAbsolute(0, 0);
        pai_newtopic_imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A zero change duration turns off the change cross-fade, so follow-state updates redraw
        // in place; the null check covers a recycler whose animator was removed.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the recycler's view pool and layout manager.
        adapter = new PaiTopicDelegateAdapter(mContext, recyclerView.getRecycleView().getRecycledViewPool(),
                recyclerView.getmLayoutManager(), 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.setLoadingView(mLoadingView);
        setUniversalTitle(tvTitle);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void refrishOrLoadMore(int page) {
        loadTopics(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Updates the follow flag of the item at the event's position; null events are ignored.
     */
    public void onEvent(PaiNewTopicFollowEvent event) {
        if (event != null) {
            adapter.setFollowState(event.getPosition(), event.getFollow());
        }
    }
}
