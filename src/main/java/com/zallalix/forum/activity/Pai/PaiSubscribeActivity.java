/*
 * Shows subscribed channels as tabs over a ViewPager. init binds views, decides how back should
 * behave, sets the title and calls loadTabs, which requests the tab list from PaiService. On
 * success the returned tabs feed a PaiSubscribePageAdapter, and the TabLayout is linked to the
 * pager. An empty tab list shows the empty state. A failure or a response routed to onOtherRet
 * shows an error whose click restarts loading and calls loadTabs again. Every LoadingView accessor
 * returns the one mLoadingView.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import network.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.adapter.PaiSubscribePageAdapter;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.LoadingView;

import callback.ApiCallback;
import retrofit2.Call;

/**
 * 说明：   订阅频道act
 */

public class PaiSubscribeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.subscribe_tabLayout)
    TabLayout subscribe_tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public int selectedTab = 0;
    public PaiSubscribePageAdapter pageAdapter;
    /**
     * True only when the activity was opened with ACTION_VIEW and is the root of its task.
     */
    public boolean goToMainOnBack = false;
    public boolean hasLoaded = false;

    /**
     * Kept so that onDestroy can release the bindings made in init.
     */
    public Unbinder unbinder;


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_subscribe);
        unbinder = ButterKnife.bind(this);

        // Zero insets remove the toolbar's default start and end padding.
        tool_bar.setContentInsetsAbsolute(0, 0);
        setSlideBack();

        // For a view-intent launch at the root of the task there is nothing underneath to return
        // to, so back goes to the main screen instead. Every other launch keeps the default false.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                goToMainOnBack = true;
            } else {
                goToMainOnBack = false;
            }
        }

        initView();

        loadTabs();

    }

    private void initView() {
        setUniversalTitle(tvTitle);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadTabs() {
        mLoadingView.showLoading(true);

        ApiClient.getInstance()
                .create(PaiService.class)
                .getHotUserList(0, 0)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                        PaiSubscribeActivity.getFailLoadingView(PaiSubscribeActivity.this).dismissLoadingView();
                        PaiSubscribeActivity.getFailErrorLoadingView(PaiSubscribeActivity.this).showError(code);
                        PaiSubscribeActivity.getFailClickLoadingView(PaiSubscribeActivity.this).setOnFailedClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PaiSubscribeActivity.getFailRetryLoadingView(PaiSubscribeActivity.this).restartLoading();
                                        PaiSubscribeActivity.loadDataFor(PaiSubscribeActivity.this);
                                    }
                                });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        PaiSubscribeActivity.getOtherLoadingView(PaiSubscribeActivity.this).dismissLoadingView();
                        PaiSubscribeActivity.getOtherErrorLoadingView(PaiSubscribeActivity.this).showError(ret);
                        PaiSubscribeActivity.getOtherClickLoadingView(PaiSubscribeActivity.this).setOnFailedClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PaiSubscribeActivity.getOtherRetryLoadingView(PaiSubscribeActivity.this).restartLoading();
                                        PaiSubscribeActivity.loadDataFor(PaiSubscribeActivity.this);
                                    }
                                });
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        PaiSubscribeActivity.getSuccessLoadingView(PaiSubscribeActivity.this).dismissLoadingView();
                        // unbind in onDestroy nulls the bound views, so a response that arrives
                        // after destruction stops here.
                        if (viewpager == null) {
                            return;
                        }
                        // A null ext or zero tabs shows the empty state; otherwise one page is
                        // built per tab.
                        if (data.getData().getExt() != null && data.getData().getExt().getTabs().size() > 0) {

                            int size = data.getData().getExt().getTabs().size();
                            // Setting the limit to the tab count keeps every page alive; with 4
                            // tabs the limit is 4, so no page is destroyed when the user switches.
                            viewpager.setOffscreenPageLimit(size);
                            pageAdapter = new PaiSubscribePageAdapter(getSupportFragmentManager(),data.getData().getExt().getTabs());
                            viewpager.setAdapter(pageAdapter);
                            // TabLayout creates its tabs from the adapter's page titles and stays
                            // in step with the pager.
                            subscribe_tabLayout.setupWithViewPager(viewpager);
                        }else {
                            PaiSubscribeActivity.getEmptyLoadingView(PaiSubscribeActivity.this).showEmpty("");
                        }

                    }
                });
    }

    /**
     * This and the LoadingView accessors that follow all return the same mLoadingView.
     */
    public static LoadingView getSuccessLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getEmptyLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getOtherLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getOtherErrorLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getOtherRetryLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getOtherClickLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getFailLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getFailErrorLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getFailRetryLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static LoadingView getFailClickLoadingView(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.mLoadingView;
    }

    public static PaiSubscribePageAdapter getPageAdapter(PaiSubscribeActivity paiSubscribeActivity) {
        return paiSubscribeActivity.pageAdapter;
    }

    public static void setPageAdapter(PaiSubscribeActivity paiSubscribeActivity,PaiSubscribePageAdapter pageAdapter) {
         paiSubscribeActivity.pageAdapter = pageAdapter;
    }

    /**
     * Static entry used by the retry click listeners to run loadTabs again.
     */
    public static void loadDataFor(PaiSubscribeActivity paiSubscribeActivity) {
        paiSubscribeActivity.loadTabs();
    }

    @Override
    public void onBackPressed() {
        // Uses the flag set in init to either go to the main screen or just close.
        if (goToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields; the viewpager null check in
        // onSuc depends on this.
        unbinder.unbind();
    }
}
