/*
 * Lists gift exchange detail records page by page, with swipe-to-refresh and loading of the next
 * page when scrolling stops at the bottom. init binds views, reads the cash type from the intent,
 * requests page 1, then installs listeners; every request goes through loadCashDetail using the
 * current cashType and page fields. A page 1 response replaces the list and fills the total and
 * unit header, while later pages append. loadingMore is shared between the scroll listener and the
 * response handler: it blocks new page requests while one is pending and stays set once a page
 * returns fewer than 10 items.
 */
package com.zallalix.forum.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.CashDetailAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftCashDetailEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

/**
 * @Description:礼物兑换明细记录
 */
public class CashDetailActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    public CashDetailAdapter adapter;
    /**
     * One-based page number sent with each request; refresh and retry set it back to 1, and bottom
     * scrolling increments it before requesting.
     */
    public int page = 1;
    /**
     * True while a next-page request is pending or after a short page signals the end; the scroll
     * listener only requests when it is false.
     */
    public boolean loadingMore = false;
    /**
     * Footer state codes passed to adapter.setFooterState; updateFooter uses Type_No_More and
     * Type_Load_More.
     */
    public static final int Type_loading_Progress = 1;
    public static final int Type_No_More = 2;
    public static final int Type_Request_Failed = 3;
    public static final int Type_Load_More = 4;
    /**
     * Read from the cash_type extra; 1 labels amounts with the currency unit string, any other
     * value with the configured gold name.
     */
    public int cashType;
    public LinearLayoutManager layoutManager;

    private void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        if (getIntent() != null) {
            // Without the extra, cashType stays 0 and the gold name is used as the unit.
            cashType = getIntent().getIntExtra("cash_type", 0);
        }
        // Stays visible until a successful response dismisses it or an error response replaces it.
        mLoadingView.showLoadingView();
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list and refresh the header
                // instead of appending.
                page = 1;
                loadCashDetail();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll callback, so the idle check compares against the last
            // position seen while moving.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last adapter position visible, e.g. 11 items
                // and last visible position 10 gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!loadingMore) {
                        // The flag is set before the request so further idle events cannot ask for
                        // the same next page again.
                        loadingMore = true;
                        page++;
                        loadCashDetail();
                        LogUtils.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        loadCashDetail();
        initListener();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void loadCashDetail() {
        ApiClient.getInstance()
                .create(UserService.class)
                .giftConvertList(cashType, page)
                .enqueue(new ApiCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> entity) {
                        srf_refresh.setRefreshing(false);
                        try {
                            // Only ret 0 with non-null data updates the screen; any other success
                            // response just stops the refresh spinner.
                            if (entity.getRet() == 0 && entity.getData() != null) {//返回数据成功
                                mLoadingView.dismissLoadingView();
                                GiftCashDetailEntity.DataEntity data = entity.getData();
                                // Page 1 fills the header and replaces the list, showing the empty
                                // text when the list is null or empty.
                                if (page == 1) {
                                    tv_total_num.setText(data.getTotal());
                                    if (cashType == 1) {
                                        //人民币
                                        tv_unit.setText(getResources().getString(R.string.rmb_unit));
                                    } else {
                                        tv_unit.setText(BaseSettingUtils.getInstance().getGoldName());
                                    }
                                    List<GiftCashDetailEntity.DataEntity.CashDetailData> listData = data.getList();
                                    if (listData != null && listData.size() > 0) {
                                        adapter.replaceData(listData);
                                    } else {
                                        mLoadingView.showEmptyText(true, getResources().getString(R.string.cash_detail_no_data));
                                    }
                                } else {
                                    List<GiftCashDetailEntity.DataEntity.CashDetailData> listMoreData = data.getList();
                                    if(listMoreData != null){
                                        adapter.addData(listMoreData);
                                    }
                                }
                                // The page size decides paging: 7 items sets the No_More footer
                                // and keeps loadingMore true, so no further page is requested; 10
                                // items sets Load_More and clears the flag.
                                int currentCount = entity.getData().getList().size();
                                updateFooter(currentCount);
                                if (currentCount < 10) {
                                    loadingMore = true;
                                } else {
                                    loadingMore = false;
                                }
                            }
                        } catch (Exception e) {
                            // 系统的一些异常，不对外提示
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> entity, int showAnim) {
                        srf_refresh.setRefreshing(false);
                        // Any non-success ret shows the no-data text, whichever page was
                        // requested.
                        mLoadingView.showEmptyText(true, getResources().getString(R.string.cash_detail_no_data));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable t, int errorType) {
                        srf_refresh.setRefreshing(false);
                        mLoadingView.showFailed(errorType);
                        // Retrying from the failure view starts over at page 1.
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page = 1;
                                loadCashDetail();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * The 10-item threshold matches the check in onSuc, so the footer and loadingMore always agree
     * about whether more pages exist.
     */
    private void updateFooter(int currentCount) {
        if (currentCount >= 10) {
            adapter.setFooterState(Type_Load_More);
        } else if (currentCount >= 0 && currentCount < 10) {
            adapter.setFooterState(Type_No_More);
        }
    }
}
