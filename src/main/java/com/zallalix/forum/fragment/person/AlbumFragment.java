/*
 * Shows a user's album as a RecyclerView list. Pages come from UserService.gallery, and each page
 * after the first starts after the last item's side id. init reads the uid and the filter values
 * from the arguments that newInstance stores, then wires the adapter and the scroll listener.
 * loadData sends the first request from offset 0, and reaching the last row while idle sends the
 * next one. When the viewed uid is not the logged-in uid, each fetch first calls
 * getRestrictionMessage, and a non-empty result replaces the list with a message and no request is
 * sent. The LevelRecord and DisplayOptions bus events overwrite the filter fields, clear the
 * adapter and reload from offset 0.
 */
package com.zallalix.forum.fragment.person;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.AlbumAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.fragment.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.UserAlbumEntity;
import com.cyrofen.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.entity.DisplayOptions;
import app.entity.LevelRecord;

import callback.ApiCallback;

import java.util.List;

import logging.Logger;

import retrofit2.Call;

import user.UserManager;

public class AlbumFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate {
    @BindView(R.id.lv_ablum)
    RecyclerView mListView;
    public AlbumAdapter adapter;
    public Context context;
    public LinearLayoutManager layoutManager;
    /**
     * Set only when scrolling triggers a load; onSuc and onOtherRet clear it, but onFail never
     * does, so after a failed load-more only the footer's retry requests a page.
     */
    public boolean loading = false;
    /**
     * Stays 0 here and is only reset to 0; load-more requests send adapter.getLastItemSideId()
     * instead.
     */
    public int page = 0;
    /**
     * Owner of the album being fetched, read from the "uid" argument in init. It stays 0 when
     * there are no arguments. Comparing it with UserManager's uid decides whether restrictions
     * apply.
     */
    public int userId = 0;
    /**
     * Stays -1 when the argument is missing. getRestrictionMessage tests the values 1 to 4, and
     * onSuc tests 0 for logged-out viewers.
     */
    public int listType = -1;//允许看的人
    /**
     * In onSuc, 3, 2 and 1 each pass a different argument to check_time_daynamic, while 0 and -1
     * lead to the empty view instead of a message.
     */
    public int timeRange = -1;//允许看的时间范围
    public boolean hasMore = true;
    /**
     * When logged in, a value of 1 in followFlag or fanFlag lifts the listType 2 restriction; only
     * fanFlag 1 lifts the listType 3 one.
     */
    public int followFlag = -1;
    public int fanFlag = -1;

    @Override
    public void onVisible() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    public void init() {
        // The guard keeps a repeated init from registering the fragment twice; onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        context = getContext();
        if (getArguments() != null) {
            // getInt without a default gives 0 when "uid" is absent.
            userId = getArguments().getInt("uid");
        }
        if (getArguments() != null) {
            // The -1 defaults match the field initializers, so a missing key leaves that filter
            // unset.
            listType = getArguments().getInt("user_list_who", -1);
            timeRange = getArguments().getInt("user_list_how_long", -1);
            followFlag = getArguments().getInt("user_list_is_follow", -1);
            fanFlag = getArguments().getInt("user_list_is_fan", -1);
        }

        // The adapter receives userId, so it has to be built after the arguments are read.
        adapter = new AlbumAdapter(context, userId);
        layoutManager = new LinearLayoutManager(context);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        mListView.addOnScrollListener(new MyOnScrollListener());
        // Puts up the loading view before loadData's first fetch; onSuc and onOtherRet dismiss it.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }

        mListView.setOnScrollListener(new MyOnScrollListener());
        // The footer retry resumes from the last item's side id, the same offset a
        // scroll-triggered load uses. It leaves the loading flag untouched.
        adapter.setTryAgainListener(() -> {
            //网络不好重试加载
            fetchGallery(userId, adapter.getLastItemSideId());
        });
    }

    @Override
    public void onModuleChanged(com.cyrofen.skinlibrary.bean.config.Module module) {
    }

    /**
     * Bus event with new filters: the fields are copied from LevelRecord (beFollowedState→fanFlag,
     * followState→followFlag, userListHowLong→timeRange, userListWho→listType), then the list is
     * cleared and reloaded from offset 0. Records not from the zan-active list are ignored.
     */
    public void onEvent(LevelRecord levelRecord) {
        if (levelRecord.isFromZanActive()) {
            fanFlag = levelRecord.getBeFollowedState();
            followFlag = levelRecord.getFollowState();
            timeRange = levelRecord.getUserListHowLong();
            listType = levelRecord.getUserListWho();
            // page is 0, so the fetch counts as a first load: a failure switches the whole page to
            // the failed view with a reload-from-0 click.
            page = 0;
            adapter.clearData();
            fetchGallery(userId, page);
        }
    }

    @Override
    public void loadData() {
        //加载数据
        fetchGallery(userId, page);
    }


