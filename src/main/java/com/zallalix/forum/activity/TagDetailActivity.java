/*
 * Shows a paged list of module data for a tag, using the tag id and type taken from the launching
 * intent. It fetches pages through HomeService.getTagDetail and renders them with a delegate
 * adapter on a VirtualLayoutManager. The page number starts at 1: pull-to-refresh sets it back to
 * 1, and the scroll loader increments it; both then call getData. The isLoading and hasMore flags
 * are shared between the scroll loader and the response callback, so only one page request runs at
 * a time and loading stops once a response carries no module data. A page-1 response replaces the
 * adapter contents, while later pages are appended.
 */
package com.zallalix.forum.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.TagDetailAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.HomeService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import callback.ApiCallback;

import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {
    @BindView(R.id.back_tag_detail)
    ImageView backIv;
    @BindView(R.id.title_tag_detail)
    TextView titleTv;
    @BindView(R.id.share_tag_detail)
    ImageView shareIv;
    @BindView(R.id.rv_tag_detail)
    RecyclerView rv;
    @BindView(R.id.sw_tag_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the "tag_id" and "type" intent extras; both are null when the extra is absent, and
     * they are passed unchanged to every getTagDetail call.
     */
    public String tagId;
    public String type;
    public TagDetailAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Set true in getMoreData and cleared in onAfter, so the scroll loader, which asks
     * isLoading(), does not start a second page while one is pending.
     */
    public boolean isLoading = false;
    public boolean hasMore = true;
    /**
     * One-based page sent with each request; for example, after two scroll loads it is 3, and a
     * refresh returns it to 1 so onSuc clears the list first.
     */
    public int page = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        // Reading the extras is wrapped so that a failure leaves the fields null and the first
        // request is still made.
        try {
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
        }

        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);

        // The adapter must exist before the divider, because ModuleDivider is built from
        // adapter.getAdapters().
        adapter = new TagDetailAdapter(this,rv.getRecycledViewPool(),layoutManager,0);
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The loading view covers the screen until the first response; onSuc dismisses it, and
        // both failure callbacks switch it to a failed state whose click retries the same page.
        mLoadingView.showLoading(true);
        getData();
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(true);
                getData();
            }
        });


        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before the request makes onSuc take its page-1 branch, which
                // replaces the rows instead of appending.
                page = 1;

                getData();
            }
        });

        rv.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void getMoreData() {
                // The flag is raised before the request so the loader cannot fire again; the
                // footer shows loading until onSuc sets it to more or no-more.
                isLoading = true;

                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                page++;

                getData();
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // retry the current page when the footer reports a load failure
                if(state == 1106){
                    getData();
                }
            }
        });
    }


    @Override
    public void setAppTheme() {

    }

    /**
     * Requests the current tagId, page and type; every state change happens in the asynchronous
     * callbacks below.
     */
    private void getData() {
        ApiClient.getInstance().create(HomeService.class)
                .getTagDetail(tagId,page,type)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        mLoadingView.showFailed(true,code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                        mLoadingView.showFailed(true,code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        // hasModuleData drives both the footer and hasMore, so an empty page stops
                        // scroll loading until a later response brings data again.
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                            hasMore = true;
                        } else {
                            hasMore = false;
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }
                        // On page 1, an empty response shows the empty view, and
                        // cleanDataWithNotify drops the old rows so the new data does not stack on
                        // earlier results.
                        if (page == 1) {
                            if (!data.getData().hasModuleData()) {
                                mLoadingView.showEmpty(true);
                            }
                            adapter.cleanDataWithNotify();
                        }
                        adapter.addData(data.getData());
                        // The title changes only when the response names the tag, so an empty name
                        // keeps the current title.
                        if (!TextUtils.isEmpty(data.getData().getExt().getTag_name())) {
                            titleTv.setText("" + data.getData().getExt().getTag_name());
                        }
                    }

                    @Override
                    public void onAfter() {
                        // The null check covers a response arriving after the view bindings have
                        // been cleared, since unbind sets this field to null.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Clearing the flag here lets the scroll loader request the next page.
                        isLoading = false;
                    }
                });
    }

}
