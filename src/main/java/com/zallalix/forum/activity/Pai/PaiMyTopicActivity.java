/*
 * Shows a paged list of topics for one user, either the logged-in user or the uid passed in the
 * launching intent, with pull-to-refresh and load-more on scroll. For page 1, loadTopics first
 * requests getMyTopic and, on success, passes that response into loadFollowTopics, so both feeds
 * are merged into the adapter together. Items from the first feed get type 1 and items from the
 * second get type 2. Later pages skip the first request and call loadFollowTopics with null. The
 * fields page, loading, firstLoad and firstPageCount are shared between the scroll listener, the
 * refresh listener and the response callbacks. The activity registers on the application bus in
 * init and unregisters in onDestroy, and an unfollow event removes one adapter row.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.Pai.adapter.Pai_MyTopicAdapter;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiTopicUnFollowEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import user.UserManager;

public class PaiMyTopicActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Pai_MyTopicAdapter adapter;

    /**
     * myUid is the logged-in user; targetUid is whose topics are listed, and it equals myUid
     * unless the intent carries another uid.
     */
    public int myUid;
    public int targetUid;
    /**
     * The current page number: reset to 1 by pull-to-refresh, incremented by the scroll listener,
     * and reused by every retry click and by the TRYAGAIN message.
     */
    public int page = 1;
    /**
     * True until the first successful follow-topic response, which installs the sticky header
     * decoration exactly once.
     */
    public boolean firstLoad = true;
    /**
     * The number of type-1 items in the first successful response, which is the adapter position
     * where type-2 items begin; it is the scroll target for the second header.
     */
    public int firstPageCount = 0;
    /**
     * Starts true so the scroll listener cannot request page 2 before page 1 has arrived; only a
     * response with at least 20 items sets it to false.
     */
    public boolean loading = true;
    public List<InfoFlowTopicEntity> topicList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paimytopic);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        // Not logged in: open login and finish, and return so no views are set up or requests
        // made; the bus registration above is still undone in onDestroy.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        myUid = UserManager.getInstance().getUid();
        // getIntExtra falls back to myUid when the intent has no "uid" extra.
        targetUid = getIntent().getIntExtra("uid", myUid);
        initViews();
        initListener();
        // The loading view stays up until a follow-topic success dismisses it or a failure
        // replaces it.
        mLoadingView.showLoading(true);
        loadTopics(page);
    }

    private void initViews() {
        String topic_name = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getTopic_name();
        if (targetUid == myUid){
            tv_name.setText("" + topic_name);
        }else {
            tv_name.setText("" + topic_name);
        }
        toolbar.setContentInsetsAbsolute(0, 0);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 takes the two-request path, and the success handler clears
                // the list before adding items, so a refresh replaces the content rather than
                // appending to it.
                page=1;
                loadTopics(page);
            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the last visible position on the final
                // adapter item; for example, with 21 items, a last visible index of 20 gives 20 +
                // 1 == 21 and triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!loading) {
                        // loading is set before the request so further idle events cannot queue
                        // the same page twice.
                        loading = true;
                        page++;
                        loadTopics(page);
                        LogUtils.e("onScrollStateChanged==》","");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled keeps lastVisibleItem current, so onScrollStateChanged can compare it
                // against the item count.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        String name = "";
        if (targetUid == myUid) {
            name = "";
        } else {
            name = "";
        }
        // The adapter gets the handler so it can post TRYAGAIN to reload the current page.
        adapter = new Pai_MyTopicAdapter(this, topicList, handler, name);
        recyclerView.setAdapter(adapter);
        setUniversalTitle(tv_name);
    }

    /**
     * Serialises a fastjson JSONObject back to JSON text and parses it into clazz; if object is
     * not a JSONObject, the cast throws and null is returned, and the caller's setType on that
     * null then throws into the surrounding catch.
     */
    private <T> T getInfoFlowEntity(Object object, Class clazz) {
        T t = null;
        try {
            t = (T) JSON.parseObject(((JSONObject) object).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return t;
        }
        return t;
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Page 1 needs both feeds, so the getMyTopic result is handed to loadFollowTopics as
     * cacheInfo; any other page only needs the follow feed.
     */
    private void loadTopics(int page) {
        if (page == 1) {
            ApiClient.getInstance().create(PaiService.class)
                    .getMyTopic( 1,targetUid)
                    .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        // Left empty so the refresh spinner keeps running until the chained follow
                        // request's onAfter stops it.
                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> info, int page) {
                            adapter.setFooterState(3);
                            // The callback's own page parameter hides the field, so the activity's
                            // page is named explicitly here.
                            if (PaiMyTopicActivity.this.page==1) {
                                mLoadingView.showFailed(true, info.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(true);
                                        loadTopics(PaiMyTopicActivity.this.page);
                                    }
                                });
                            }

                        }

                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> cacheInfo) {
                            loadFollowTopics(page,cacheInfo);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                            if (page==1) {
                                mLoadingView.showFailed(true, code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(true);
                                        loadTopics(PaiMyTopicActivity.this.page);
                                    }
                                });
                            }else {
                                adapter.setFooterState(3);
                            }
                        }


                    });
        } else {
            loadFollowTopics(page,null);
        }
    }

    /**
     * Requests page `page` of the followed-topic feed; cacheInfo is non-null only when called from
     * the page-1 path, and its items are placed ahead of this response's items.
     */
    public final void loadFollowTopics(int page, BaseEntity<ModuleDataEntity.DataEntity> cacheInfo) {
        ApiClient.getInstance().create(PaiService.class)
                .getMyFollowTopic(page,targetUid)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Stops the pull-to-refresh spinner after every follow-topic response,
                        // whether it succeeded or failed.
                        swiperefreshlayout.setRefreshing(false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> info, int page) {
                        adapter.setFooterState(3);
                        if (PaiMyTopicActivity.this.page==1) {
                            mLoadingView.showFailed(true, info.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(true);
                                    loadTopics(PaiMyTopicActivity.this.page);
                                }
                            });
                        }

                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                        // Any exception in parsing or in the adapter calls ends this handler
                        // silently, leaving the list as it was.
                        try{
                            mLoadingView.dismissLoadingView();
                            if (baseEntity.getRet() == 0) {
                                // Each feed size defaults to 0 when cacheInfo, its data or its
                                // feed is missing, because the inner catches swallow the
                                // exception.
                                int acrossCount = 0;
                                int count = 0;
                                try {
                                    if (cacheInfo != null) {
                                        acrossCount = cacheInfo.getData().getFeed().size();
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    count = baseEntity.getData().getFeed().size();
                                } catch (Exception e) {
                                }
                                // For example, 3 items in the first feed plus 12 in the follow
                                // feed gives dataCount 15; on later pages acrossCount is always 0.
                                int dataCount = acrossCount + count;
                                if (page==1) {
                                    // Clear both before adding so a refresh or a page-1 retry does
                                    // not duplicate rows.
                                    adapter.clear();
                                    topicList.clear();
                                    // 没有数据，显示空页面
                                    if (dataCount == 0) {
                                        mLoadingView.showEmpty(mContext.getString(R.string.pai_mytopic_empty), true);
                                        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mLoadingView.showLoading(true);
                                                // Retrying from the empty view reloads the current
                                                // page, which is still 1 here.
                                                loadTopics(PaiMyTopicActivity.this.page);
                                            }
                                        });
                                    }
                                }
                                ArrayList<InfoFlowTopicEntity> acrossList = new ArrayList<>();
                                try {
                                    if (cacheInfo != null) {
                                        for (ModuleItemEntity entity : cacheInfo.getData().getFeed()) {
                                            InfoFlowTopicEntity topic = getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class);
                                            // Type 1 marks items from the first feed; header id 1
                                            // in the click listener below scrolls back to position
                                            // 0.
                                            topic.setType(1);
                                            acrossList.add(topic);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                ArrayList<InfoFlowTopicEntity> newList = new ArrayList<>();
                                for (ModuleItemEntity entity : baseEntity.getData().getFeed()) {
                                    InfoFlowTopicEntity topic = getInfoFlowEntity(entity.getData(), InfoFlowTopicEntity.class);
                                    topic.setType(2);
                                    newList.add(topic);
                                }
                                // Appends both groups at the current end of the adapter,
                                // first-feed items before follow-feed items.
                                adapter.addTopics(acrossList, newList, adapter.getItemCount());
                                if (acrossCount < 5 || count < 5) {
                                    adapter.setFooterState(2);
                                }
                                // Paging continues only while a response brings at least 20 items
                                // in total; for example, 8 + 15 = 23 allows a further page, while
                                // 15 leaves loading true and stops the scroll listener.
                                if (dataCount >= 20) {
                                    loading = false;
                                    adapter.setFooterState(1);
                                } else {
                                    loading = true;
                                    adapter.setFooterState(2);
                                }
                                if (firstLoad) {
                                    firstLoad = false;
                                    // Recorded only on the first success, so for example an
                                    // acrossCount of 4 makes the second header scroll to position
                                    // 4, and this value is not updated by later refreshes.
                                    firstPageCount = acrossCount;
                                    StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
                                    recyclerView.addItemDecoration(decoration);
                                    StickyRecyclerHeadersTouchListener touch = new StickyRecyclerHeadersTouchListener(recyclerView, decoration);
                                    touch.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                                        @Override
                                        public void onHeaderClick(View header, int position, long headerId) {
                                            if (headerId == 1) {
                                                recyclerView.smoothScrollToPosition(0);
                                            } else {
                                                recyclerView.smoothScrollToPosition(firstPageCount);
                                            }
                                        }
                                    });
                                    // Touch listener registered once, together with the
                                    // decoration, so header clicks are handled.
                                    recyclerView.addOnItemTouchListener(touch);
                                }
                            } else {
                                // A non-zero ret is handled like onOtherRet: the failure view on
                                // page 1, or only the footer state on later pages.
                                adapter.setFooterState(3);
                                if (PaiMyTopicActivity.this.page==1) {
                                    mLoadingView.showFailed(true, baseEntity.getRet());
                                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mLoadingView.showLoading(true);
                                            loadTopics(PaiMyTopicActivity.this.page);
                                        }
                                    });
                                }
                            }
                        }catch (Exception e){

                        }


                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                        // This page is the method parameter; page 1 shows the full failure view
                        // with retry, and later pages only change the footer.
                        if (page==1) {
                            mLoadingView.showFailed(true, code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(true);
                                    loadTopics(PaiMyTopicActivity.this.page);
                                }
                            });
                        }else {
                            adapter.setFooterState(3);
                        }
                    }
                });

    }

    /**
     * The message code posted to handler that reloads the page currently held in page.
     */
    public static final int TRYAGAIN = 1;
    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    loadTopics(page);
                    break;
            }
        }
    };

    /**
     * Delivered through the bus registered in init; removes the adapter row at the position
     * carried by the event.
     */
    public void onEvent(PaiTopicUnFollowEvent event) {
        int position = event.getPosition();
        adapter.removeTopic(position);
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init, which runs even when init returns early for a
        // logged-out user.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }
}