    /**
     * Starts a load-more once scrolling stops with the last adapter position visible. For example,
     * with a count of 11, a last visible position of 10 passes the test and 9 does not.
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            int count = adapter.getItemCount();
            Logger.log("lastposition:" + lastPosition + "____count:" + count);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition >= count - 1) {
                if (!loading) {
                    loading = true;
                    // 加载更多，这里去到API加载数据

                    fetchGallery(userId, adapter.getLastItemSideId());
                    // The response arrives asynchronously after enqueue, so the footer state it
                    // sets replaces this one.
                    adapter.setFooterState(1);
                }
            }
        }
    }


    /**
     * Fetches one page that starts after offset (0 for the first page, otherwise the last item's
     * side id) and renders it. id is the user queried, while the restriction check and the retry
     * click use the userId field.
     */
    private void fetchGallery(int id, int offset) {
        try {
            // The restriction check runs only for another user's album. A non-empty message
            // replaces the list and returns before any request. An exception thrown by the check
            // is swallowed and the request goes ahead.
            if (userId != UserManager.getInstance().getUid()) {
                String message = getRestrictionMessage();
                if (!StringUtils.isEmpty(message)) {
                    adapter.setFooterState(0);
                    mLoadingView.showMessage(message, true);
                    return;
                }
            }
        } catch (Exception e) {
        }

        ApiClient.getInstance().create(UserService.class).gallery(id, offset).enqueue(new ApiCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable error, int errorCode) {
                // Offset 0 means nothing is on screen yet, so the whole page shows the failure
                // with a click that reloads from 0. A later page only sets footer state 3.
                if(offset==0){
                    adapter.setFooterState(0);
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            fetchGallery(userId, 0);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> bean, int ret) {
                // A non-zero ret hides the loading view, sets footer state 3 and shows the
                // server's text as a toast.
                mLoadingView.dismissLoadingView();
                adapter.setFooterState(3);
                Toast.makeText(context, bean.getText(), Toast.LENGTH_SHORT).show();
                loading = false;
            }

            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> bean) {
                mLoadingView.dismissLoadingView();
                try {
                    // Only ret 0 is rendered; for any other ret this method only clears loading.
                    if (bean.getRet() == 0) {
                        // An adapter with at most one row counts as a first load; more rows mean
                        // the response is appended.
                        if (adapter.getItemCount() <= 1) {
                            if (bean.getData() != null) {
                                if (bean.getData().size() == 0) {
                                    String restriction = null;
                                    // For another user's empty album: logged out with listType 0
                                    // shows check_no_login_dynamic; logged out with any other
                                    // listType shows nothing. Logged in, timeRange 3, 2 or 1 picks
                                    // the message and other values show the empty view. Your own
                                    // empty album always gets the empty view.
                                    if (userId != UserManager.getInstance().getUid()) {
                                        if (!UserManager.getInstance().isLogin()) {
                                            if (AlbumFragment.this.listType == 0) {
                                                restriction = AlbumFragment.this.context.getResources().getString(R.string.check_no_login_dynamic);
                                                mLoadingView.showMessage(restriction, true);
                                            }

                                        } else {
                                            if (timeRange == 3) {
                                                restriction = context.getResources().getString(R.string.check_time_daynamic, "\u5341\u5929");
                                            } else if (timeRange == 2) {
                                                restriction = context.getResources().getString(R.string.check_time_daynamic, "\u4e00\u4e2a\u6708");
                                            } else if (timeRange == 1) {
                                                restriction = context.getResources().getString(R.string.check_time_daynamic, "\u534a\u5e74");
                                            }
                                            if (timeRange != 0 && timeRange != -1) {
                                                mLoadingView.showMessage(restriction, true);
                                            } else {
                                                mLoadingView.showEmptyView(ConfigHelper.getEmptyDrawable(context), "\u5e76\u6ca1\u6709\u53d1\u8868\u8fc7\u52a8\u6001\u54e6", true);
                                            }

                                        }
                                    } else {
                                        mLoadingView.showEmptyView(ConfigHelper.getEmptyDrawable(context), "\u5e76\u6ca1\u6709\u53d1\u8868\u8fc7\u52a8\u6001\u54e6", true);
                                    }

                                    adapter.setFooterState(0);
                                } else {
                                    // A non-empty first page gets the same restriction choice as
                                    // the empty case. Here the message goes into the footer under
                                    // the data instead of replacing the list.
                                    String restriction = null;
                                    if (userId != UserManager.getInstance().getUid()) {
                                        if (!UserManager.getInstance().isLogin()) {
                                            if (AlbumFragment.this.listType == 0) {
                                                restriction = AlbumFragment.this.context.getResources().getString(R.string.check_no_login_dynamic);
                                            }

                                        } else {
                                            if (timeRange == 3) {
                                                restriction = context.getResources().getString(R.string.check_time_daynamic, "\u5341\u5929");
                                            } else if (timeRange == 2) {
                                                restriction = context.getResources().getString(R.string.check_time_daynamic, "\u4e00\u4e2a\u6708");
                                            } else if (timeRange == 1) {
                                                restriction = context.getResources().getString(R.string.check_time_daynamic, "\u534a\u5e74");
                                            }
                                        }
                                    }
                                    adapter.setData(bean.getData());
                                    adapter.setFooterState(2);
                                    if (!StringUtils.isEmpty(restriction)) {
                                        adapter.setFooterMessage(restriction);
                                    }
                                }
                            } else {
                                // Null data on a first load sets footer state 3.
                                adapter.setFooterState(3);
                            }

                        } else {
                            //不是第一次加载的话，需要拼接数据
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                adapter.setFooterState(2);

                            } else {
                                adapter.appendData(bean.getData());
                                adapter.setFooterState(4);
                            }


                        }

                    }
                } catch (Resources.NotFoundException exception) {

                }
                // Reset after every onSuc, even after a swallowed missing-resource error, so
                // scrolling can request again.
                loading = false;
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Returns the text shown instead of another user's album, or null when viewing is allowed.
     * Logged out: 1 gives check_no_login, 3 or 4 gives check_no_permission, 2 gives
     * check_no_follow. Logged in: 4 gives check_no_permission; 2 passes if followFlag or fanFlag
     * is 1; 3 passes only with fanFlag 1. Other values return null. Example: logged in, listType
     * 3, fanFlag 0 gives check_no_permission. It uses context, so it needs init to have run.
     */
    public final String getRestrictionMessage() {
        String restriction = null;
        if (!UserManager.getInstance().isLogin()) {
            if (listType == 1) {
                restriction = context.getResources().getString(R.string.check_no_login);
            } else if (listType == 3 || listType == 4) {
                restriction = context.getResources().getString(R.string.check_no_permission);
            } else if (listType == 2) {
                restriction = context.getResources().getString(R.string.check_no_follow);
            }

        } else {
            if (listType == 4) {
                restriction = context.getResources().getString(R.string.check_no_permission);
            } else if (listType == 2) {
                //跟他正在关注的时候
                if (followFlag == 1 || fanFlag == 1) {
                    restriction = null;
                } else {
                    restriction = context.getResources().getString(R.string.check_no_follow);
                }

            } else if (listType == 3) {
                //跟他正在关注的时候
                if (fanFlag == 1) {
                    restriction = null;
                } else {
                    restriction = context.getResources().getString(R.string.check_no_permission);

                }

            }

        }
        return restriction;
    }

    /**
     * Stores the five values under the keys init reads back, so a fragment built here starts with
     * these filters.
     */
    public static AlbumFragment newInstance(int uid, int listType, int timeRange, int followFlag, int fanFlag) {
        AlbumFragment playView = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("user_list_who", listType);
        args.putInt("user_list_how_long", timeRange);
        args.putInt("user_list_is_follow", followFlag);
        args.putInt("user_list_is_fan", fanFlag);

        playView.setArguments(args);
        return playView;
    }


    /**
     * Only overwrites the fields and does not reload; the onEvent handlers set the fields and also
     * fetch.
     */
    public void setFilters(int listType, int timeRange, int followFlag, int fanFlag) {
        this.listType = listType;
        this.timeRange = timeRange;
        this.followFlag = followFlag;
        this.fanFlag = fanFlag;
    }


    /**
     * A count of 20 or more sets hasMore and footer state 1, and 0 to 19 clears hasMore and sets
     * state 2. A negative count changes nothing.
     */
    private void handleResultCount(int count) {
        try {
            if (count >= 20) {
                hasMore = true;
                adapter.setFooterState(1);

            } else if (count >= 0 && count < 20) {
                LogUtils.d("\u6ca1\u6709\u66f4\u591a\u3002\u3002\u3002");
                hasMore = false;
                adapter.setFooterState(2);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        prepare();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onInvisible() {

    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Reports the list's own ability to scroll in the given direction to the
        // CanScrollVerticallyDelegate caller.
        return mListView.canScrollVertically(direction);
    }

    @Override
    public View getScrollableView() {
        return mListView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Same reload as the LevelRecord event, with fields mapped from DisplayOptions: beFollowedState→fanFlag,
     * followState→followFlag, userListHowLong→timeRange, userListWho→listType.
     */
    public void onEvent(final DisplayOptions event) {
        // Only events whose isLoaded() is true trigger the reset and reload.
        if (event.isLoaded()) {
            fanFlag = event.getBeFollowedState();
            followFlag = event.getFollowState();
            timeRange = event.getUserListHowLong();
            listType = event.getUserListWho();
            page = 0;
            adapter.clearData();
            fetchGallery(userId, page);
        }
    }

}
