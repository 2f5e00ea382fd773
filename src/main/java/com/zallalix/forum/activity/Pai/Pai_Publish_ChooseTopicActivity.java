/*
 * Shows a topic picker with a paged default list of head and feed topics under sticky section
 * headers. Once the search box holds text, the same RecyclerView switches to a paged search list.
 * Default pages come from postChooseTopicList and are appended to defaultAdapter, while search
 * pages come from getSearchPaiTopic and go to TopicListCallback. The defaultPage and searchPage
 * counters and the stopDefaultLoadMore and stopSearchLoadMore flags hold the paging state, and
 * each flag blocks a new scroll-triggered request until a response allows more. Both adapters get
 * the handler, whose messages 1 and 2 reload the current default page or rerun the current search.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_DefaultAdapter;
import com.zallalix.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_SearchAdapter;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

//选择话题
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.et_searchornewtopic)
    EditText et_searchornewtopic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.imv_clear)
    ImageView imv_clear;

    /**
     * Alias of this, used inside the anonymous listeners and callbacks as the Context and host
     * passed to the adapters and to ConfigProvider.
     */
    public Pai_Publish_ChooseTopicActivity thisActivity = this;

    public static final int PAGE_SIZE = 10;//期望每页展示
    public int defaultPage = 1;//默认话题列表 页码
    public int searchPage = 1;//搜索话题列表 页码


    public boolean isFirstLoad = true;//默认页的第一次加载
    public int headerSize = 0;//头部个数

    /**
     * These values match the handler's cases: 1 reloads the default list at defaultPage, and 2
     * reruns the search for the current text at searchPage.
     */
    public static final int TRYAGAIN = 1;
    public static final int SEARCHTRYAGAIN = 2;

    public StickyRecyclerHeadersDecoration headersDecoration;
    public LinearLayoutManager defaultLayoutManager;//默认话题 布局管理器
    public LinearLayoutManager searchLayoutManager;//搜索话题 布局管理器
    public boolean stopDefaultLoadMore = true;//默认话题 停止加载更多
    public boolean stopSearchLoadMore = true;//搜索话题 停止加载更多
    public Pai_Publish_ChooseTopic_DefaultAdapter defaultAdapter;
    public Pai_Publish_ChooseTopic_SearchAdapter searchAdapter;
    public InputMethodManager inputMethodManager;

    public List<InfoFlowTopicEntity> defaultTopics = new ArrayList();//默认列表
    public List<InfoFlowTopicEntity> searchTopics = new ArrayList();//搜索列表
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity; the
     * search box also uses it to post delayed searches.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Retries the page number already held in defaultPage rather than restarting
                    // at 1.
                    loadDefaultTopics(defaultPage);
                    break;
                case 2:
                    // The keyword is read when the message arrives, so a retry searches whatever
                    // the box holds at that moment.
                    String keyword = et_searchornewtopic.getText().toString();
                    loadSearchTopics(searchPage, keyword);
                    break;
            }
        }
    };
    /**
     * Static so navToActivity can set it before any instance exists; a later call replaces it for
     * every instance.
     */
    public static GetDataListener<InfoFlowTopicEntity> dataListener;


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be bound before initDefaultListView and initListeners touch them, and
        // defaultAdapter must exist before loadDefaultTopics, whose callback writes into it.
        setContentView(R.layout.activity_pai_publish_choosetopic);
        ButterKnife.bind(this);
        setSlideBack();
        initDefaultListView();
        initListeners();
        // The full-screen loading view stays up until the first response dismisses it or replaces
        // it with an empty or failed state.
        mLoadingView.showLoading(false);
        loadDefaultTopics(defaultPage);
    }

    private void initDefaultListView() {
        toolbar.setContentInsetsAbsolute(0, 0);//去除两侧边距
        toolbar.requestFocus();
        // The topic word in the hint comes from the config's copywriting settings.
        String topic_name = ConfigProvider.getInstance(thisActivity).getConfig().getOther_setting().getCopywriting().getTopic_name();
        et_searchornewtopic.setHint("输入关键词即可创建新" + topic_name + "哦");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        this.swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1; the page-1 branch of the callback clears
                // both the adapter and defaultTopics before appending.
                defaultPage = 1;
                loadDefaultTopics(defaultPage);
            }
        });

        this.defaultLayoutManager = new LinearLayoutManager(thisActivity, LinearLayoutManager.VERTICAL, false);
        this.defaultLayoutManager.setSmoothScrollbarEnabled(true);
        this.defaultLayoutManager.setRecycleChildrenOnDetach(true);
        this.recyclerView.setLayoutManager(this.defaultLayoutManager);

        RecyclerViewUtil.setDefaultAnimator(this.recyclerView);

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stored on every scroll so the idle check below knows whether the final adapter
                // item has come into view, e.g. position 20 when there are 21 items.
                lastVisiblePosition = defaultLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((lastVisiblePosition + 1) == defaultAdapter.getItemCount()) {
                        // The flag is set before the request so later idle events cannot send the
                        // same page twice, and only a non-empty response in onSuc clears it.
                        // Example: defaultPage 1 with the last item visible sends page 2.
                        if (!stopDefaultLoadMore) {
                            stopDefaultLoadMore = true;
                            loadDefaultTopics(++defaultPage);
                            LogUtils.e("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        this.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch go on to scrolling and item clicks while the
                // keyboard is dismissed.
                hideKeyboard();
                return false;
            }
        });

        // The adapter gets the same defaultTopics list that the callback clears, plus the handler,
        // whose message codes 1 and 2 trigger reloads.
        this.defaultAdapter = new Pai_Publish_ChooseTopic_DefaultAdapter(thisActivity, this.defaultTopics, this.handler, thisActivity);
        this.recyclerView.setAdapter(this.defaultAdapter);
        this.headersDecoration = new StickyRecyclerHeadersDecoration(this.defaultAdapter);//设置悬浮头部的分隔线
        this.recyclerView.addItemDecoration(this.headersDecoration);
    }

    private void initListeners() {
        this.tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });

        this.et_searchornewtopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // An emptied box does nothing here, so switching back to the default list happens
                // only through imv_clear. Each non-empty change rebuilds the search view and posts
                // its own search 500 ms later, and earlier posts are not cancelled.
                if (!TextUtils.isEmpty(s.toString())) {
                    initSearchListView();
                    imv_clear.setVisibility(View.VISIBLE);
                    //延时加载
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A changed keyword always restarts the search at page 1.
                            searchPage = 1;
                            loadSearchTopics(searchPage, s.toString());
                        }
                    }, 500);
                }
            }
        });

        // imv_clear is made visible only right after initSearchListView has created searchAdapter.
        this.imv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which ignores empty input, so the switch
                // back below is done by hand.
                et_searchornewtopic.setText("");
                searchTopics.clear();
                searchAdapter.setFooterState(2);//加载完毕了 不用显示footer了
                searchAdapter.clear();
                // Reinstalls the default layout manager, adapter and sticky-header decoration; no
                // request is sent here.
                initDefaultListView();
            }
        });
    }

    private void loadDefaultTopics(final int pageNumber) {
        ApiClient.getInstance().create(PaiService.class)
                .postChooseTopicList(pageNumber)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();

                        int headcount = 0;
                        // A missing head or feed list counts as zero here, and the loops below
                        // skip a list whose count is zero.
                        try {
                            headcount = entity.getData().getHead().size();
                        } catch (Exception e) {
                            headcount = 0;
                        }
                        int feedcount = 0;
                        try {
                            feedcount = entity.getData().getFeed().size();
                        } catch (Exception e) {
                            feedcount = 0;
                        }
                        // Example: 6 head items plus 10 feed items give a size of 16.
                        int size = headcount + feedcount;

                        //第一页无数据时，显示空视图
                        if (pageNumber == 1) {
                            // Page 1 means a first load or a refresh, so old rows are dropped
                            // before appending.
                            defaultAdapter.clear();
                            defaultTopics.clear();

                            if (size == 0) {
                                mLoadingView.showEmpty("");
                                mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoadingView();
                                        // The retry uses defaultPage, which is 1 after a refresh
                                        // or on the first load.
                                        loadDefaultTopics(defaultPage);
                                    }
                                });
                            }
                        }

                        List<InfoFlowTopicEntity> headTopics = new ArrayList<>();
                        if (headcount > 0) {
                            for (ModuleItemEntity item : entity.getData().getHead()) {
                                InfoFlowTopicEntity topicEntity = getInfoFlowEntity(item.getData(), InfoFlowTopicEntity.class);
                                // Type 1 marks head topics and type 2 marks feed topics; in the
                                // header click handler below, header id 1 scrolls to the top.
                                topicEntity.setType(1);//区别头部和feed
                                headTopics.add(topicEntity);
                            }
                        }
                        List<InfoFlowTopicEntity> feedTopics = new ArrayList<>();
                        if (feedcount > 0) {
                            for (ModuleItemEntity item : entity.getData().getFeed()) {
                                InfoFlowTopicEntity topicEntity = getInfoFlowEntity(item.getData(), InfoFlowTopicEntity.class);
                                topicEntity.setType(2);
                                feedTopics.add(topicEntity);
                            }
                        }
                        // Head items are passed before feed items and are appended after the
                        // current item count.
                        defaultAdapter.appendTopics(headTopics, feedTopics, defaultAdapter.getItemCount());
                        //如果每页任意一种数据没有达到5个，则默认表明没有下一页了
                        if (headcount >= 5 && feedcount >= 5) {

                        } else {
                            defaultAdapter.setFooterState(2);//加载完毕了 不用显示footer了
                        }

                        // This check runs last and sets the footer again, so the final state
                        // follows size alone. For example, 3 head and 4 feed items give size 7,
                        // footer 1 and more loading enabled, while an empty page gives footer 2
                        // and stops paging.
                        if (size > 0) {
                            stopDefaultLoadMore = false;
                            defaultAdapter.setFooterState(1);
                        } else {
                            stopDefaultLoadMore = true;
                            defaultAdapter.setFooterState(2);
                        }

                        if (isFirstLoad == true) {
                            isFirstLoad = false;

                            // headerSize keeps the first load's head count, which is the position
                            // of the first feed row when head rows come first; a refresh does not
                            // update it.
                            headerSize = headcount;

                            // Guarded by isFirstLoad, so only one header touch listener is
                            // attached for the activity's life.
                            StickyRecyclerHeadersTouchListener touchListener =
                                    new StickyRecyclerHeadersTouchListener(recyclerView, headersDecoration);
                            touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {

                                @Override
                                public void onHeaderClick(View header, int position, long headerId) {
                                    if (headerId == 1L) {
                                        recyclerView.smoothScrollToPosition(0);
                                    } else {
                                        // Example: a headcount of 6 on the first load scrolls to
                                        // position 6.
                                        recyclerView.smoothScrollToPosition(headerSize);
                                    }
                                }
                            });

                            recyclerView.addOnItemTouchListener(touchListener);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int isNetworkConnected) {
                        // Only a failed first page replaces the screen with the failure view;
                        // later pages keep the list and show a failed footer.
                        if (pageNumber == 1) {
                            mLoadingView.showFailed(isNetworkConnected);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoadingView();
                                    loadDefaultTopics(defaultPage);
                                }
                            });
                        } else {
                            defaultAdapter.setFooterState(3);//加载失败了，显示footer了
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int isNetworkConnected) {
                        // Unlike onFail, the check below reads the field defaultPage rather than
                        // pageNumber, and the footer is set to 3 in every case.
                        mLoadingView.dismissLoadingView();

                        defaultAdapter.setFooterState(3);
                        //第一页 就加载失败
                        if (defaultPage == 1) {
                            // The server's ret code is passed here, where onFail passes the
                            // network flag.
                            mLoadingView.showFailed(entity.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoadingView();
                                    loadDefaultTopics(defaultPage);
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Stops the pull-to-refresh spinner that onRefresh started.
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
    }

    public final void loadSearchTopics(final int pageNumber, final String keyword) {
        // An empty keyword sends no request, so delayed posts and retries made while the box is
        // empty do nothing.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // TopicListCallback receives the activity, page and keyword to handle the response.
        ApiClient.getInstance().create(PaiService.class)
                .getSearchPaiTopic(pageNumber, keyword)
                .enqueue(new TopicListCallback(thisActivity, pageNumber, keyword));
    }

    /**
     * Called on every non-empty text change, so each call creates a new layout manager and search
     * adapter and adds another scroll listener.
     */
    public final void initSearchListView() {
        toolbar.setContentInsetsAbsolute(0, 0);//去除两侧边距
        this.searchLayoutManager = new LinearLayoutManager(thisActivity, LinearLayoutManager.VERTICAL, false);
        this.searchLayoutManager.setSmoothScrollbarEnabled(true);
        this.searchLayoutManager.setRecycleChildrenOnDetach(true);
        this.recyclerView.setLayoutManager(this.searchLayoutManager);

        this.recyclerView.setHasFixedSize(true);

        // Sticky headers belong to the default adapter, so the decoration is removed before the
        // search adapter goes in; initDefaultListView adds it back.
        this.recyclerView.removeItemDecoration(this.headersDecoration);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = searchLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((lastVisiblePosition + 1) == searchAdapter.getItemCount()) {
                        if (stopSearchLoadMore == false) {
                            stopSearchLoadMore = true;
                            // searchPage is advanced before the request and the flag blocks
                            // repeats; this class itself never sets stopSearchLoadMore back to
                            // false.
                            searchPage++;
                            String keyword = et_searchornewtopic.getText() + "";
                            loadSearchTopics(searchPage, keyword);
                            LogUtils.e("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                // Any scroll state change hides an open keyboard, not only reaching the end.
                if (inputMethodManager.isActive()) {
                    hideKeyboard();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        this.searchAdapter = new Pai_Publish_ChooseTopic_SearchAdapter(thisActivity, this.searchTopics, this.handler, thisActivity);
        this.recyclerView.setAdapter(this.searchAdapter);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the search box's window token.
        imm.hideSoftInputFromWindow(et_searchornewtopic.getWindowToken(), 0);
    }

    public void updateFooterState(int size) {
        // PAGE_SIZE 10 decides the footer: 10 or more results keep footer 1 for more pages, 0 to 9
        // give footer 2, and a negative size leaves the footer unchanged.
        if (size >= PAGE_SIZE) {
            searchAdapter.setFooterState(1);
        } else if ((size >= 0) && (size < PAGE_SIZE)) {
            searchAdapter.setFooterState(2);
        }
    }

    //将json对象转换成javabean
    public static <T> T getInfoFlowEntity(Object json, Class clazz) {
        // Re-serialises the fastjson JSONObject and parses it into clazz; any other input type
        // throws ClassCastException and yields null.
        try {
            String t = ((JSONObject) json).toJSONString();
            return (T) JSON.parseObject(t, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> datalistener) {
        Intent i = new Intent(context, Pai_Publish_ChooseTopicActivity.class);
        // The listener is stored before starting, so it is in place when the new instance runs.
        dataListener = datalistener;
        context.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Closes directly; unlike the cancel button, it does not hide the keyboard first.
        finish();
    }
}
