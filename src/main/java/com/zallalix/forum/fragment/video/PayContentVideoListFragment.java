/*
 * Loads a cursor-paged list of paid video modules for one video tag into a pull-to-refresh list,
 * and decides which row's video plays. newInstance puts the tag in the arguments. init registers
 * with the event bus and finds the list view. lazyLoad reads the tag back, wires the adapter and
 * the refresh and scroll listeners, then makes the first request. playVisibleVideo is reached from
 * the first layout after a successful load, from scroll-idle and from becoming visible again, and
 * playingHolder holds the row currently playing across all of these paths. Bus events either
 * advance playback to the next row or record the playing row.
 */
package com.zallalix.forum.fragment.video;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.VideoListDelegateAdapter;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import retrofit2.Call;

import app.entity.VideoItemHolder;
import app.entity.VideoItemWrapper;

public class PayContentVideoListFragment extends BaseLazyFragment {

    /**
     * Bundle key under which newInstance stores the tag and lazyLoad reads it back.
     */
    public static final String ARG_VIDEO_TAG = "param1";

    /**
     * Set by the request callback's onAfter and never reset to false, so after the first request
     * ends setUserVisibleHint may resume or start playback.
     */
    public boolean dataLoaded = false;//标记数据是否已加载完成
    public VideoListDelegateAdapter adapter;
    public ModuleDataEntity.DataEntity.ExtEntity.VideoTag videoTag;
    // 按cursor分页
    public String cursor = "0";
    public QfPullRefreshRecycleView refreshView;
    /**
     * The holder whose video was last resumed; the play paths here pause it before resuming a
     * different holder.
     */
    public InfoFlowPayVideoAdapter.MainViewHolder playingHolder;
    public InfoFlowVideoEntity videoEntity;

