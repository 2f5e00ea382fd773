/*
 * Shows the signed-in user's chat groups as a paged list loaded from ChatGroupApi.getMyGroups.
 * Pull-to-refresh resets to page 1, which replaces the adapter's data, and reaching the end of the
 * list while idle requests the next page, which is appended. The fields canLoad, hasMore and
 * loadFailed are shared by the scroll listener and the request callbacks, and they decide whether
 * another request may start and which page it asks for. The activity registers on the application
 * bus in init and unregisters in onDestroy, so group avatar and group destroy events can update
 * the list while it is alive.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.MyGroupAdapter;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.chat.GroupAvatarEvent;
import com.cyrofen.base.entity.event.chat.GroupDestroyEvent;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

public class MyGroupActivity extends BaseActivity {
    public static final String TAG = "GroupsActivity";
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MyGroupAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set true only when the last successful page held at least one item; a scroll-triggered load
     * needs both this and canLoad.
     */
    public boolean hasMore = false;
    /**
     * Cleared whenever a request starts and set back in onAfter, so a scroll cannot fire a second
     * page request while one is pending.
     */
    public boolean canLoad = true;
    /**
     * One-based page number; page 1 replaces the adapter data, any higher page is appended.
     */
    public int page = 1;
    /**
     * Set on failure only when mLoadingView is null and cleared by a ret 0 response; while set,
     * the next scroll load asks for the same page again.
     */
    private boolean loadFailed = false;
    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        setBaseBackToolbar(toolbar,"我的聊天室");
        // The adapter gets the handler so it can post messages back to this activity; see
        // handleMessage.
        adapter = new MyGroupAdapter(this,handler);
        layoutManager = new LinearLayoutManager(this);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Resetting page to 1 makes onSuc replace the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                canLoad = false;
                page = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;
            public int dy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when scrolling has stopped on the last adapter position, e.g. with 20
                // items and lastVisibleItem 19, 19 + 1 == 20 triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (canLoad && hasMore) {
                        canLoad = false;
                        // footer: loading more
                        adapter.setFooterState(1103);
                        // The page is advanced before the request unless the last load failed,
                        // in which case the same page is requested again.
                        if (!loadFailed) {
                            page++;
                        }
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                // Kept current on every scroll so the idle check above compares against the latest
                // visible position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                dy = dY;
                super.onScrolled(recyclerView, dX, dY);
            }
        });
    }

    /**
     * Every message stops the refresh spinner; only what 1103 refetches, and it uses the current
     * page without advancing it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            swipeRefreshLayout.setRefreshing(false);
            if (msg.what == 1103) {
                getData();
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before bindViews looks up views, and the bus is registered before
        // the first load so events are not missed.
        setContentView(R.layout.activity_my_group);
        setSlideBack();
        MyApplication.getBus().register(this);
        bindViews();
        initView();
        // mLoadingView can be null here, and the failure callbacks branch on the same null check.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Requests the current value of page; onSuc then decides from page whether to replace or
     * append.
     */
    public void getData() {
        canLoad = false;
        ApiClient.getInstance().create(ChatGroupApi.class)
                .getMyGroups(page)
                .enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
                    @Override
                    public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> t, int retCode) {
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // With a loading view, the failure screen offers a tap that retries
                            // the same page; without one, the footer shows the failure and
                            // loadFailed keeps the next scroll from skipping this page.
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(retCode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                // footer: load failed
                                loadFailed = true;
                                adapter.setFooterState(1106);
                            }
                        } catch (Exception e) {

                        }
                    }


                    @Override
                    public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable e, int retCode) {
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(retCode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData();
                                    }
                                });
                            } else {
                                // Same fallback as in onOtherRet: the footer shows the failure and
                                // the page number stays put for the retry.
                                loadFailed = true;
                                adapter.setFooterState(1106);
                            }
                        } catch (Exception e2) {

                        }
                    }

                    @Override
                    public void onAfter() {
                        canLoad = true;
                    }

                    @Override
                    public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> baseEntity) {
                        try {

                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // Only ret 0 changes the list here; any other ret leaves adapter,
                            // footer and flags untouched.
                            if (baseEntity.getRet() == 0) {
                                loadFailed = false;
                                if (mLoadingView != null) {
                                    mLoadingView.dismissLoadingView();
                                }
                                // On page 1 with a null or empty list, the adapter is not changed
                                // and only the loading view switches to the empty text.
                                if (page == 1) {// 下拉刷新
                                    if (baseEntity.getData().getList() != null && baseEntity.getData().getList().size() > 0) {
                                        adapter.setData(baseEntity.getData().getList());
                                    } else {
                                        if (mLoadingView != null) {
                                            mLoadingView.showEmpty("你尚未加入任何群聊\n可以自己创建群聊\n或者去聊天室列表找点感兴趣的");
                                        }
                                    }
                                } else {
                                    // Later pages are appended as returned.
                                    adapter.addData(baseEntity.getData().getList());
                                }
                                // hasMore follows whether this page had items: page 3 returning 0
                                // items sets footer 1105 and stops scroll loads, while even a
                                // single item keeps loading enabled.
                                if (baseEntity.getData() != null
                                        && baseEntity.getData().getList() != null
                                        && baseEntity.getData().getList().size() > 0) {
                                    // footer: page loaded, more may follow
                                    adapter.setFooterState(1104);
                                    hasMore = true;
                                } else {
                                    // footer: no more data
                                    adapter.setFooterState(1105);
                                    hasMore = false;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(GroupAvatarEvent event) {
        // Events with gid 0 are ignored; a match sets that group's status to 3 and redraws, and
        // the list is then fetched again for the current page.
        if (event.isSuccess() && event.getGid() != 0) {
            for (MyGroupEntity.MyGroupList.MyGroupData g : adapter.getData()) {
                if (g.getGid() == event.getGid()) {
                    g.setStatus(3);
                    break;
                }
            }
            adapter.notifyDataSetChanged();

            getData();
        }
    }

    /**
     * Removes the first group with the event's gid; the break right after remove stops the
     * for-each from continuing over the modified list, which would throw
     * ConcurrentModificationException.
     */
    public void onEvent(GroupDestroyEvent event) {
        for (MyGroupEntity.MyGroupList.MyGroupData g : adapter.getData()) {
            if (g.getGid() == event.getGid()) {
                adapter.getData().remove(g);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
