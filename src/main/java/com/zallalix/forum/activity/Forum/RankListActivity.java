/*
 * Shows a paged reward ranking for one target, chosen by type and tid from the Intent. The first
 * three entries fill dedicated podium slots, and the rest fill a non-scrolling list inside a
 * scroll view. getData fetches the current page through RewardApi: page 1 replaces the podium and
 * list, while later pages append to the adapter. Swipe refresh and a RewardRefreshEvent of type 1
 * reset to page 1. Reaching the bottom of the scroll view loads the next page, guarded by the
 * loading flag, and a failed load-more rolls the page back. The reward button opens
 * RewardActivity, posts a RewardClickEvent, or sends logged-out users to login.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.adapter.RankAdapter;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.Pai.RewardActivity;
import com.zallalix.forum.entity.forum.RankDetailEntity;
import com.zallalix.forum.entity.forum.RankInfoEntity;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.wedgit.CustomScrollView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.reward.RewardDataEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import network.ApiClient;

import user.UserManager;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import rewardevent.RewardRefreshEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import api.RewardApi;

import clickevent.RewardClickEvent;

import retrofit2.Call;

public class RankListActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.sv_content)
    CustomScrollView sv_content;
    @BindView(R.id.rv_rank_content)
    CustomRecyclerView rv_rank_content;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @BindView(R.id.iv_no1)
    ImageView ivNo1;
    @BindView(R.id.iv_no2)
    ImageView ivNo2;
    @BindView(R.id.iv_no3)
    ImageView ivNo3;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.fl_user_head2)
    FrameLayout fl_user_head2;
    @BindView(R.id.tv_no1_title)
    TextView tv_no1_title;
    @BindView(R.id.tv_no2_title)
    TextView tv_no2_title;
    @BindView(R.id.tv_no3_title)
    TextView tv_no3_title;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_no1_follow)
    TextView tv_no1_follow;
    @BindView(R.id.tv_no2_follow)
    TextView tv_no2_follow;
    @BindView(R.id.tv_no3_follow)
    TextView tv_no3_follow;
    @BindView(R.id.ll_no_reward)
    LinearLayout ll_no_reward;
    /**
     * Holds every entry of the last page-1 response, including the top three, and is what podium
     * taps index into.
     */
    public List<RankDetailEntity> rankList;
    /**
     * Holds page-1 entries from index 3 on, the part shown in the adapter list.
     */
    public List<RankDetailEntity> rewardList;
    public RankAdapter adapter;
    /**
     * Set true by the scroll listener before a next-page request so repeated bottom callbacks do
     * not start more requests.
     */
    public boolean loading = false;
    public int page = 1;
    /**
     * Sent to the API and also chooses what the reward button does: 2 opens RewardActivity, 1
     * posts a RewardClickEvent.
     */
    public int type;
    public String headerUrl;
    public int tid;
    public RewardDataEntity rewardData;

    private void getData() {
        RewardApi rewardApi = ApiClient.getInstance().create(RewardApi.class);
        rewardApi.getRewardList(type, String.valueOf(tid), page).enqueue(new ApiCallback<BaseEntity<RankInfoEntity>>() {
            // Stops the refresh spinner and hides the loading view. If a load-more failed, it
            // undoes the scroll listener's increment: page 2 goes back to 1, so the next bottom
            // scroll asks for page 2 again.
            @Override
            public void onFail(Call<BaseEntity<RankInfoEntity>> call, Throwable throwable, int code) {
                if (srf_refresh != null && srf_refresh.isRefreshing()) {
                    srf_refresh.setRefreshing(false);
                }
                mLoadingView.dismissLoadingView();
                if (loading && page > 1) {
                    page -= 1;
                }
                loading = false;
            }

            // The spinner is stopped before the result is inspected, so it also stops for an empty
            // response.
            @Override
            public void onSuc(BaseEntity<RankInfoEntity> br) {
                if (srf_refresh != null && srf_refresh.isRefreshing()) {
                    srf_refresh.setRefreshing(false);
                }
                // On a later page an empty or missing list changes nothing, including loading. After a load-more
                // returns nothing, loading stays true, and further bottom scrolls stop fetching
                // until a refresh.
                if (br.getData() != null && br.getData().getList() != null && br.getData().getList().size() > 0) {
                    // Page 1 rebuilds everything. With 5 entries, indexes 0 to 2 fill the podium
                    // and entries 3 and 4 become rewardList. With exactly 3 entries, the no-reward
                    // panel shows and the list is hidden.
                    if (page == 1) {
                        rankList.clear();
                        rankList.addAll(br.getData().getList());
                        if (br.getData().getList().size() > 0) {
                            RankDetailEntity rankDetailEntity = br.getData().getList().get(0);
                            if (rankDetailEntity != null) {
                                setController(ivNo1, rankDetailEntity.getUser().getAvatar());
                                tv_no1_title.setText(rankDetailEntity.getUser().getUsername());
                                tv_no1_follow.setText(rankDetailEntity.getAmount());
                            }
                        }
                        if (br.getData().getList().size() > 1) {
                            RankDetailEntity rankDetailEntity = br.getData().getList().get(1);
                            if (rankDetailEntity != null) {
                                setController(ivNo2, rankDetailEntity.getUser().getAvatar());
                                tv_no2_title.setText(rankDetailEntity.getUser().getUsername());
                                tv_no2_follow.setText(rankDetailEntity.getAmount());
                            }
                        }
                        if (br.getData().getList().size() > 2) {
                            RankDetailEntity rankDetailEntity = br.getData().getList().get(2);
                            if (rankDetailEntity != null) {
                                setController(ivNo3, rankDetailEntity.getUser().getAvatar());
                                tv_no3_title.setText(rankDetailEntity.getUser().getUsername());
                                tv_no3_follow.setText(rankDetailEntity.getAmount());
                            }
                        }
                        // subList(3, size) takes everything after the podium; setData replaces the
                        // adapter contents with rewardList.
                        if (br.getData().getList().size() > 3) {
                            ll_no_reward.setVisibility(View.GONE);
                            rv_rank_content.setVisibility(View.VISIBLE);
                            rewardList.clear();
                            rewardList.addAll(br.getData().getList().subList(3, br.getData().getList().size()));
                            adapter.setData(rewardList);
                        } else {
                            ll_no_reward.setVisibility(View.VISIBLE);
                            rv_rank_content.setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages go straight into the adapter; rankList and rewardList keep
                        // only page-1 data.
                        adapter.addData(br.getData().getList());
                    }
                    loading = false;
                    // Uses the size of the whole response, podium included; a page-1 response of
                    // 12 entries sets footer state 1 although the adapter received 9.
                    updateFooterState(br.getData().getList().size());
                    mLoadingView.dismissLoadingView();
                    // Refreshes the header image after each non-empty load, using the current
                    // user's avatar or the logged-out image.
                    if (UserManager.getInstance().isLogin()){
                        AvatarLoader.loadAvatar(ivImage, UserManager.getInstance().getAvatar());
                    }else {
                        ImageLoader.INSTANCE.loadResource(ivImage, R.mipmap.image_no_login);
                    }
                } else if (page == 1) {
                    // An empty first page shows the no-reward panel, but the podium texts and
                    // images are not cleared and keep earlier values.
                    ll_no_reward.setVisibility(View.VISIBLE);
                    rv_rank_content.setVisibility(View.GONE);
                    updateFooterState(0);
                    mLoadingView.dismissLoadingView();
                }
            }

            // Undoes the page change and clears loading in the same way as onFail.
            @Override
            public void onOtherRet(BaseEntity<RankInfoEntity> br, int code) {
                if (srf_refresh != null && srf_refresh.isRefreshing()) {
                    srf_refresh.setRefreshing(false);
                }
                if (loading && page > 1) {
                    page -= 1;
                }
                loading = false;
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Loads url into view cropped to a circle, with icon_default_avatar as both the placeholder
     * resource and the error image.
     */
    public static void setController(ImageView view, String url) {
        Random random = new Random();
        // a random default drawable is picked but not used
        Drawable drawable = StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.mipmap.icon_default_avatar);
        builder.errorId = R.mipmap.icon_default_avatar;
        builder.placeholderDrawable = null;
        builder.circleCrop();
        imageLoader.loadUrlWith(view, url, builder.build());
    }


    /**
     * A size of 10 or more sets footer state 1, 0 to 9 sets state 2, and a negative size leaves
     * the footer unchanged.
     */
    public final void updateFooterState(int size) {
        if (size >= 10) {
            adapter.setFooterState(1);
        } else if (size >= 0 && size < 10) {
            adapter.setFooterState(2);
        }
    }

    @Override
    public void setAppTheme() {
        
    }

    /**
     * Each podium slot opens the profile for that rank's uid, passed as a string, or shows the
     * username in a toast when uid is 0. A tap before rankList holds that many entries does
     * nothing.
     */
    @OnClick({R.id.ll_no2, R.id.ll_no3, R.id.fl_no1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_no1:
            case R.id.tv_no1_follow:
            case R.id.tv_no1_title:
                if (rankList.size() > 0) {
                    if (rankList.get(0).getUser().getUid()!=0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(0).getUser().getUid()));
                        mContext.startActivity(intent);
                    }else {
                        Toast.makeText(mContext,rankList.get(0).getUser().getUsername(),Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no2:
                if (rankList.size() > 1) {
                    if (rankList.get(1).getUser().getUid()!=0) {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(rankList.get(1).getUser().getUid()));
                        mContext.startActivity(intent);
                    }else {
                        Toast.makeText(mContext,rankList.get(1).getUser().getUsername(),Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_no3:
                if (rankList.size() > 2) {
                    if (rankList.get(2).getUser().getUid()!=0){
                        Intent intent2 = new Intent(mContext, PersonHomeActivity.class);
                        intent2.putExtra("uid", String.valueOf(rankList.get(2).getUser().getUid()));
                        mContext.startActivity(intent2);
                    }else {
                        Toast.makeText(mContext,rankList.get(2).getUser().getUsername(),Toast.LENGTH_LONG).show();
                    }
                }
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The loading view is shown before the first fetch and dismissed in getData's callbacks.
     * Intent extras default to 0 when absent, and headerUrl falls back to rewardData's face URL
     * when the "type_header" extra is empty.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rank_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        rankList = new ArrayList<>();
        rewardList = new ArrayList<>();
        adapter = new RankAdapter(mContext);
        // Vertical scrolling is turned off so the outer CustomScrollView scrolls the whole page;
        // its bottom detection is what drives paging.
        LinearLayoutManager llm2 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rv_rank_content.setLayoutManager(llm2);
        rv_rank_content.setHasFixedSize(true);
        rv_rank_content.setAdapter(adapter);
        mLoadingView.showLoading();
        rewardData = (RewardDataEntity) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 0);
        tid = getIntent().getIntExtra("tid", 0);
        headerUrl = getIntent().getStringExtra("type_header");
        if (StringUtils.isEmpty(headerUrl)){
            if (rewardData!=null) {
                headerUrl=rewardData.getFaceUrl();
            }
        }
        getData();
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        sv_content.setOnScrollToBottomLintener(new CustomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrolledToBottom(boolean toBottom) {
                // Sets loading before incrementing page, so bottom callbacks that arrive while the
                // request is in flight are ignored.
                if (toBottom && !loading) {
                    loading = true;
                    page += 1;
                    getData();
                }
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users with a type other than 1 or 2 get no action; logged-out users
                // are sent to LoginActivity.
                if (UserManager.getInstance().isLogin()) {
                    if (type == 2) {
                        Intent intent = new Intent(mContext, RewardActivity.class);
                        intent.putExtra("data", rewardData);
                        mContext.startActivity(intent);
                    } else if (type == 1) {
                        MyApplication.getBus().post(new RewardClickEvent(0));
                    }
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Only type 1 reloads, from page 1; other types are ignored.
     */
    public void onEvent(RewardRefreshEvent refreshRewardDetail) {
        if (refreshRewardDetail.getType()==1) {
            page=1;
            getData();
        }
    }

}
