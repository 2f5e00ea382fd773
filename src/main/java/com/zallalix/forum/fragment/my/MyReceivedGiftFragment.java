/*
 * Shows the gifts the current user has received, loaded page by page from UserService.giftReceive,
 * with a summary header above the list. init builds the views and adapter, sends the first
 * request, then wires the listeners. Pull-to-refresh, a click on the failed view and an EmptyModel
 * bus event all reset page to 1 and request again, while stopping at the bottom of the list moves
 * to the next page. The page and noMoreData fields link the scroll listener to the response
 * handler. A page-1 response rebuilds the header and replaces the list, and later pages append to
 * it.
 */
package com.zallalix.forum.fragment.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.EmptyModel;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.gift.GiftIncomeActivity;
import com.zallalix.forum.fragment.adapter.GiftReceivedAndSendAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftReceiveEntity;
import com.cyrofen.base.entity.gift.GiftRecordEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

public class MyReceivedGiftFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_alone_num)
    TextView tv_alone_num;
    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_text)
    TextView tv_money_text;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;
    @BindView(R.id.ll_alone_num)
    LinearLayout ll_alone_num;
    /**
     * Created in initViews, so it exists before the first response arrives and before
     * initListeners sets its load-more listener.
     */
    public GiftReceivedAndSendAdapter adapter;

    /**
     * One-based page number sent to giftReceive. It also chooses the response branch: 1 replaces
     * the list, any higher value appends.
     */
    public int page = 1;
    public LinearLayoutManager layoutManager;

    /**
     * Only STATE_SECOND and STATE_FOURTH are passed to setFooterState in this class.
     */
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;
    public static final int STATE_FOURTH = 4;
    /**
     * Blocks scroll loading. It is set to true when a scroll load starts or when a page returns
     * fewer than 10 records, and set to false when a page returns 10 or more.
     */
    public boolean noMoreData = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_received_gift;
    }

    @Override
    public void init() {
        // initViews must run first, because the request callback and initListeners both use the
        // adapter, layoutManager and loadingView state it sets up.
        initViews();
        requestGiftReceive();
        initListeners();
    }

    private void initListeners() {
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, GiftIncomeActivity.class));
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list and rebuild the header
                // instead of appending.
                page = 1;
                requestGiftReceive();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Cached on every scroll event and read only when the scroll comes to rest.
            public int lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见的ItemPosition
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A load starts only when scrolling stops with the adapter's last position
                // visible. For example, with getItemCount() of 11, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!noMoreData) {
                        // The flag is set before the request, so more idle events at the bottom
                        // cannot start a second page while this one is pending. The next
                        // successful response sets it again from the record count.
                        noMoreData = true;
                        page += 1;
                        requestGiftReceive();
                        LogUtils.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }

        });
        adapter.setLoadMoreListener(new GiftReceivedAndSendAdapter.GiftReceivedLoadMoreListener() {
            @Override
            public void onRetry() {
                // A retry sends the current page number again, unlike a refresh, which resets it
                // to 1.
                requestGiftReceive();
            }
        });
    }

    private void requestGiftReceive() {
        ApiClient.getInstance().create(UserService.class).giftReceive(page).enqueue(new ApiCallback<BaseEntity<GiftReceiveEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftReceiveEntity.DataEntity> entity) {
                // The refresh spinner is stopped before the content is checked, so it clears on
                // every successful callback.
                srf_refresh.setRefreshing(false);
                try {
                    // Only ret 0 with non-null data changes the views or the loading overlay. Any
                    // other result leaves them as they are.
                    if (entity.getRet()==0&&entity.getData()!=null) {
                        loadingView.dismissLoadingView();
                        GiftReceiveEntity.DataEntity data = entity.getData();
                        if (page == 1) {
                            //礼物收益总额和礼物数量和列表中的内容显示
                            if (data.getCash_convert()==0&&data.getGold_convert()==0) {
                                rl_layout.setVisibility(View.GONE);
                                ll_alone_num.setVisibility(View.VISIBLE);
                                tv_alone_num.setText(data.getGifts_num());
                            }else {
                                rl_layout.setVisibility(View.VISIBLE);
                                ll_alone_num.setVisibility(View.GONE);
                                tv_all_num.setText(getResources().getString(R.string.my_received_gift_num, data.getGifts_num()));
                                // A pay_enable of 1 shows cash with the currency unit and gold in
                                // the second slot. Any other value puts the gold amount in the
                                // main money slot and hides the second slot.
                                if (data.getPay_enable()==1){
                                    tv_gold.setVisibility(View.VISIBLE);
                                    tv_gold_text.setVisibility(View.VISIBLE);
                                    tv_money.setText(data.getCash());
                                    tv_money_text.setText(getResources().getString(R.string.rmb_unit));
                                    tv_gold.setText(data.getGold());
                                    tv_gold_text.setText(BaseSettingUtils.getInstance().getGoldName());
                                }else {
                                    tv_money.setText(data.getGold());
                                    tv_money_text.setText(BaseSettingUtils.getInstance().getGoldName());
                                    tv_gold.setVisibility(View.GONE);
                                    tv_gold_text.setVisibility(View.GONE);
                                }
                            }
                            List<GiftRecordEntity> log = data.getLog();
                            // An empty first page shows the no-data text on the white loading view
                            // and does not touch the adapter's current items.
                            if (log != null&&log.size()>0) {
                                adapter.replaceData(log);
                            } else {
                                loadingView.showEmptyText(false, context.getResources().getString(R.string.received_gift_no_data));
                                loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
                            }
                        } else {
                            // For later pages, a null log is skipped, so nothing is appended.
                            List<GiftRecordEntity> log = data.getLog();
                            if (log != null) {
                                adapter.addData(log);
                            }
                        }
                        // The count comes from the response log, not from the adapter. If the log
                        // is null, this line throws, the catch below absorbs it, and the footer
                        // and noMoreData keep their previous values.
                        int size = entity.getData().getLog().size();
                        updateFooterState(size);
                        // 10 is treated as a full page. For example, 7 records set footer
                        // STATE_SECOND and stop scroll loading, while 10 records set STATE_FOURTH
                        // and allow another page.
                        if (size < 10) {
                            noMoreData = true;
                        } else {
                            noMoreData = false;
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<GiftReceiveEntity.DataEntity>> call, Throwable t, int code) {
                // On failure, loadingView shows the code. Clicking it starts again from page 1
                // rather than retrying the failed page.
                srf_refresh.setRefreshing(false);
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        page = 1;
                        requestGiftReceive();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftReceiveEntity.DataEntity> entity, int ret){
                srf_refresh.setRefreshing(false);
                // A non-success ret code is shown with the same no-data text as an empty first
                // page.
                loadingView.showEmptyText(false, context.getResources().getString(R.string.received_gift_no_data));
                loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            @Override
            public void onAfter() {
            }
        });
    }


    private void initViews() {
        //注册事件监听
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        srf_refresh.setColorSchemeResources(   android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);//刷新样式
        adapter = new GiftReceivedAndSendAdapter(context, 0);
        layoutManager = new LinearLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        // The loading overlay stays up until a ret-0 response with data dismisses it, or until the
        // failed or empty views replace it.
        loadingView.showLoading(false);
    }


    /**
     * 根据返回的记录条数，更新底部footer状态。
     */
    private void updateFooterState(int size) {
        // 10 or more records select STATE_FOURTH, and 0 to 9 select STATE_SECOND. A negative size
        // matches neither branch and leaves the footer unchanged.
        if (size >= 10) {
            adapter.setFooterState(STATE_FOURTH);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(STATE_SECOND);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消事件监听
        MyApplication.getBus().unregister(this);
    }

    /**
     * 收到事件后重新请求接口，刷新数据。
     */
    public void onEvent(EmptyModel emptyModel) {
        // Every EmptyModel event reloads from the first page, which replaces the list and
        // refreshes the summary header.
        page = 1;
        requestGiftReceive();
    }

}
