/*
 * Shows a gift ranking screen: a horizontal strip of gift items, a paged vertical rank list, and a
 * header row for the viewer's own standing. init binds the views, reads the target and source from
 * the intent, then starts loadGiftList. Each response fills both lists and the header. The shared
 * fields page and isLastPage link pull-to-refresh, scroll paging, retry and login events, all of
 * which reset or advance page before they reload. The support button either sends the user to log
 * in or returns RESULT_OK to the activity that launched this one.
 */
package com.zallalix.forum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.GiftAdapter;
import com.zallalix.forum.fragment.adapter.GiftListAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.gift.GiftHotListEntity;
import com.cyrofen.base.entity.gift.GiftListEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.LogUtils;

import network.ApiClient;

import callback.ApiCallback;

import imageloader.ImageLoader;

import user.UserManager;

public class GiftListActivity extends BaseActivity {

    /**
     * Footer states passed to GiftListAdapter.setFooterState; only Type_No_More and Type_Load_More
     * are chosen in this class.
     */
    public static final int Type_loading_Progress = 1;//隐藏
    public static final int Type_No_More = 2;//没有数据
    public static final int Type_Request_Failed = 3;//网络错误
    public static final int Type_Load_More = 4;//正在加载数据

    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.imv_vip)
    ImageView imv_vip;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_gift)
    RecyclerView rv_gift;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_nologin_text)
    TextView tv_nologin_text;
    @BindView(R.id.ll_go_support)
    LinearLayout ll_go_support;
    public GiftListAdapter listAdapter;
    public GiftHotListEntity userSend;
    public LinearLayoutManager layoutManager;
    public GiftAdapter giftAdapter;
    public int page = 1;//分页
    public int targetId;
    public int fromType;
    public int authorId;
    /**
     * Set true when a page returns fewer than 10 rank rows. It is also set early by the scroll
     * listener so a second bottom-of-list scroll cannot start another request before the pending
     * one answers.
     */
    public boolean isLastPage=false;

    /**
     * Order matters: views must be bound before initView uses them, and initView must read the
     * intent extras before loadGiftList sends fromType and targetId.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        loadGiftList();
        initListener();
    }

    /**
     * Asks for the current page. page 1 replaces the rank list and any later page appends to it.
     * The gift strip is replaced on every success, whatever the page.
     */
    private void loadGiftList() {
        ApiClient.getInstance().create(UserService.class).giftList(fromType, targetId, page).enqueue(new ApiCallback<BaseEntity<GiftListEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftListEntity.DataEntity> rst) {
                // Any exception thrown inside this block is caught and discarded, leaving views
                // already updated as they are.
                try {
                // Stops the pull-to-refresh spinner on every outcome, including responses that
                // arrive from scroll paging.
                srf_refresh.setRefreshing(false);
                if(rst.getRet() == 0) {
                    if (rst.getData() != null) {
                        mLoadingView.dismissLoadingView();
                        giftAdapter.replaceGifts(rst.getData().getItems());
                        if (page == 1) {
                            // An empty first page shows the empty state on a white background
                            // instead of the list.
                            if (rst.getData() != null && rst.getData().getRank().size() > 0) {
                                listAdapter.replaceData(rst.getData().getRank());
                            } else {
                                mLoadingView.showEmpty(true);
                                mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            listAdapter.addData(rst.getData().getRank());
                        }
                        // Rank row count drives paging. For example, 10 rows gives the
                        // Type_Load_More footer and isLastPage false, so another page may load; 7
                        // rows gives Type_No_More and isLastPage true.
                        int size = rst.getData() != null && rst.getData().getRank() != null ? rst.getData().getRank().size() : 0;
                        updateFooterState(size);
                        if (size < 10) {
                            isLastPage = true;
                        } else {
                            isLastPage = false;
                        }
                        userSend = rst.getData().getUser_send();
                        // A logged-out viewer sees only the hot text and a placeholder image. A
                        // logged-in viewer sees rank, avatar, hot value, the label "我" and the VIP
                        // icon. Both cases need userSend to be non-null, otherwise the header is
                        // left unchanged.
                        if (!UserManager.getInstance().isLogin()) {
                            if (userSend != null) {
                                tv_num.setVisibility(View.GONE);
                                tv_content.setVisibility(View.GONE);
                                tv_name.setVisibility(View.GONE);
                                imv_vip.setVisibility(View.GONE);
                                tv_nologin_text.setVisibility(View.VISIBLE);
                                tv_nologin_text.setText(userSend.getHot());
                                ImageLoader.INSTANCE.loadResource(img_head, R.mipmap.image_no_login);
                            }
                        } else {
                            if (userSend != null) {
                                tv_num.setVisibility(View.VISIBLE);
                                tv_content.setVisibility(View.VISIBLE);
                                tv_name.setVisibility(View.VISIBLE);
                                imv_vip.setVisibility(View.VISIBLE);
                                tv_nologin_text.setVisibility(View.GONE);
                                tv_num.setText(userSend.getRank());
                                AvatarLoader.loadAvatar(img_head, userSend.getAvatar() + "");
                                tv_content.setText(userSend.getHot());
                                tv_name.setText("我");
                                if (userSend.getIs_vip() == 1) {
                                    imv_vip.setVisibility(View.VISIBLE);
                                } else {
                                    imv_vip.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                }catch (Exception e){}
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<GiftListEntity.DataEntity>> call, Throwable t, int errorCode) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showFailed(errorCode);
                // The retry on the failure view restarts from page 1 rather than retrying the page
                // that failed.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        loadGiftList();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftListEntity.DataEntity> o, int ret) {
                srf_refresh.setRefreshing(false);
                mLoadingView.showEmpty(true);
                mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Counts are never negative here because the caller passes 0 when rank is null, so one of the
     * two branches always applies.
     */
    private void updateFooterState(int data) {
        if (data >= 10) {
            listAdapter.setFooterState(Type_Load_More);
        } else if (0 <= data && data < 10) {
            listAdapter.setFooterState(Type_No_More);
        }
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
                // Resets to the first page so the response replaces the list instead of appending
                // to it.
                page = 1;
                loadGiftList();
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step so that the moment scrolling goes idle can check
            // whether the last adapter item is on screen.
            public int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == listAdapter.getItemCount()) {
                    // isLastPage is set before the request, marking a load as in flight; the
                    // success handler then sets it again from the returned page size.
                    if (!isLastPage) {
                        isLastPage = true;
                        page++;
                        loadGiftList();
                        LogUtils.e("onScrollStateChanged==》", "到底啦" );
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

        });
        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authorId comes from the intent extra and defaults to 0; it is compared with the
                // current user's uid to block sending a gift to oneself.
                if (authorId != UserManager.getInstance().getUid()) {
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(GiftListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // A logged-in user returns RESULT_OK to the launching activity and leaves
                        // this screen.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    Toast.makeText(GiftListActivity.this, getResources().getString(R.string.send_self_gift), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public void setAppTheme() {

    }
    private void initView() {
        // The isRegistered check avoids registering twice. The matching unregister is in
        // onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                            android.R.color.holo_green_light,
                            android.R.color.holo_orange_light,
                            android.R.color.holo_red_light);
        // The gift strip scrolls horizontally. The rank list uses the vertical layoutManager kept
        // in a field, because the scroll listener reads its last visible position.
        LinearLayoutManager gm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        giftAdapter = new GiftAdapter(this);
        rv_gift.setLayoutManager(gm);
        rv_gift.setAdapter(giftAdapter);
        listAdapter = new GiftListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(listAdapter);
        // The loading view stays up until a successful response dismisses it, or a failure or
        // empty result replaces it.
        mLoadingView.showLoading();
        if (getIntent() != null) {
            // Missing extras default to 0.
            targetId = getIntent().getIntExtra("target_id", 0);
            fromType = getIntent().getIntExtra("from_type", 0);
            authorId= getIntent().getIntExtra("author_id", 0);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }



    /**
     * Reloading from page 1 after a login refreshes the list and moves the header from the
     * logged-out layout to the user's own rank.
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        loadGiftList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