    /**
     * Sends the tag id with the current cursor, where "0" asks for the first page; failures and
     * non-success ret codes both go to refreshView.onRequestFailed so it can show its error state.
     */
    private void requestVideoList(String tagId) {
        LogUtils.d("mcursor========" + cursor);
        ApiClient.getInstance()
                .create(VideoApiService.class)
                .list(tagId, cursor)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        dataLoaded = true; // 列表加载完成标记
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                        refreshView.onRequestFailed(errorCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataBaseEntity, int ret) {
                        refreshView.onRequestFailed(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                        loadingView.dismissLoadingView();
                        // The server's cursor replaces the local one, so the next load-more
                        // continues from it unless a refresh resets it to "0".
                        cursor = result.getData().getCursors();
                        refreshView.onRequestSuccess(result);
                        // A new listener is added on every success; it removes itself at the first
                        // layout with a nonzero height, so autoplay runs once the new rows have
                        // been measured.
                        refreshView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBom) {
                                if (v.getHeight() > 0) {
                                    v.removeOnLayoutChangeListener(this);//只保留第一次监听事件
                                    //触发视频播放
                                    playVisibleVideo();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void init() {
        // Registration lets the onEventMainThread handlers receive events; onDestroy undoes it.
        MyApplication.getBus().register(this);
        refreshView = (QfPullRefreshRecycleView) getRootView().findViewById(R.id.rv_list);
        loadingView.dismissLoadingView();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param videoTags Parameter 1.
     * @return A new instance of fragment PayContentVideoListFragment.
     */
    public static PayContentVideoListFragment newInstance(ModuleDataEntity.DataEntity.ExtEntity.VideoTag videoTags) {
        PayContentVideoListFragment fragment = new PayContentVideoListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_VIDEO_TAG, videoTags);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Finds the module whose data is the same object (identity, not equals) as event.video, then
     * acts on its position: on the second-to-last row it plays the last row directly, on the last
     * row it releases the player, and otherwise it scrolls down so that the scroll-idle listener
     * picks the next row.
     */
    public void onEventMainThread(VideoItemHolder event) {
        if (ClickUtil.isFastClick())
            return;
        //自动播放下一个
        if (event.video != null) {
            for (int i = 0; i < refreshView.getAdapter().getAdapters().size(); i++) {
                if (((InfoFlowPayVideoAdapter) refreshView.getAdapter().getAdapters().get(i)).getModuleData() == event.video) {
                    int top = ((InfoFlowPayVideoAdapter.MainViewHolder) refreshView.getRecycleView().findViewHolderForAdapterPosition(i)).itemView.getTop();
                    int distance = DensityUtils.dp2px(context, 200);//每次滑动距离
                    // Example: at 2px per dp the distance is 400px; with top = 0 this gives
                    // (int)(0 + 266.67) + 10 = 276px of scroll.
                    int disTop = (int) (top + (2f / 3f) * distance) + 10;//滑动到当前的distance高度比例然后再向上滑动保证底部能看到局部item
                    if (i == refreshView.getAdapter().getAdapters().size() - 2) {//倒数第二个时直接播放最后一个
                        if (refreshView.getAdapter().getAdapters().get(i + 1) != null) {
                            InfoFlowPayVideoAdapter adapter = (InfoFlowPayVideoAdapter) refreshView.getAdapter().getAdapters().get(i + 1);
                            // Rows laid out two per row are never autoplayed.
                            if (adapter.getModuleData().getItem_per_row() == 2) {
                                return;
                            }

                            // Play continues only when the first item's url is empty and its
                            // attach play_url is not empty; either check failing ends the handler.
                            boolean isVideo = StringUtils.isEmpty(((ContentPayVideoInfo) adapter.getModuleData().getItems().get(0)).getUrl());
                            if (!isVideo) {
                                return;
                            }
                            boolean isLock = StringUtils.isEmpty(((ContentPayVideoInfo) adapter.getModuleData().getItems().get(0)).getAttach().getPlay_url());
                            if (isLock) {
                                return;
                            }
                            //触发视频播放
                            InfoFlowPayVideoAdapter.MainViewHolder viewHolder = (InfoFlowPayVideoAdapter.MainViewHolder) refreshView.getRecycleView().findViewHolderForAdapterPosition(i + 1);
                            if (viewHolder == null) {
                                return;
                            }
                            if (playingHolder != null && playingHolder != viewHolder) {
                                playingHolder.pauseVideo();
                            }
                            playingHolder = viewHolder;
                            playingHolder.resumeVideo();
                        }
                    } else if (i == refreshView.getAdapter().getAdapters().size() - 1) {// 最后一个时释放播放器
                        // There is no row after the last one, so the shared player is released
                        // instead of advanced.
                        PlayMedia3Util.instance.release();
                        return;
                    } else {//每次滑动距离比例
                        LogUtils.d("PlayNextVideoEvent====top" + top);
                        // No play call is made here; the scroll ends in SCROLL_STATE_IDLE, and the
                        // listener set up in lazyLoad then chooses the row.
                        refreshView.getRecycleView().smoothScrollBy(0, disTop);
                    }
                }
            }
        }
    }

    /**
     * Shows the refresh indicator and scrolls to the top at once; one second later it clears the
     * rows, resets the cursor and asks for the first page.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (refreshView.getRecycleView() != null) {
            refreshView.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.clearData();
                    cursor = "0";
                    requestVideoList(videoTag.getId());
                }
            }, 1000);
            refreshView.getRecycleView().smoothScrollToPosition(0);
        }
    }

    /**
     * Hiding the page pauses the current video. Showing it again resumes that video, or picks a
     * visible row if none has played yet, but only after a request has finished.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (playingHolder != null) {
                playingHolder.pauseVideo();
            }
        } else {
            if (dataLoaded) {
                if (playingHolder != null) {
                    playingHolder.resumeVideo();
                } else {
                    playVisibleVideo();
                }
            }
        }

    }

    /**
     * Needs the tag that newInstance stored in the arguments, because every request uses its id.
     */
    @Override
    public void lazyLoad() {
        if (getArguments() != null) {
            videoTag = (ModuleDataEntity.DataEntity.ExtEntity.VideoTag) getArguments().getSerializable(ARG_VIDEO_TAG);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
        // Either show type gets 14dp margins on both sides.
        if (videoTag.getShow_type() == 0) {
            params.leftMargin = DensityUtils.dp2px(context, 14);
            params.rightMargin = DensityUtils.dp2px(context, 14);
        } else {
            params.leftMargin = DensityUtils.dp2px(context, 14);
            params.rightMargin = DensityUtils.dp2px(context, 14);
        }
        refreshView.setLayoutParams(params);
        // The delegate adapter shares the list's view pool and layout manager, and each module
        // gets its own sub-adapter, which the index lookups below rely on.
        adapter = new VideoListDelegateAdapter(getActivity(), refreshView.getRecycleView().getRecycledViewPool(), refreshView.getmLayoutManager(), 0);
        refreshView.setDelegateAdapter(adapter);
        // A change duration of zero keeps item updates from animating.
        if (refreshView.getRecycleView().getItemAnimator() != null)
            refreshView.getRecycleView().getItemAnimator().setChangeDuration(0);
        refreshView.setLoadingView(loadingView);
        if (refreshView.getRecycleView().getItemAnimator() != null)
            refreshView.getRecycleView().getItemAnimator().setChangeDuration(0);
        refreshView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        refreshView.setLoadingView(loadingView).setEmptyHint("暂无内容", true).setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int type) {
                // Type 1 is a pull-to-refresh and restarts from the first page; any other type
                // continues from the stored cursor.
                if (type == 1) {
                    cursor = "0";
                }
                requestVideoList(videoTag.getId());
            }
        });
        refreshView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is re-evaluated only once
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("newstate=========" + newState);
                    playVisibleVideo();
                }
            }
        });
        requestVideoList(videoTag.getId());


    }

    /**
     * Records the holder of the row whose data is event.video as playingHolder without pausing the
     * previous one; the result is null if that row has no laid-out holder.
     */
    public void onEventMainThread(VideoItemWrapper event) {
        if (event.video != null) {
            for (int i = 0; i < refreshView.getAdapter().getAdapters().size(); i++) {
                if (((InfoFlowPayVideoAdapter) refreshView.getAdapter().getAdapters().get(i)).getModuleData() == event.video) {
                    playingHolder = (InfoFlowPayVideoAdapter.MainViewHolder) refreshView.getRecycleView().findViewHolderForAdapterPosition(i);
                }
            }
        }
    }

    /**
     * 找到第一个可见且暴露足够的视频item并播放；
     * 第一个可见item暴露不足时取下一个
     */
    public final void playVisibleVideo() {
        // The whole pass is skipped whenever ClickUtil.isFastClick returns true.
        if (ClickUtil.isFastClick())
            return;
        // 获取当前显示的第一个item的索引
        int firstVisibleItem = refreshView.getmLayoutManager().findFirstVisibleItemPosition();
        // INVALID_POSITION comes back when the list shows no rows, for example before the first
        // load.
        if (firstVisibleItem == AdapterView.INVALID_POSITION) {
            return;
        }
        // 拿到索引i处的item对应的ViewHolder
        RecyclerView.ViewHolder holder = refreshView.getRecycleView().findViewHolderForAdapterPosition(firstVisibleItem);
        if (holder instanceof InfoFlowPayVideoAdapter.MainViewHolder) {
            InfoFlowPayVideoAdapter.MainViewHolder viewHolder = (InfoFlowPayVideoAdapter.MainViewHolder) refreshView.getRecycleView().findViewHolderForAdapterPosition(firstVisibleItem);
            if (viewHolder == null) {
                return;
            }
            // Example: if row 3 is first visible but not shown enough, row 4 is tried; the old
            // video is paused even when row 4 has no holder and the method then returns.
            if (!viewHolder.isEnoughVisible()) {//暴露不足时
                firstVisibleItem += 1;//取下一个
                viewHolder = (InfoFlowPayVideoAdapter.MainViewHolder) refreshView.getRecycleView().findViewHolderForAdapterPosition(firstVisibleItem);
                if (playingHolder != null && playingHolder != viewHolder) {//非第一次进来播放视频的判断
                    playingHolder.pauseVideo();
                }
                if (viewHolder == null) {
                    return;
                }
            }
            // The layout position is used directly as an index into the module adapter list, so
            // each module adapter is treated as one row; an index past the end stops playback
            // selection.
            if (firstVisibleItem > (refreshView.getAdapter().getAdapters().size() - 1) || refreshView.getAdapter().getAdapters().get(firstVisibleItem) == null) {//需要播放的item为空的时候
                return;
            }
            InfoFlowPayVideoAdapter adapter = (InfoFlowPayVideoAdapter) refreshView.getAdapter().getAdapters().get(firstVisibleItem);//获得需要播放的视频
            if (adapter.getModuleData().getItem_per_row() == 2) {
                return;
            }

            boolean isVideo = StringUtils.isEmpty(((ContentPayVideoInfo) adapter.getModuleData().getItems().get(0)).getUrl());
            if (!isVideo) {
                return;
            }
            boolean isLock = StringUtils.isEmpty(((ContentPayVideoInfo) adapter.getModuleData().getItems().get(0)).getAttach().getPlay_url());
            if (isLock) {
                return;
            }
            if (playingHolder != null && playingHolder != viewHolder) {//非第一次进来播放视频的判断
                playingHolder.pauseVideo();
            }
            // From here the chosen row becomes the one that later pauses, visibility changes and
            // auto-advance act on.
            playingHolder = viewHolder;
            playingHolder.resumeVideo();
        }
    }
}
