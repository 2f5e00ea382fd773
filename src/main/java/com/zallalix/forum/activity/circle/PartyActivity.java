/*
 * Screen showing a paged list of activities, filtered by category, tribe and a "me" flag. The
 * filters arrive as query parameters of the launching intent's data URI. init sets up the
 * pull-to-refresh list, then fills the filters and the title from the URI or from defaults, and
 * calls getData. getData fetches the page the list reports and feeds the result back into the
 * list. Refresh and load-more go through loadMore to the same getData.
 */
package com.zallalix.forum.activity.circle;

import android.net.Uri;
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
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import java.util.List;

import api.TribeApi;

public class PartyActivity extends BaseActivity {
    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    /**
     * Filter values and title read from the intent URI; once init finishes, the three filters are
     * never null, so they can be passed straight to the request.
     */
    public String cateId, tribeId, meFlag, title;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);
        setSlideBack();

        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Refresh and load-more both route through loadMore, and the delegate adapter reuses the
        // inner RecyclerView's pool and layout manager.
        recyclerView.setLoadingView(mLoadingView)
                .setEmptyHint("暂无内容",true)
                .setRefreshListener(this::loadMore)
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItem) {

            }
        });
        recyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // A launch without a data URI falls back to empty filter strings and the default title.
        Uri uri = getIntent().getData();
        if (uri != null) {
            cateId = uri.getQueryParameter("cate_id");
            tribeId = uri.getQueryParameter("tribe_id");
            meFlag = uri.getQueryParameter("me");
            title = uri.getQueryParameter("title");
            // Absent query parameters come back as null and are replaced with empty strings, so
            // the request always gets a value for each filter.
            if (cateId == null) {
                cateId = "";
            }
            if (tribeId == null) {
                tribeId = "";
            }
            if (meFlag == null) {
                meFlag = "";
            }
            // An empty or missing title falls back to the same default heading used when there is
            // no URI.
            if (StringUtils.isEmpty(title)) {
                topView.setCenterTitle("精彩活动");
            } else {
                topView.setCenterTitle(title);
            }
        } else {
            //默认值
            cateId = "";
            tribeId = "";
            meFlag = "";
            topView.setCenterTitle("精彩活动");
        }
        // The loading view is shown before the first request; onSuc dismisses it.
        mLoadingView.showLoading(true);
        getData();
    }

    private void getData() {
        TribeApi service = ApiClient.getInstance().create(TribeApi.class);
        // The page number is sent as a string. Because getData always reads it from the list, the
        // same method serves the first load, refresh and load-more.
        retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> home = service.getHomeActivities(tribeId, cateId, meFlag, recyclerView.getmPage() + "");
        home.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<ModuleDataEntity.DataEntity> data) {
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
                // A reply not treated as success is reported to the list the same way as a failed
                // call.
                recyclerView.onLoadFailed(errorType);
            }
        });
    }

    /**
     * The page argument is not needed, because getData reads the current page from the list.
     */
    private void loadMore(int page) {
        getData();
    }
}
