/*
 * Shows the gifts the user has sent. One paged request returns a gift list for a horizontal
 * RecyclerView and a log of send records for a vertical list. Page 1 replaces both, while later
 * pages append only the log. The size of the returned log sets the footer and isLastPage, and
 * fewer than 10 records marks the last page. Pull-to-refresh restarts at page 1, and scrolling to
 * the end while isLastPage is false advances page and loads. The view fields are filled by
 * MySentGiftFragment_ViewBinding.
 */
package com.zallalix.forum.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.GiftAdapter;
import com.zallalix.forum.fragment.adapter.GiftReceivedAndSendAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftDataEntity;
import com.cyrofen.base.entity.gift.GiftRecordEntity;
import com.cyrofen.base.entity.gift.GiftSendEntity;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

public class MySentGiftFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;

    public LinearLayoutManager contentLayoutManager;
    public GiftReceivedAndSendAdapter recordAdapter;
    public GiftAdapter giftAdapter;
    /**
     * Page to request. Scrolling increments it before the request; refresh and the error-view
     * retry reset it to 1.
     */
    public int page = 1;
    /**
     * Recomputed from the log size after each success. The scroll listener also sets it true just
     * before requesting, so further idle events start no new load until the response sets it
     * again.
     */
    public boolean isLastPage = false;
    /**
     * TYPE_TWO and TYPE_FOUR are the footer states passed to recordAdapter by setFooterState.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sent_gift;
    }

    @Override
    public void init() {
        // initViews must run first, because the load callbacks and the listeners use giftAdapter,
        // recordAdapter and contentLayoutManager.
        initViews();
        mLoadingView.showLoading(false);
        loadSentGifts();
        initListeners();
    }

    private void loadSentGifts() {
        ApiClient.getInstance().create(UserService.class).giftSend(page).enqueue(new ApiCallback<BaseEntity<GiftSendEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<GiftSendEntity.DataEntity>> call, Throwable e, int id) {
                //隐藏刷新
                srf_refresh.setRefreshing(false);

                mLoadingView.showError(id);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying from the error view restarts from the first page.
                        page = 1;
                        loadSentGifts();
                    }
                });
            }


            @Override
            public void onOtherRet(BaseEntity<GiftSendEntity.DataEntity> bean, int id) {
                srf_refresh.setRefreshing(false);

                // Any non-success ret shows the no-data text on a white background, also while
                // loading a later page.
                mLoadingView.showEmptyText(false, mContext.getResources().getString(R.string.send_gift_no_data));
                mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            }



            @Override
            public void onSuc(BaseEntity<GiftSendEntity.DataEntity> bean) {
                //隐藏刷新
                srf_refresh.setRefreshing(false);

                try {
                    // A non-zero ret or missing data returns without dismissing the loading view.
                    if (bean.getRet() != 0 || bean.getData() == null) {
                        return;
                    }
                    //获取实体
                    GiftSendEntity.DataEntity dataEntity = bean.getData();
                    mLoadingView.dismissLoadingView();
                    // On the first page the gift list is always replaced; if the log is empty, the
                    // no-data text covers the content.
                    if (page == 1) {
                        // 礼物数据
                        List<GiftDataEntity> giftDataEntities = dataEntity.getItems();

                        // 替换新数据
                        giftAdapter.replaceGifts(giftDataEntities);

                        // 记录数据
                        List<GiftRecordEntity> giftRecords = dataEntity.getLog();
                        if (giftRecords != null && giftRecords.size() > 0) {
                            recordAdapter.replaceData(giftRecords);
                        } else {
                            mLoadingView.showEmptyText(false, mContext.getResources().getString(R.string.send_gift_no_data));
                            mLoadingView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        }

                    } else {//加载更多
                        // Later pages only append log records; the gift list stays as loaded on
                        // page 1.
                        List<GiftRecordEntity> giftRecords = dataEntity.getLog();
                        if (giftRecords != null) {
                            recordAdapter.addData(giftRecords);
                        }

                    }

                    // If getLog() returns null, this throws and the empty catch leaves the footer
                    // and isLastPage unchanged.
                    int posts_per_page = bean.getData().getLog().size();

                    setFooterState(posts_per_page);
                    // Example: a page of 10 records gives isLastPage false and footer TYPE_FOUR,
                    // while 7 records give true and TYPE_TWO.
                    if (posts_per_page < 10) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }

                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Sizes of 10 or more select TYPE_FOUR and sizes from 0 to 9 select TYPE_TWO; a list size is
     * never negative, so one of the two always applies.
     */
    private void setFooterState(int posts_per_page) {
        if (posts_per_page >= 10) {
            recordAdapter.setFooterState(TYPE_FOUR);
        } else if (posts_per_page >= 0 && posts_per_page < 10) {
            recordAdapter.setFooterState(TYPE_TWO);
        }
    }

    private void initListeners() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadSentGifts();

            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = contentLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped with the last adapter item visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == recordAdapter.getItemCount()) {
                    if (!isLastPage) {
                        // Set before the request so repeated idle events do not load the same next
                        // page twice.
                        isLastPage = true;
                        page++;
                        loadSentGifts();
                        LogUtils.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }

        });

        // The footer retry reloads the current page without changing page.
        recordAdapter.setLoadMoreListener(new GiftReceivedAndSendAdapter.GiftReceivedLoadMoreListener() {
            @Override
            public void onRetry() {
                loadSentGifts();
            }
        });

    }

    private void initViews() {
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Gifts scroll horizontally in their own list, separate from the vertical record list.
        LinearLayoutManager giftLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        giftAdapter = new GiftAdapter(mContext);
        rv_gift.setLayoutManager(giftLayoutManager);
        rv_gift.setAdapter(giftAdapter);

        recordAdapter = new GiftReceivedAndSendAdapter(mContext, 1);
        contentLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(contentLayoutManager);
        rv_content.setAdapter(recordAdapter);


    }
}
