/*
 * Shows a pull-to-refresh, auto-paging list of participants for one topic, whose id arrives as an
 * intent extra. init binds the views, reads the topic id, builds the RecyclerView and adapter
 * through initView and initListener, then sends the first getData request. getData asks PaiService
 * for the current page; on success the callback replaces the rows (page 1) or appends them, then
 * advances page. A swipe refresh resets page to 1, and scrolling to the last item or a
 * FootView_GET_DATA_AGAIN message on handler asks for the next page. page, firstLoad and
 * canLoadMore are the shared state that gates and shapes each request.
 */
package com.zallalix.forum.activity.Pai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Pai.adapter.PaiParticipateAdapter;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.PaiParticipateActivityEntity;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 参与话题的讨论列表
 */

public class PaiParticipateListActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView_participate_list)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout_participate_list)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.pai_participate_title)
    TextView tx_title;
    /**
     * Intent extra key under which callers pass the topic id that init reads.
     */
    public final static String TOPIC_ID = "topicId";
    /**
     * Message code that handler answers by setting footer state 5 and calling getData again; the
     * adapter is given this handler in initView.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;
    public String topicId; // 话题ID
    public boolean firstLoad = true; // 判断是否是第一次加载页面
    /**
     * Next page to request: starts at 1, grows by one after every successful response, even an
     * empty one, and is reset to 1 by swipe refresh; after two successful loads it is 3.
     */
    public int page = 1;
    /**
     * Cleared at the start of getData and set again in onAfter, so the scroll listener cannot
     * start a second request while one is in flight.
     */
    public boolean canLoadMore = true;

    public LinearLayoutManager layoutManager;
    public List<List<PaiParticipateActivityEntity>> entityLists; // 参与活跃榜
    public PaiParticipateAdapter adapter;
    public String className;
    /**
     * Created when the activity is constructed, so with the no-argument constructor it uses that
     * thread's looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FootView_GET_DATA_AGAIN) {
                adapter.setFooterState(5);
                getData();
            }
        }
    };

    /**
     * 获取参与话题的活跃榜单
     */
    private void getData() {
        // Exceptions from the loading view are swallowed so that the request below is still sent.
        try {
            canLoadMore = false; // 在获取参与话题的活跃时不能加载更多数据
            if (firstLoad) {
                mLoadingView.showLoading();
            }
        } catch (Exception e) {
        }

        // The page number is sent as a string. Each callback wraps its body in try/catch, so calls
        // on fields that onDestroy set to null do not escape.
        ApiClient.getInstance().create(PaiService.class)
                .requestPaiParticipateList(topicId, page + "").enqueue(new ApiCallback<BaseEntity<List<PaiParticipateActivityEntity>>>() {
            @Override
            public void onAfter() {
                try {
                    // Re-enables paging and stops the spinner when a swipe refresh started this
                    // request.
                    canLoadMore = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiParticipateActivityEntity>>> call, Throwable t, int errorType) {
                try {
                    // Only the first load uses the full-screen failure view, whose retry tap calls
                    // getData again; after the first success a failure only changes the footer.
                    if (firstLoad) {
                        mLoadingView.showFailed(errorType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8); //不是第一次获取数据直接展示上拉加载失败的封面
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiParticipateActivityEntity>> response, int ret) {
                try {
                    if (firstLoad) {
                        // Passes the server's ret code to showFailed, where onFail passes a
                        // network error type.
                        mLoadingView.showFailed(response.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8); //不是第一次获取数据直接展示上拉加载失败的封面
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<List<PaiParticipateActivityEntity>> response) {
                try {
                    // After the first success firstLoad stays false, so later failures and retries
                    // go through the footer, not the loading view.
                    if (firstLoad) {
                        mLoadingView.dismissLoadingView();
                        firstLoad = false;
                    }

                    // Page 1 clears the adapter first, so a refresh replaces the old rows instead
                    // of duplicating them. For example, a refresh sets page to 1, a 20-row reply
                    // clears and adds those rows, and page becomes 2.
                    if (response.getData().size() > 0) {
                        if (page == 1) {
                            adapter.clear();
                            adapter.addData(response.getData());
                            page++;
                        } else {
                            adapter.addData(response.getData());
                            page++;
                        }
                        adapter.setFooterState(6);
                    } else {
                        // An empty reply sets footer state 7 and still advances page.
                        adapter.setFooterState(7);
                        page++;
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 初始化RecyclerView的数据显示
     */
    private void initView() {
        tx_title.setText("参与活跃榜");
        layoutManager = new LinearLayoutManager(this); //线性布局
        layoutManager.setSmoothScrollbarEnabled(true);
        // The item count changes here without changing the RecyclerView's own size, which lets
        // RecyclerView skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Gets this activity, the handler that answers FootView_GET_DATA_AGAIN, and 20.
        adapter = new PaiParticipateAdapter(this, handler, 20);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is created because the refresh and scroll callbacks call adapter.
        initListener();

    }

    /**
     * 初始化所有的监听事件
     */
    private void initListener() {
        // 刷新页面的监听事件
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the success branch clear the old rows before adding
                // the new ones.
                adapter.setFooterState(5);
                page = 1; //刷新页面page 复位
                getData();
            }
        });

        //关闭活动，返回到调用的地方
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {    //当RecyclerView滑动到底部时自动加载更多数据
                super.onScrollStateChanged(recyclerView, newState);
                // layoutManager is null after onDestroy, so a late scroll event returns here.
                if (layoutManager == null) {
                    return;
                }
                // Adding 1 turns the last fully visible position into a count, so it equals
                // getItemCount only when the final item is fully shown. With 21 items, position 20
                // gives 21, and loading starts once scrolling stops.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
                if (lastVisibleItem == adapter
                        .getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Skipped while a request is in flight, so repeated idle events at the bottom
                    // send one request.
                    if (canLoadMore) {
                        adapter.setFooterState(5);
                        getData();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Both the back key and the rl_finish tap end up here and only finish the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Order matters: the layout must be set and bound before initView uses the views, and topicId
     * must be read before getData sends it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_participate_list);
        ButterKnife.bind(this);
        setSlideBack();
        className = getClass().getName();
        try {
            // getExtras returns null when the intent has no extras, so this throws; the catch
            // shows a toast and finishes before any view setup or request.
            topicId = getIntent().getExtras().getString(TOPIC_ID);
        } catch (Exception e) {
            Toast.makeText(mContext, "话题不能为空哦……", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initView();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending retry messages are removed before handler is dropped, so handleMessage cannot
        // run after adapter is cleared.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        layoutManager = null;
        entityLists = null;
        adapter = null;
        handler = null;
    }

}
