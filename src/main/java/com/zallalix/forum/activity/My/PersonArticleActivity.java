/*
 * Shows one user's content feed, chosen by the "uid" intent extra, in a RecyclerView with
 * pull-to-refresh and page-by-page loading. getData sends payList the current page and the cursor
 * from the last response. Page 1 replaces the list and fills the avatar and name header, while
 * later pages append. The shared page, cursor and hasMore fields tie together the request, the
 * scroll listener that loads the next page, pull-to-refresh that goes back to page 1, and the
 * retry paths in showFail and the footer. Scrolling also fades the title bar in.
 */
package com.zallalix.forum.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.PersonArticleAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.miterix.utilslibrary.ColorUtils;

import network.ApiClient;

import callback.ApiCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import retrofit2.Call;

public class PersonArticleActivity extends BaseActivity {
    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;
    public VirtualLayoutManager layoutManager;
    public PersonArticleAdapter adapter;
    /**
     * Page numbers start at 1. Page 1 makes the response replace the list and header; higher
     * values append.
     */
    public int page = 1;
    /**
     * Taken from each response and sent back with the next request.
     */
    public int cursor;
    public String uid = "";
    /**
     * True only while another page may be fetched. The scroll listener clears it before each
     * request, and the response sets it from hasModuleData().
     */
    public boolean hasMore = false;

    private void getData() {
        // Reads page, cursor and uid when it runs, so callers set page before calling. Retries
        // reuse the current page unchanged.
        ApiClient.getInstance()
                .create(UserService.class).payList(uid, page,
                cursor).enqueue((new ApiCallback<BaseEntity<PayListEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> ret) {
                if (ret.getData() != null) {
                    // The cursor is saved from any non-null data, on the first page and later ones
                    // alike.
                    PersonArticleActivity.this.cursor = ret.getData().getCursor();
                    if (PersonArticleActivity.this.page == 1) {
                        adapter.loadData(ret.getData());
                        // The header comes only from the ext user of the first page.
                        PayListEntity.DataEntity.UserEntity user = ret.getData().getExt();
                        ImageLoader.INSTANCE.loadUrlWith(avatarIv, "" + user.getIcon(), ImageOptions.Companion.builder().error(R.mipmap.icon_default_avatar).placeholder(R.mipmap.icon_default_avatar).build());
                        nameTv.setText(user.getUsername() + "的内容作品");
                    } else if (ret.getData().getFeed() != null && ret.getData().getFeed().size() > 0) {
                        adapter.loadData(ret.getData());
                    }

                    mLoadingView.hideLoading();
                } else if (PersonArticleActivity.this.page == 1) {
                    mLoadingView.showNoData(true);
                }

                // hasModuleData decides paging: true shows the load-more footer and sets hasMore
                // again, and false shows the no-more footer.
                if (ret.getData() != null && ret.getData().hasModuleData()) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                    PersonArticleActivity.this.hasMore = true;
                } else {
                    PersonArticleActivity.this.hasMore = false;
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                }

            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner if it is spinning. The null check guards
                // against the field having been cleared by unbind.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }

            // Non-success return codes and request failures go through the same failure handling.
            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> ret, int retCode) {
                showFail(retCode);
            }

            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int errorCode) {
                showFail(errorCode);
            }
        }));
    }

    private void showFail(int errorCode) {
        // Footer state 1106 (retry) is set on every failure. Only a first-page failure replaces
        // the screen with a retry view.
        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        // For a later page the number is kept. For example, if page 3 fails, page stays 3, so the
        // footer retry in init asks for page 3 again.
        if (this.page == 1) {
            this.mLoadingView.showError(true, errorCode);
            // The retry view reloads the current page, which is 1 on this path.
            this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonArticleActivity.this.getData();
                }
            });
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        // Must follow setContentView so the annotated views exist; this call fills them through
        // PersonArticleActivity_ViewBinding.
        ButterKnife.bind(this);
        // All setup and the first request run only inside this check.
        if (this.getIntent() != null) {
            this.mLoadingView.showLoading(false);
            uid = this.getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(new int[]{android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light});
            layoutManager = new VirtualLayoutManager(this);
            // The adapter shares the RecyclerView's recycled view pool and the layout manager.
            // ModuleDivider is given the adapter's sub-adapters.
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager, 0);
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Set in onScrolled and read in onScrollStateChanged, so the idle check uses the
                // position from the last scroll frame.
                public int lastVisibleItem;

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    this.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // The title bar fades from transparent to white over the first 350 px of
                    // scroll. At 175 px, for example, the scale is 0.5. Past 350 px the bar is
                    // opaque white and the info row appears.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(Color.TRANSPARENT);
                        ll_info.setVisibility(View.GONE);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) {
                        float scale = PersonArticleActivity.this.getScollYDistance() / 350.0F;
                        rl_title.setBackgroundColor(ColorUtils.withAlpha(ContextCompat.getColor(PersonArticleActivity.this.mContext, R.color.white), scale));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(Color.WHITE);
                        ll_info.setVisibility(View.VISIBLE);
                    }

                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Loading triggers only when the last item is visible and
                    // hasMore is set. The flag is cleared first so repeated idle events cannot
                    // request the same page twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // For example, with getItemCount() at 21 the last visible index must be
                        // 20.
                        if (this.lastVisibleItem + 1 == adapter.getItemCount() && PersonArticleActivity.this.hasMore) {
                            PersonArticleActivity.this.hasMore = false;
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                            // page goes up before the request so getData sends the next page
                            // number.
                            ++PersonArticleActivity.this.page;
                            getData();
                        }
                    }

                }
            });
            adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {

                @Override
                public void onFooterClick(int footerState) {
                    // Only the failed footer state reacts; taps in any other footer state do
                    // nothing.
                    if (footerState == BaseQfDelegateAdapter.FOOTER_FAILED) {
                        getData();
                    }

                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Setting hasMore again and resetting page to 1 makes the response replace the
                    // list and header instead of appending.
                    PersonArticleActivity.this.hasMore = true;
                    PersonArticleActivity.this.page = 1;
                    getData();
                }
            });
            this.getData();
        }

    }

    /**
     * Estimates the scroll offset by assuming every item above has the height of the first visible
     * one. Position 2 with height 300 and top -120 gives 2 * 300 + 120 = 720. Returns 0 when no
     * view is found for that position.
     */
    public int getScollYDistance() {
        int position = this.layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = this.layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return position * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }

    @Override
    public void setAppTheme() {
    }

}
