/*
 * Screen listing the users of one activity, loaded page by page from the server. naveToActivity
 * puts the activity id into the intent, and init reads it back after wiring the pull-to-refresh
 * list. getData requests the page the list currently reports and passes the result back to the
 * list. Refresh and load-more both go through getData, so the list's own page counter decides
 * which page is fetched.
 */
package com.zallalix.forum.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import callback.ApiCallback;

import java.util.List;

import api.TribeApi;

public class CircleMemberActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    public int activityId;
    /**
     * Static launcher; the "activityId" extra must match the key read in init.
     */
    public static void naveToActivity(Context context, int activityId) {
        final Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle_member);
        ButterKnife.bind(this);
        setSlideBack();

        // A zero change duration makes updated items redraw without the change animation.
        if(recyclerView.getRecycleView().getItemAnimator()!=null){
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        // The page argument is ignored; getData reads the page from recyclerView instead.
        recyclerView.setLoadingView(mLoadingView).setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                getData();
            }
        }).setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItem) {

            }
        });
        mLoadingView.showLoading(true);
        // A missing extra yields -1, which is still sent to the server as the string "-1".
        activityId = getIntent().getIntExtra("activityId",-1);
        getData();
    }

    private void getData() {
        TribeApi service = ApiClient.getInstance().create(TribeApi.class);
        // The id is sent as a string together with the list's current page number.
        retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> home = service.getActivityUserList(activityId+"", recyclerView.getmPage());
        home.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<ModuleDataEntity.DataEntity> data) {
                // Success hides the full-screen loading view and lets the list take the data for
                // its current page.
                mLoadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(data);
            }


            @Override
            public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                recyclerView.onLoadFailed(errorType);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errorType) {
                // A reply the callback does not treat as success is reported to the list the same
                // way as a failed call.
                recyclerView.onLoadFailed(errorType);
            }
        });
    }


}
