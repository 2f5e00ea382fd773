/*
 * Shows a vertical pager of short videos, one full-screen page at a time, and attaches a single
 * shared PlayMedia3Util player to whichever page becomes current. Pages come from the server in
 * batches through loadVideoDetail, keyed by mode, first target, cursor and page number, and an
 * optional first item can be passed in through the arguments. The pager callbacks onCancel,
 * onChanged and onResult drive prepareItem, autoplay and onPageLeft, which together queue per-page
 * watch records in videoLogs for upload when the fragment is destroyed. Event-bus handlers keep
 * the visible page's like, follow, reply, reward and red-packet state in step with actions taken
 * elsewhere, and an upload mode shows a progress bar until the published video arrives.
 */
package com.zallalix.forum.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calc.ArithUtil;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.video.VideoRecommendActivity;
import com.zallalix.forum.fragment.pai.adapter.NewDetailVideoAdapter;
import com.zallalix.forum.service.UpLoadService;
import com.zallalix.forum.wedgit.DragOutLayout;
import com.zallalix.forum.wedgit.VideoLikeHintView;
import com.zallalix.forum.wedgit.pagerlayoutmanager.ViewPagerLayoutManager;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent;
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent;
import com.cyrofen.base.entity.event.pai.SendShareRedPacketEvent;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.newpai.PaiRecommendVideoEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.video.VideoLog;
import com.cyrofen.base.entity.wallet.SendShareRedPacketEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;

import app.callback.StateCallback;
import app.dialog.ForumShareDialog;
import app.entity.FollowUserEvent;
import app.prinevo.PrineVoHolder;
import app.util.date.DateUtils;

import callback.ApiCallback;

import task.TaskProgressEvent;
import app.redpacket.RedPacketTaskManager;

import welsatix.DevToolTask;

import event.PaiDetailLoadedEvent;
import publish.PublishFailedEvent;

import preference.PreferenceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import logging.Logger;

import retrofit2.Call;

import user.UserManager;

import ad.RewardVideoLoader;

import ui.StatusBarHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Implements StateCallback so the ViewPagerLayoutManager reports page moves back here, and
 * OnClickListener for the back and share buttons. It is registered on MyApplication's bus from
 * init until onDestroy, so the onEvent handlers only run inside that window.
 */
public class NewDetailVideoFragment extends BaseFragment implements StateCallback, View.OnClickListener {

    /**
     * These constants are used in two ways: as the mode sent with getVideoDetail, which is read
     * from the arguments, and as the bucket recordWatchLog writes for each watch. When the
     * fragment's own mode is MODE_SECOND, the red-packet task progress view is also kept hidden
     * and untouched.
     */
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    /**
     * Static, so every instance of this fragment shares one flag. It mirrors the player through
     * onIsPlayingChanged and is cleared by releaseVideoAt and onPageLeft. autoPlayOrPrompt and
     * onResume don't start playback while it is true.
     */
    public static boolean isVideoPlaying;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.dragOutLayout)
    DragOutLayout dragOutLayout;
    /**
     * Read only by the end-of-list handler in recommend mode, which turns it into the list handed
     * to VideoRecommendActivity.
     */
    public List<PaiNewDetailEntity> entityList;
    public NewDetailVideoAdapter adapter;
    public ViewPagerLayoutManager layoutManager;
    public UpLoadService.LocalBinder uploadService;
    public boolean loadingMore = false;
    public boolean hasMoreData = true;
    public boolean isRecommendMode = false;
    /**
     * Last playback position in milliseconds reported by the player. The like-hint timer compares
     * it with 6000, and the video_init event seeks back to it.
     */
    public long playedPosition;
    public boolean showUpload = false;
    public int firstTargetType, firstRelateId;
    /**
     * cursorId starts as the first target id from the arguments and is replaced by the cursors of
     * any module data loaded. cursor is replaced by the cursors of each successful page response.
     * Both values go to getVideoDetail.
     */
    public String cursorId, cursor = "0";//cursorId 初始为第一个视频的target_id
    public ForumShareDialog shareDialog;
    /**
     * Wall-clock start of the current playback. It is set each time the player starts playing and
     * reset to 0 once recordWatchLog has used it.
     */
    public long play_start_time = 0;
    public PageListener pageListener;
    /** Told each time a page of videos has loaded (the hosting activity then drops its loading view). */
    private Runnable onLoadFinishListener;
    /**
     * Watch records appended by recordWatchLog and sent as one string by uploadVideoLog. The array
     * is cleared only when the upload succeeds.
     */
    public JSONArray videoLogs = new JSONArray();
    /**
     * Next page number for getVideoDetail. It advances only after a response that holds at least
     * one feed item.
     */
    public int page = 1;
    public String scenario;
    public String viewMd5;
    public Timer likeHintTimer;
    /**
     * When true at the next page change, onChanged preloads the following video. onChanged sets it
     * back to false every time it gets that far.
     */
    public boolean needScrollNext = false;
    public int mode;
    /**
     * watchStartTime is reset on every page change, while holdStartTime is reset only in onCancel.
     * reportUmengVideo turns them into a watch length in milliseconds and a stay time in seconds.
     */
    public long watchStartTime, holdStartTime;
    public Custom2btnDialog wifiDialog;
    /**
     * True until the first page response in upload mode. That response replaces the adapter's data
     * instead of appending to it, and every later response appends.
     */
    public boolean refreshing = true;
    /**
     * Last share red packet for the current page, stored by SendShareRedPacketEvent and matched
     * against the order id in PayResultEvent.
     */
    public SendShareRedPacketEntity.DataEntity redPacketData;
    public int replyId;
    public ModuleDataEntity.DataEntity initData;
    public boolean fromRecommend;
    /**
     * Page whose watch is being tracked. onResult acts only when it matches, and recordWatchLog
     * reads the entity at this index.
     */
    public int currentPosition;
    /**
     * True while the user drags the seek bar, so onProgressChanged seeks the video only during a
     * drag and not when playback moves the bar.
     */
    public boolean seekTracking = false;
    /**
     * Set by onResult to the page just left and reset to -1 by onCancel. onChanged uses it to tell
     * a return to that page apart from a repeated report for the page that is already current.
     */
    public int lastPlayedPosition = -1;

    /**
     * Must run before any data arrives, because loadModuleData and loadVideoDetail write into the
     * adapter created here. It wires the pager layout manager back to this fragment, then adds the
     * adapter's ad callbacks, a touch guard, a preloader and an end-of-list handler.
     */
    private void initRecyclerView() {
        flBack.setOnClickListener(this);
        flShare.setOnClickListener(this);
        layoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        layoutManager.setPageListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // onHideTitle hides the title bar. onRemoveItem drops an item, leaves the screen when the
        // list is empty, and otherwise recomputes the share button from the current page's status.
        adapter = new NewDetailVideoAdapter(mContext, recyclerView, circle_task_progress, getActivity(),getFragmentManager(), new NewDetailVideoAdapter.VideoAdCallback() {
            @Override
            public void onHideTitle() {
                titleLayout.setVisibility(View.GONE);
            }

            @Override
            public void onRemoveItem(int position) {
                try {
                    // The removal is posted to the RecyclerView's queue, so it runs after this
                    // callback returns rather than inside it.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.getData().remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    });
                    if (adapter.getData().size() == 0) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    } else {
                        int pos = layoutManager.getCurrentPosition();
                        if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                            // Status 1 is the only value that shows the share button, the same
                            // rule that onChanged and prepareItem apply.
                            if (adapter.getEntity(pos).getStatus() == 1) {
                                flShare.setVisibility(View.VISIBLE);
                            } else {
                                flShare.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
        adapter.setFragment(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        // When the finger lifts while the list is still dragging, and the first
                        // page is current with its view flush with the top and more content below,
                        // the scroll is stopped at that point. Returning false lets the
                        // RecyclerView still handle every event.
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && layoutManager.getCurrentPosition() == 0 && recyclerView.getChildAt(0).getY() == 0 && recyclerView.canScrollVertically(1)) {
                            recyclerView.stopScroll();
                        }
                        break;
                }
                return false;
            }
        });
        // The RecyclerViewMoreLoader calls loadVideoDetail through getMoreData. The values
        // returned here give it a preload offset of 4 and turn preloading on. hasMoreData and
        // loadingMore let it hold off after the last page or while a request is in flight.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public void getMoreData() {
                loadVideoDetail();
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This block runs only after the user settles on the
                // last item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.getCurrentPosition() + 1 == adapter.getItemCount()) {
                    // In recommend mode the whole entityList becomes PaiRecommendVideoEntity
                    // items, each keeping the target id and, when present, the first attachment's
                    // URL. The list is handed to VideoRecommendActivity, which slides in from the
                    // bottom.
                    if (isRecommendMode) {
                        ArrayList<PaiRecommendVideoEntity> recommendList = new ArrayList<>();
                        for (PaiNewDetailEntity recommendVideoEntity : entityList) {
                            PaiRecommendVideoEntity entity = new PaiRecommendVideoEntity();
                            entity.setId(recommendVideoEntity.getTarget_id());
                            if (recommendVideoEntity.getAttaches() != null && recommendVideoEntity.getAttaches().size() > 0) {
                                entity.setImgUrl(recommendVideoEntity.getAttaches().get(0).getUrl());
                            }
                            recommendList.add(entity);
                        }
                        // The fast-click check runs after the list is built but before the launch,
                        // and a true result skips starting the activity.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, VideoRecommendActivity.class);
                        intent.putExtra("recommendList", recommendList);
                        startActivity(intent);
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
                        }
                    } else {
                        // Outside upload mode, once a response came back empty or a request
                        // failed, reaching the last page shows a toast saying there is nothing
                        // more.
                        if (!hasMoreData && !showUpload) {
                            Toast.makeText(mContext, "没有更多内容啦!", Toast.LENGTH_SHORT).show();
                        }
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
     * 创建实例
     */
    public void setOnLoadFinishListener(Runnable listener) {
        // The listener is run from the request's onAfter, after loadingMore is cleared and
        // alongside onLoadingFinishListener.
        onLoadFinishListener = listener;
    }

    /**
     * Packs every argument into the bundle that init reads back. fromNotice is stored under
     * FROM_RECOMMEND, and the target rectangle is applied to the drag-out animation only when
     * width is above 0. With isShowUpload or fromNotice set, init sends no first request.
     */
    public static NewDetailVideoFragment newInstance(int mode, int firstTargetType, String firstTargetId, int firstRelateId, String cursor, int replyId, boolean fromNotice, boolean isShowUpload, ModuleDataEntity.DataEntity initData, int x, int y, int width, int height, String scenario){
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode",mode);
        bundle.putInt("first_target_type",firstTargetType);
        bundle.putString("first_target_id",firstTargetId);
        bundle.putInt("first_relate_id",firstRelateId);
        bundle.putString("cursor",cursor);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putBoolean("FROM_RECOMMEND", fromNotice);
        bundle.putBoolean("SHOW_UPLOAD", isShowUpload);
        bundle.putSerializable("INIT_DATA", initData);
        bundle.putInt("target_x", x);
        bundle.putInt("target_y", y);
        bundle.putInt("target_width", width);
        bundle.putInt("target_height", height);
        bundle.putString("SCENARIO", scenario);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on a share id are dropped before the dialog is built.
        int id = v.getId();
        if (id == R.id.fl_back) {
            if (getActivity()!=null){
                getActivity().onBackPressed();
            }
        } else if (id == R.id.fl_share || id == R.id.imv_share) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            showShareDialog();
        }
    }

    /**
     * Builds the share dialog for the current page, then asks the server for its share info, whose
     * reply can update the red-packet entries of the dialog already on screen. The add-packet
     * entry needs a logged-in author viewing their own post, package sharing set to 1 and no
     * packet yet. The record entry needs any packet value other than 0. Any exception in here is
     * swallowed.
     */
    private void showShareDialog() {
        try {
            int pos = layoutManager.getCurrentPosition();
            PaiNewDetailEntity item = adapter.getEntity(pos);
            if (item != null) {
                boolean isGive = UserManager.getInstance().isLogin() && item.getAuthor().getUser_id() == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getPackageShareStatus() == 1 && BaseSettingUtils.getInstance().getPackageShareStatus() == 1 && item.getHas_package() == 0;
                boolean isLinkRecord = item.getHas_package() != 0;
                ForumShareDialog.Builder builder = new ForumShareDialog.Builder(mContext, 1);
                builder.hasCollect = true;
                builder.hasReport = true;
                // Any nonzero admin flag adds the manage entry.
                builder.hasManage = BaseSettingUtils.getInstance().getIsAdmin() == 0 ? false : true;
                builder.hasDelete = item.getIs_can_del() == 1;
                builder.hasAddSharePacket = isGive;
                builder.hasPacketRecord = isLinkRecord;
                builder.hasSavePhoto = true;
                shareDialog = builder.build();
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setRedPacketStatus(item.getHas_package());
                shareDialog.showShare(shareEntity);

                // The callback keeps the item so it can write the server's packet state back onto
                // it.
                ApiClient.getInstance().create(PaiService.class).shareInfo(item.getTarget_type(), item.getTarget_id(), scenario)
                        .enqueue(new com.zallalix.forum.fragment.pai.VideoShareCallback(this,item));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_video;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        if (getArguments()!=null){
            initData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            replyId = getArguments().getInt("REPLY_ID");
            fromRecommend = getArguments().getBoolean("FROM_RECOMMEND");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            int x = getArguments().getInt("target_x");
            int y = getArguments().getInt("target_y");
            int width = getArguments().getInt("target_width");
            int height = getArguments().getInt("target_height");
            if (width>0){
                setDragTarget(x, y, width, height);
            }
            mode = getArguments().getInt("mode");
            firstTargetType = getArguments().getInt("first_target_type");
            cursorId = getArguments().getString("first_target_id");
            firstRelateId = getArguments().getInt("first_relate_id");
            cursor = getArguments().getString("cursor");
            scenario = getArguments().getString("SCENARIO");
        }
        MyApplication.getBus().register(NewDetailVideoFragment.this);
        if (showUpload){
            showTopBar();
        }
        initRecyclerView();
        if (initData!=null){
            // Passing true puts the first feed item of initData at the top of the list.
            loadModuleData(initData, true);
        }
        // In upload mode, or when opened from a recommendation, no request is sent here. Upload
        // mode loads once PaiDetailLoadedEvent arrives.
        if (!showUpload && !fromRecommend) {
            mLoadingView.showLoading(false);
            loadVideoDetail();
        }
        addLikeHintDebug();
        if (mode!=MODE_SECOND){
            // Outside MODE_SECOND, the shared red-packet task manager drives this page's progress
            // ring, and cancelTick is called right after the ring is attached.
            RedPacketTaskManager.getInstance().setProgressView(circle_task_progress);
            RedPacketTaskManager.getInstance().cancelTick();
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        lp.topMargin = ClickUtil.getStatusBarHeight(getActivity());
        titleLayout.setLayoutParams(lp);
    }

    /**
     * 初始化拖拽动画
     */
    public final void setDragTarget(int x, int y, int width, int height) {
        dragOutLayout.setTargetX(x);
        dragOutLayout.setTargetY(y);
        dragOutLayout.setTargetWidth(width);
        dragOutLayout.setTargetHeight(height);
        dragOutLayout.applyTarget();
        dragOutLayout.setOnArriveTargetListener(new DragOutLayout.OnArriveTargetListener() {
            @Override
            public void onRelease() {

            }

            @Override
            public void onArrive() {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Stops the shared player when the current page holds a video. Through releaseVideoAt this
        // also cancels the like-hint timer.
        super.onPause();
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            releaseVideoAt(position);
        }
    }

    @Override
    public void onResume() {
        // Resumes the shared player only when the static isVideoPlaying flag says nothing is
        // playing, hides the play icon and lets the adapter refresh the current page. An ad page
        // resumes the reward video loader instead. The immersive status bar is applied again on
        // every resume.
        super.onResume();
        int position = layoutManager.getCurrentPosition();
        if (position >= 0) {
            if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                if (holder != null && !isVideoPlaying) {
                    PlayMedia3Util.INSTANCE.resume();
                    holder.playImage.setVisibility( View.GONE);
                }
                adapter.refreshCurrent();
            } else if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.GdtViewHolder) {
                RewardVideoLoader.getInstance().videoAdResume();
            }
        }
        StatusBarHelper.setImmersive(getActivity());
    }

    public void onEvent(String eventInfo) {
        // Only the video_init message is handled. It attaches the player to the current video page
        // again and seeks to the last reported position, so playback continues from there.
        if ("video_init".equals(eventInfo)) {
            int position = layoutManager.getCurrentPosition();
            if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                setupVideoPlayer(holder, position);
                PlayMedia3Util.INSTANCE.seekTo(playedPosition);//跳到已播放的进度
            }
        }
    }

    /**
     * 释放视频资源判断
     * @param position
     */
    public final void releaseVideoAt(int position) {
        // Only a video page stops the player and cancels the like-hint timer. Ad pages and
        // positions with no bound holder leave both as they are.
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                PlayMedia3Util.INSTANCE.stop();
                isVideoPlaying = false;
            }
            cancelLikeHintTimer();
        }
    }

    /**
     * 自动播放或提示
     * @param position
     * @param holder
     */
    public final void autoPlayOrPrompt(int position, NewDetailVideoAdapter.VideoViewHolder holder) {
        // Does nothing when the holder or its video view is missing, or when something is already
        // playing. On a mobile network without the app-wide play-anyway flag, it shows the play
        // icon and a confirm dialog instead of playing. Continuing sets the flag, so later pages
        // play without asking, and declining clears it.
        if (holder != null && holder.videoView != null && !isVideoPlaying){
            if (ClickUtil.isMobileNetwork() && !MyApplication.getPlayVideoAnyway()) {
                holder.playImage.setVisibility(View.VISIBLE);
                // The dialog is built once per fragment, and later calls show it again only if it
                // isn't already showing. The positive listener is set again on every call, so it
                // plays the holder and position of the latest call.
                if (wifiDialog == null) {
                    wifiDialog = new Custom2btnDialog(mContext);
                    wifiDialog.showInfo("当前为非wifi环境，是否使用流量继续观看视频", "继续播放", "暂停播放");
                    wifiDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyApplication.setPlayVideoAnyway(false);
                            wifiDialog.dismiss();

                        }
                    });
                } else {
                    if (!wifiDialog.isShowing()) {
                        wifiDialog.show();
                    }
                }
                wifiDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.setPlayVideoAnyway(true);
                        setupVideoPlayer(holder, position);
                        wifiDialog.dismiss();
                    }
                });
            } else {
                setupVideoPlayer(holder, position);
            }
        }

    }

    public final void setupVideoPlayer(NewDetailVideoAdapter.VideoViewHolder viewHolder, int position) {
        // There are two paths. While the scroll-hint preference is on and the fragment is not in
        // upload mode, this only makes the hint stub visible, which inflates it, and
        // HintInflateListener starts playback after inflation. Otherwise it attaches the shared
        // player, installs the render and seek bar listeners and starts the URL.
        if (PreferenceHelper.getInstance().getBoolean("show_video_scroll_hint", true) && !showUpload) {
            viewHolder.scrollHintStub.setOnInflateListener(new HintInflateListener(viewHolder, position));
            viewHolder.scrollHintStub.setVisibility(View.VISIBLE);//引导上滑
        } else {
            viewHolder.seekBar.setProgress(0);
            PlayMedia3Util playMedia3Util = PlayMedia3Util.INSTANCE;
            // The scale type is first chosen from the size the adapter holds, and chosen again in
            // onVideoSizeChanged once the player reports the actual size.
            playMedia3Util.attachView(viewHolder.videoView, calcScaleType(adapter.isFitScreen(position), adapter.getVideoWidth(position), adapter.getVideoHeight(position)), true);
            playMedia3Util.updateTag("NewDetailVideoFragment");
            viewHolder.videoView.setRenderListener(new ExoRenderView.DefaultRenderListener() {

                @Override
                public void onVideoSizeChanged(int width, int height) {
                    viewHolder.videoView.setScaleType(calcScaleType(adapter.isFitScreen(position), width, height));
                }

                @Override
                public void onSeekChanged(long positionMs, long bufferedPositionMs, long durationMs) {
                    playedPosition = positionMs;
                    // A reported position below the bar's current progress is ignored, so only
                    // onReplay sets the bar back to 0.
                    if (positionMs > viewHolder.seekBar.getProgress()) {
                        viewHolder.seekBar.setProgress((int) playedPosition);
                    }
                }

                @Override
                public void onReplay() {
                    viewHolder.seekBar.setProgress(0);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    isVideoPlaying = isPlaying;
                    if (isPlaying) {
                        viewHolder.coverImage.setVisibility(View.GONE);
                        // The bar's range is the duration in milliseconds, matching the
                        // millisecond positions from onSeekChanged. For example, a 15000 ms video
                        // gives a max of 15000, and position 6000 puts the thumb at 40%.
                        viewHolder.seekBar.setMax((int) viewHolder.videoView.getDuration());
                        play_start_time = System.currentTimeMillis();//记录播放时间
                        // The like-hint timer starts only while its preference is still on,
                        // outside upload mode, and for items whose likeEnable is true.
                        if (PreferenceHelper.getInstance().getBoolean("show_video_like_hint", true) && !showUpload) {
                            if (adapter.getEntity(position).likeEnable()) {
                                startLikeHintTimer(viewHolder);
                            }
                        }
                    }
                }

                @Override
                public void onPrepared() {

                }

                @Override
                public void onError(@NotNull PlaybackException error) {

                }

                @Override
                public void onCompletion() {

                }

            });
            viewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // Shows the progress and the total as mm:ss. It seeks only while
                        // seekTracking is set, so progress set by playback never causes a seek.
                        String playTime = DateUtils.formatTimestamp(Long.valueOf(progress + ""), "mm:ss");
                        String totalTime = DateUtils.formatTimestamp(viewHolder.videoView.getDuration(), "mm:ss");
                        viewHolder.durationText.setText(playTime + "/" + totalTime);
                        if (seekTracking) {
                            viewHolder.videoView.seekTo(progress);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // While dragging, the bar switches to the touch thumb and style with different
                    // vertical padding. The info, option and bottom layouts are hidden so the time
                    // text shows.
                    viewHolder.seekBar.setPadding(DensityUtils.dp2px(mContext, 0.5f), DensityUtils.dp2px(mContext, 7), DensityUtils.dp2px(mContext, 0.5f), DensityUtils.dp2px(mContext, 9));
                    viewHolder.seekBar.setThumb(getActivity().getDrawable(R.drawable.seekbar_thumb_touch));
                    viewHolder.seekBar.setProgressDrawable(getActivity().getDrawable(R.drawable.seekbar_style_video_touch));
                    seekTracking = true;
                    viewHolder.durationText.setVisibility(View.VISIBLE);
                    viewHolder.infoLayout.setVisibility(View.GONE);
                    viewHolder.optionListLayout.setVisibility(View.GONE);
                    viewHolder.bottomLayout.setVisibility(View.GONE);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    viewHolder.seekBar.setPadding(DensityUtils.dp2px(mContext, 0.5f), DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 0.5f), DensityUtils.dp2px(mContext, 6));
                    viewHolder.seekBar.setThumb(getActivity().getDrawable(R.drawable.seekbar_thumb_video));
                    viewHolder.seekBar.setProgressDrawable(getActivity().getDrawable(R.drawable.seekbar_style_video));
                    seekTracking = false;

                    viewHolder.durationText.setVisibility(View.GONE);
                    // For fit-screen items these layouts stay hidden after the drag ends.
                    if (!adapter.isFitScreen(position)) {
                        viewHolder.infoLayout.setVisibility(View.VISIBLE);
                        viewHolder.optionListLayout.setVisibility(View.VISIBLE);
                        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            // playUrl followed by resume starts playback. The play icon is hidden right away
            // rather than waiting for onIsPlayingChanged.
            playMedia3Util.playUrl(adapter.getVideoUrl(position), true);
            playMedia3Util.resume();
            viewHolder.playImage.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces any earlier timer, because a cancelled java.util.Timer cannot take new tasks. The
     * task checks every 100 ms starting at once. When more than 6000 ms have played and the
     * preference is still on, it posts the hint to the UI thread and cancels its own timer.
     */
    public final void startLikeHintTimer(NewDetailVideoAdapter.VideoViewHolder viewHolder) {
        if (likeHintTimer != null) {
            likeHintTimer.cancel();
            likeHintTimer.purge();
        }
        likeHintTimer = new Timer();
        TimerTask likeHintTask = new TimerTask() {
            @Override
            public void run() {
                if (playedPosition > 6000 && PreferenceHelper.getInstance().getBoolean("show_video_like_hint", true)) {
                    if (!showUpload && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The preference is switched off before the stub inflates, so no
                                // later page shows the hint unless the debug task turns it back
                                // on.
                                PreferenceHelper.getInstance().putBoolean("show_video_like_hint", false);
                                viewHolder.likeHintStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                                    @Override
                                    public void onInflate(ViewStub stub, View inflated) {
                                        VideoLikeHintView hintView = inflated.findViewById(R.id.videoLikeHintView);
                                        // The animation is posted to the hint view's queue, so it
                                        // starts after inflation has finished.
                                        hintView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                hintView.startAnim();
                                            }
                                        });
                                    }
                                });
                                viewHolder.likeHintStub.setVisibility(View.VISIBLE);
                            }
                        });
                        cancelLikeHintTimer();
                    }
                }
            }
        };
        likeHintTimer.schedule(likeHintTask, 0, 100);
    }

    @Override
    public void onDestroyView() {
        // The red-packet task manager is released along with the view, since the progress ring it
        // was given belongs to this view tree.
        RedPacketTaskManager.getInstance().release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Posts a zero task progress and leaves the bus. Then, if the layout manager and list
        // still exist, it finishes the current page. For a video it records the last watch,
        // uploads every queued record and releases the shared player. For an ad page it destroys
        // the reward video.
        super.onDestroy();
        MyApplication.getBus().post(new TaskProgressEvent(0));
        MyApplication.getBus().unregister(NewDetailVideoFragment.this);
        getActivity();
        if (layoutManager == null) return;
        int position = layoutManager.getCurrentPosition();
        if (position < 0 || recyclerView == null) return;
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                recordWatchLog(holder.videoView.getDuration());
                uploadVideoLog();
                PlayMedia3Util.INSTANCE.release();
            }
        } else if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.GdtViewHolder) {
            RewardVideoLoader.getInstance().videoAdDestory();
        }
    }

    /**
     * 解析初始数据
     * @param entity
     * @param refresh 是否把第一条数据放入列表
     */
    public final void loadModuleData(ModuleDataEntity.DataEntity entity, boolean refresh) {
        // Parses only the first feed item, marks it type 127 like the video items from
        // loadVideoDetail, and puts it first in the adapter. The cursor is taken from the entity
        // whether refresh is set or not. A null or empty feed changes nothing.
        if (entity != null && entity.getFeed() != null && entity.getFeed().size() > 0) {
            if (refresh) {
                PaiNewDetailEntity item = parseEntity(entity.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                if (item != null) {
                    item.setType(127);
                    adapter.setFirstData(item);
                }
            }
            cursorId = entity.getCursors();
        }
    }

    /**
     * 加载视频列表
     */
    public void loadVideoDetail() {
        // loadingMore stays true until onAfter, so the preloader doesn't send a second request.
        // Each feed item is converted one at a time: type 127 becomes a detail entity, type 501
        // wraps a GdtAdEntity in an otherwise empty detail entity, and any other type is dropped.
        loadingMore = true;
        ApiClient.getInstance().create(PaiService.class).getVideoDetail(mode, firstTargetType, cursorId, firstRelateId,page,cursor ).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                cursor = entity.getData().getCursors();
                List<ModuleItemEntity> feedlist = entity.getData().getFeed();
                // An empty response while the adapter holds nothing shows a toast and closes the
                // screen.
                if (feedlist.size() == 0 && adapter.getItemCount() == 0){
                    Toast.makeText(getActivity(),"暂无数据",Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }
                List<PaiNewDetailEntity> resultFeedList = new ArrayList<>();
                for (ModuleItemEntity moduleItemEntity : feedlist) {

                    switch (moduleItemEntity.getType()) {
                        case 127:
                            PaiNewDetailEntity paiNewDetailEntity = parseEntity(moduleItemEntity.getData(), PaiNewDetailEntity.class);
                            paiNewDetailEntity.setType(moduleItemEntity.getType());
                            resultFeedList.add(paiNewDetailEntity);
                            break;
                        case 501:
                            GdtAdEntity gdtAdEntity = parseEntity(moduleItemEntity.getData(), GdtAdEntity.class);
                            PaiNewDetailEntity paiNewGdtEntity = new PaiNewDetailEntity();
                            paiNewGdtEntity.setType(moduleItemEntity.getType());
                            paiNewGdtEntity.setGdtAdEntity(gdtAdEntity);
                            resultFeedList.add(paiNewGdtEntity);
                            break;
                    }
                }
                viewMd5 = entity.getData().getExt().getView_md5();
                // In upload mode the first response replaces whatever the adapter held, and
                // clearing refreshing makes later responses append.
                if (showUpload&&refreshing){
                    refreshing = false;
                    adapter.replaceData(resultFeedList);
                }else {
                    adapter.addData(resultFeedList);
                }
                // An empty feed marks the end of the list. A nonempty feed advances the page, so
                // page 1 becomes 2 for the next request, and allows more loading.
                if (feedlist.size() == 0) {
                    hasMoreData = false;
                } else {
                    page++;
                    hasMoreData = true;
                }
                adapter.setViewMd5(entity.getData().getExt().getView_md5());
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int what) {
            }

            @Override
            public void onAfter() {
                loadingMore = false;
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoading();
                }
                if (onLoadingFinishListener != null) {
                    onLoadingFinishListener.onLoadingFinish();
                }
                if (onLoadFinishListener != null) {
                    onLoadFinishListener.run();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                // A failed request turns paging off, so the preloader stops asking until a later
                // successful response sets hasMoreData again.
                hasMoreData = false;
            }

        });
    }

    /**
     * 上传视频记录
     */
    public void uploadVideoLog() {
        // Sends all queued watch records as one JSON array string. The array is cleared only on
        // success, so records from a failed upload stay in it.
        VideoLog videoLog = new VideoLog(videoLogs.toString() );
        ApiClient.getInstance().create(PaiService.class).VideoLog(videoLog).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity> entity) {
                videoLogs.clear();
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity> entity, int what) {

            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity>> call, Throwable t, int errType) {
            }

        });
    }

    /**
     * 视频播放统计
     * @param duration 视频时长 单位毫秒 ms
     */
    public final void recordWatchLog(long duration) {
        // Classifies the time since play_start_time against the duration: under half is
        // MODE_FIRST, over two and a half times is MODE_THIRD, and anything else is MODE_SECOND.
        // For a 10000 ms video, 4000 ms gives MODE_FIRST, 12000 ms gives MODE_SECOND and 26000 ms
        // gives MODE_THIRD. Time is stored in whole seconds, so 12000 ms is logged as 12.
        long holdPlayTime = System.currentTimeMillis() - play_start_time;
        int mode = 0;
        if (holdPlayTime < duration / 2) {
            mode = MODE_FIRST;
        } else if (holdPlayTime > duration * 2 + duration / 2) {
            mode = MODE_THIRD;
        } else {
            mode = MODE_SECOND;
        }
        com.alibaba.fastjson.JSONObject videoLog = new com.alibaba.fastjson.JSONObject();
        // The record uses the item at currentPosition, not the view that supplied the duration,
        // and the aid of that item's first attachment.
        videoLog.put("feed_id", adapter.getData().get(currentPosition).getFeed_id());
        videoLog.put("relate_id", adapter.getData().get(currentPosition).getAttaches().get(0).getAid());
        videoLog.put("mode", mode);
        videoLog.put("time", holdPlayTime / 1000);//播放秒
        videoLogs.add(videoLog);
        play_start_time = 0;
    }

    public final void hideTopBarAnimated() {
        // Slides the content back to the top over 400 ms and hides the upload bar at once, which
        // reverses showTopBar.
        flContent.animate()
                .translationY(0)
                .setDuration(400)
                .start();
        llTop.setVisibility(View.INVISIBLE);
    }

    public void updateFirstProgress(long totalSize, double progressRatio) {
        // Fills the first half of the bar: a progressRatio of 0.5 gives 25, and any ratio above 1
        // caps at 50.
        progressBar.setProgress(progressRatio <= 1.0 ? (int) (50 * progressRatio) : 50);
    }

    public void updateUploadProgress(long totalSize, double progressRatio) {
        // If the first stage already moved the bar, this stage maps into 50 to 90, so 0.5 gives
        // 70. If the bar is still at 0, it maps into 0 to 90, so 0.5 gives 45. Ratios above 1 cap
        // at 90, and PaiDetailLoadedEvent sets 100. The update is posted to the UI thread, so it
        // can be called from another thread.
        Logger.log("yccconVideoUploadProgress");
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar.getProgress() > 0) {
                        progressBar.setProgress(progressRatio <= 1.0 ? (int) (50 + 40 * progressRatio) : 90);
                    } else {
                        progressBar.setProgress(progressRatio <= 1.0 ? (int) (90 * progressRatio) : 90);
                    }
                }
            });
        }
    }

    public void onEvent(PublishFailedEvent event) {
        Logger.log("yccconPublishFailure");
        // Lets the adapter react first, then on the UI thread shows a failure toast and hides the
        // upload bar.
        adapter.onPublishFailed();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "发布失败", Toast.LENGTH_SHORT).show();
                    hideTopBarAnimated();
                }
            });
        }
    }

    @Override
    public void onCancel() {
        // Starts tracking from the first visible page, then prepares and reports page 0. When
        // opened with a reply id above 0, it also clicks the reply button through triggerLike.
        // Both timers restart and lastPlayedPosition goes back to -1.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible != -1) {
            currentPosition = firstVisible;
        }
        prepareItem(0);
        if (pageListener != null) {
            pageListener.onPageSelected(0);
        }
        if (replyId > 0) {
            triggerLike();
        }
        watchStartTime = System.currentTimeMillis();
        holdStartTime = System.currentTimeMillis();
        lastPlayedPosition = -1;
    }

    @Override
    public void onChanged(int position, boolean isChanged) {
        // The share button follows the new page before anything else: it is hidden on ad pages and
        // shown only for status 1.
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.GdtViewHolder) {
            flShare.setVisibility(View.GONE);
        } else {
            if (adapter.getEntity(position).getStatus() == 1) {
                flShare.setVisibility(View.VISIBLE);
            } else {
                flShare.setVisibility(View.GONE);
            }
        }
        // Stops here when the page is already current and onResult hasn't marked it as left. For
        // example, with currentPosition 3 and position 3, lastPlayedPosition -1 returns here,
        // while lastPlayedPosition 3 goes on and prepares the page again.
        if (currentPosition == position && lastPlayedPosition != position) {
            return;
        }
        prepareItem(position);
        if (needScrollNext) {
            adapter.preloadVideo(position + 1);
        }
        needScrollNext = false;
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
        watchStartTime = System.currentTimeMillis();
        currentPosition = position;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onResult(boolean isChanged, int position) {
        // Acts only for the page being tracked. It marks that page as left, records its watch,
        // reports the content view, and notifies the provider with true as the last argument,
        // where prepareItem passes false.
        if (currentPosition == position) {
            lastPlayedPosition = position;
            onPageLeft(position);
            reportUmengVideo(position);
            PaiNewDetailEntity entity = adapter.getEntity(position);
            PrineVoHolder.getProviderOrDefault().newsVideoPlayV2(UserUtils.getUserId() , entity.getTarget_id()+"",entity.getContent()+"",0,true);
        }
    }

    public final void onPageLeft(int i) {
        // Records the watch from the view's duration and shows the cover image again. Clearing the
        // static playing flag lets autoPlayOrPrompt start the next page.
        if (recyclerView.findViewHolderForLayoutPosition(i) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
            if (holder != null && holder.videoView != null) {
                recordWatchLog(holder.videoView.getDuration());//记录播放时长
                holder.coverImage.setVisibility(View.VISIBLE);
                isVideoPlaying = false;
                if (holder.likeHintStub != null) {
                    holder.likeHintStub.setVisibility(View.GONE);
                }
            }
            cancelLikeHintTimer();
        }
    }

    /**
     * 引导上滑布局加载后开始播放
     */
    private class HintInflateListener implements ViewStub.OnInflateListener{

        private NewDetailVideoAdapter.VideoViewHolder viewHolder;
        private int position;

        public HintInflateListener(NewDetailVideoAdapter.VideoViewHolder viewHolder,int position){
            super();
            this.viewHolder = viewHolder;
            this.position = position;
        }

        @Override
        public void onInflate(ViewStub stub, View inflated) {
            viewHolder.seekBar.setProgress(0);
            PlayMedia3Util playMedia3Util = PlayMedia3Util.INSTANCE;
            playMedia3Util.attachView(viewHolder.videoView, calcScaleType(adapter.isFitScreen(position), adapter.getVideoWidth(position), adapter.getVideoHeight(position)), true);
            playMedia3Util.updateTag("NewDetailVideoFragment");
            playMedia3Util.playUrl(adapter.getVideoUrl(position), true);
            viewHolder.videoView.setRenderListener(new ExoRenderView.DefaultRenderListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {
                    viewHolder.videoView.setScaleType(calcScaleType(adapter.isFitScreen(position), width, height));
                }

                @Override
                public void onSeekChanged(long positionMs, long bufferedPositionMs, long durationMs) {
                    playedPosition = positionMs;
                    if (positionMs > viewHolder.seekBar.getProgress()) {
                        viewHolder.seekBar.setProgress((int) playedPosition);
                    }
                }

                @Override
                public void onReplay() {
                    viewHolder.seekBar.setProgress(0);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    isVideoPlaying = isPlaying;
                    if (isPlaying) {
                        viewHolder.coverImage.setVisibility(View.GONE);
                        viewHolder.seekBar.setMax((int) viewHolder.videoView.getDuration());
                        play_start_time = System.currentTimeMillis();//记录播放时间
                    }
                }

                @Override
                public void onPrepared() {

                }

                @Override
                public void onError(@NotNull PlaybackException error) {

                }

                @Override
                public void onCompletion() {

                }

            });
            playMedia3Util.resume();
            viewHolder.playImage.setVisibility(View.GONE);
        }
    }

    /**
     * Told the selected page index from onCancel, which passes 0, and from onChanged.
     */
    public interface PageListener {
        void onPageSelected(int position);
    }

    public final void cancelLikeHintTimer() {
        // A cancelled timer can't be reused, which is why startLikeHintTimer builds a new one. The
        // field keeps the cancelled instance.
        if (likeHintTimer != null) {
            likeHintTimer.cancel();
            likeHintTimer.purge();
        }
    }

    /**
     * Fit-screen items, tablets and videos at least as wide as they are tall get FIT. For a
     * portrait video, the height is scaled to the screen width and compared with the screen height
     * minus 85 dp. For example, a 1080 wide screen and a 540x960 video give a ratio of 2.0 and a
     * height of 1920, which gets FIT only if 1920 plus 32 dp is below that usable height;
     * otherwise the result is CENTER_CROP.
     */
    public final ExoRenderView.ScaleType calcScaleType(Boolean isVertical, int videoWidth, int videoHeight) {
        if (isVertical) {
            return ExoRenderView.ScaleType.FIT;
        }
        if (DensityUtils.isTablet(mContext)) {
            return ExoRenderView.ScaleType.FIT;
        }
        if (videoWidth >= videoHeight) {
            return ExoRenderView.ScaleType.FIT;//横屏视频
        }
        int screenWidth = DensityUtils.getScreenWidth(getActivity());
        int screenHeight = DensityUtils.getScreenHeight(getActivity()) - DensityUtils.dp2px(mContext, 85);
        double target = ArithUtil.INSTANCE.div(screenWidth, videoWidth, 1) * videoHeight;
        if (target + DensityUtils.dp2px(mContext, 32) < screenHeight) {
            return ExoRenderView.ScaleType.FIT;
        } else {
            return ExoRenderView.ScaleType.CENTER_CROP;
        }
    }

    public void releaseGdtAd(int pos) {
        // Destroys the native express ad view held by the ad entity at pos and clears the
        // reference to it. Any other kind of view is left alone.
        GdtAdEntity gdtAdEntity = adapter.getEntity(pos).getGdtAdEntity();
        ViewGroup vg = gdtAdEntity.getViewGroup();
        if (vg != null && GDTUtils.isNativeExpressADView(vg)) {
            GDTUtils.destroyNativeExpressADView(vg);
            gdtAdEntity.setViewGroup(null);
        }
    }

    public final void reportUmengVideo(int mLastOpenPosition) {
        // Builds a content-detail report for the page just left. Tags become "#name# " pairs, so
        // tags a and b give "#a# #b# ". Watch length is the milliseconds since the page was
        // selected, and hold duration is the whole seconds since onCancel. A logged-in user adds
        // their id with level 0, and any exception drops the report.
        try {
            PaiNewDetailEntity item = adapter.getEntity(mLastOpenPosition);
            if (item == null) {
                return;
            }
            UmengContentDetailEntity entity = new UmengContentDetailEntity();
            UserManager userManager = UserManager.getInstance();
            entity.setUM_Key_Content_id(String.valueOf(item.getTarget_id()));
            if (userManager.isLogin()) {
                entity.setUM_Key_User_ID(userManager.getUid());
                entity.setUM_Key_User_Level("0");
            }
            entity.setUM_Key_Content_Type("小视频");
            StringBuilder sb = new StringBuilder();
            if (item.getTags() != null) {
                for (TopicEntity.DataEntity tagsBean : item.getTags()) {
                    sb.append("#").append(tagsBean.getName()).append("# ");
                }
            }
            entity.setUM_Key_Content_talk(sb.toString());
            entity.setUM_Key_Content_details(item.getContent());
            entity.setUM_Key_Content_picnum(item.getAttaches().size());
            entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - watchStartTime);//视频播放时长
            entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - holdStartTime) / 1000);//页面停留时长
            AdStatisticsUtils.reportContentDetail(mContext, entity);
        } catch (Exception e) {
        }
    }

    /**
     * 添加调试功能
     */
    public final void addLikeHintDebug() {
        // Only when hosted by the app's BaseActivity, adds a dev-tool entry that turns the
        // like-hint preference back on, so the hint can show again.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addDebugFunction(new DevToolTask("显示引导动画") {
                @Override
                public String call() throws Exception {
                    PreferenceHelper.getInstance().putBoolean("show_video_like_hint", true);
                    return null;
                }
            });
        }
    }

    /**
     * 显示顶部栏
     */
    public final void showTopBar() {
        // The slide is posted so llTop has been laid out and its height is known. The content then
        // moves down by exactly that height over 400 ms.
        llTop.setVisibility(View.VISIBLE);
        llTop.post(new Runnable() {
            @Override
            public void run() {
                flContent.animate().translationY(llTop.getHeight()).setDuration(400).start();
            }
        });
    }

    /**
     * 发布成功回调
     */
    public void onEvent(PaiDetailLoadedEvent event) {
        // Completes the upload flow on the UI thread: the bar jumps to 100 and hides, and the
        // published data becomes initData. loadModuleData with false only takes the cursor, and
        // loadVideoDetail then fetches the list. If no page has loaded yet in upload mode, that
        // response replaces the adapter's data.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(100);
                    hideTopBarAnimated();
                    initData = event.getData();
                    Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                    loadModuleData(event.getData(), false);
                    loadVideoDetail();
                }
            });
        }
    }

    /**
     * 详情页滑动管理
     */
    public final void prepareItem(int position) {
        // Acts only when the position is bound to a video holder. It sets the share button, and
        // shows the task ring only on page 0 for target type 1 outside MODE_SECOND when the ring
        // can show. It then updates the red-packet badge, starts playback or the network prompt,
        // and notifies the provider with false as the last argument.
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            PaiNewDetailEntity item = adapter.getEntity(position);
            if (adapter.getEntity(position).getStatus() == 1) {
                flShare.setVisibility(View.VISIBLE);
            } else {
                flShare.setVisibility(View.GONE);
            }

            if (position == 0 && item.getTarget_type() == 1 && mode != MODE_SECOND) {
                if (circle_task_progress.canShow() && item.getTarget_type() == 1) {
                    circle_task_progress.setVisibility(View.VISIBLE);
                } else {
                    circle_task_progress.setVisibility(View.GONE);
                }

            } else {
                circle_task_progress.setVisibility(View.GONE);
            }
            adapter.updateRedPacket(holder, item.getHas_package());
            autoPlayOrPrompt(position, holder);
            PrineVoHolder.getProviderOrDefault().newsVideoPlayV2(UserUtils.getUserId() , item.getTarget_id()+"",item.getContent()+"",0,false);
        }
    }

    /**
     * Holds the fragment through a weak reference so a slow response doesn't keep a destroyed
     * fragment alive, and drops the result once the fragment is gone.
     */
    private static class VideoShareCallback extends ApiCallback<BaseEntity<SendShareRedPacketEntity>> {

        private WeakReference<NewDetailVideoFragment> mFragment;
        private PaiNewDetailEntity mItem;

        public VideoShareCallback(NewDetailVideoFragment fragment, PaiNewDetailEntity item) {
            this.mFragment = new WeakReference<>(fragment);
            this.mItem = item;
        }

        @Override
        public void onSuc(BaseEntity<SendShareRedPacketEntity> entity) {
            dealSuccess(entity);
        }

        private void dealSuccess(BaseEntity<SendShareRedPacketEntity> entity) {
            NewDetailVideoFragment fragment = mFragment.get();
            if (fragment != null && entity != null) {
                if (entity.getData() != null) {
                    // The server's packet state overwrites the local one. A value of 1 shows the
                    // record entry, and a value of 0 shows the add entry under the same author
                    // and setting checks as the dialog.
                    mItem.setHas_package(entity.getData().getHas_package_rt());
                    if (mItem.getHas_package() == 1) {
                        fragment.shareDialog.setSharePacketRecord(View.VISIBLE);
                    } else if (UserManager.getInstance().isLogin() && mItem.getAuthor().getUser_id() == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getPackageShareStatus() == 1 && mItem.getHas_package() == 0) {
                        fragment.shareDialog.setAddSharePacketVisible(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onOtherRet(BaseEntity<SendShareRedPacketEntity> entity, int what) {
        }

        @Override
        public void onAfter() {
        }

        @Override
        public void onFail(Call<BaseEntity<SendShareRedPacketEntity>> call, Throwable t, int errType) {
        }
    }

    /**
     * Round-trips through a fastjson string to map a JSONObject payload onto clazz. Only a
     * ClassCastException, thrown for a payload of another type, is turned into null, which
     * loadModuleData checks for.
     */
    public <T> T parseEntity(Object data, Class clazz) {
        try {
            String jsonStr = ((JSONObject) data).toJSONString();
            return (T) JSON.parseObject(jsonStr, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        // Events of type 1 are ignored. Otherwise the current page's reply count drops by one but
        // not below 0, so 5 becomes 4 and 0 stays 0, and the holder's text is updated to match.
        if (event.getType() == 1) {
            return;
        }
        int pos = layoutManager.getCurrentPosition();
        if (pos < 0) {
            return;
        }
        PaiNewDetailEntity item = adapter.getEntity(pos);
        if (item != null && recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
            int replyNum = item.getReply_num() - 1;//回复数量需要自减
            item.setReply_num(replyNum < 0 ? 0 : replyNum);
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
            if (holder != null) {
                holder.setReplyNum("" + item.getReply_num());
            }
        }
    }

    public void onEvent(LoginEvent event){
        // Completes actions the adapter marks as pending on the current video page: a pending like
        // is replayed through toggleLike and a pending follow through followUser. Outside
        // MODE_SECOND, the red-packet preview then reloads for the logged-in user.
        if (adapter != null&&adapter.isPendingLike()){
            int pos = layoutManager.getCurrentPosition();
            if (pos>=0&&recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                adapter.toggleLike(adapter.getEntity(pos),holder,false);
            }
        }
        if (adapter != null&& adapter.isPendingFollow()){
            int pos = layoutManager.getCurrentPosition();
            if (pos>=0&&recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                adapter.followUser(adapter.getEntity(pos),holder);
            }
        }
        if (UserManager.getInstance().isLogin()&&mode!=MODE_SECOND) {
            RedPacketTaskManager.getInstance().loadPreview(false);
            RedPacketTaskManager.getInstance().cancelTick();
        }
    }

    public void onEvent(PayResultEvent event) {
        // Only a result code of 9000 for the same order id as the stored red packet marks the
        // current item as having a packet and updates its badge.
        if (redPacketData != null) {
            if (event.getResultCode() == 9000 && redPacketData.getOrder_id() == event.getOrderId()) {
                int pos = layoutManager.getCurrentPosition();
                if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                    PaiNewDetailEntity item = adapter.getEntity(pos);
                    NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                    if (holder != null) {
                        item.setHas_package(1);
                        adapter.updateRedPacket(holder,1);
                    }
                }
            }
        }
    }

    /**
     * 分享红包
     */
    public void onEvent(SendShareRedPacketEvent event) {
        // Keeps the packet data only when its side id matches the current page's target id, so
        // PayResultEvent can match the order later.
        int pos = layoutManager.getCurrentPosition();
        if (pos < 0) {
            return;
        }
        PaiNewDetailEntity item = adapter.getEntity(pos);
        if (event.getSideId() == item.getTarget_id()) {
            redPacketData = event.getDataEntity();
        }
    }

    public void onEvent(FollowUserEvent event) {
        // Updates the visible holder when the current page's author is the one followed. It then
        // sets the follow flag on every loaded item by that author, so pages reached later show
        // the same state.
        int pos = layoutManager.getCurrentPosition();
        PaiNewDetailEntity item = adapter.getEntity(pos);
        if (item.getAuthor() != null && item.getAuthor().getUser_id() == event.followUid) {
            item.getAuthor().setIs_followed(event.isFollow);
            if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                holder.setFollowState(event.isFollow, true, item, holder);
            }
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            PaiNewDetailEntity entity = adapter.getData().get(i);
            if (entity.getAuthor() != null && entity.getAuthor().getUser_id() == event.followUid) {
                entity.getAuthor().setIs_followed(event.isFollow);
            }
        }
    }

    /**
     * 打赏成功后刷新打赏头像和评论数
     */
    public final void onRewardAdded(){
        // Adds the current user to the page's reward list once, creating the list first if it is
        // null. The reward count is reward_str plus one, so "12" becomes 13, or the list size when
        // reward_str doesn't parse. The reply count then rises by one whether or not the user had
        // already rewarded.
        if (UserManager.getInstance().isLogin()) {
            int pos = layoutManager.getCurrentPosition();
            if (recyclerView.findViewHolderForLayoutPosition(pos) instanceof NewDetailVideoAdapter.VideoViewHolder) {
                //刷新打赏头像
                NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(pos);
                PaiNewDetailEntity item = adapter.getEntity(pos);

                boolean didReward = false;//是否已打赏过
                if (item.getReward_list() != null) {
                    for (CommonUserEntity userEntity : item.getReward_list()) {
                        if (userEntity.getUser_id() == UserManager.getInstance().getUid()) {
                            didReward = true;
                            break;
                        }
                    }
                } else {
                    item.setReward_list(new ArrayList<>());
                }
                if (!didReward) {
                    CommonUserEntity userEntity1 = new CommonUserEntity();
                    userEntity1.setUser_id(UserManager.getInstance().getUid());
                    userEntity1.setAvatar(UserManager.getInstance().getAvatar());
                    item.getReward_list().add(userEntity1);
                    int count;
                    try {
                        count = Integer.parseInt(item.getReward_str()) + 1;
                    } catch (Exception e) {
                        count = item.getReward_list().size();
                    }
                    adapter.updateRewardList(item.getReward_list(),count);
                }
                //刷新评论数
                int replyNum = item.getReply_num() + 1;//回复数量需要自加
                item.setReply_num(replyNum);
                holder.setReplyNum("" + replyNum);
            }
        }
    }

    /**
     * Rewards and gifts both refresh the page through onRewardAdded.
     */
    public void onEvent(RewardSuccessEvent event) {
        onRewardAdded();
    }

    public void onEvent(GiftResultEvent event) {
        onRewardAdded();
    }

    public final void triggerLike() {
        // Performs a click on the current video page's reply image. onCancel calls it when a reply
        // id above 0 was passed in.
        int currentItem = layoutManager.getCurrentPosition();
        if (currentItem >= 0 && (recyclerView.findViewHolderForLayoutPosition(currentItem) instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(currentItem);
            if (holder != null) {
                holder.replyImage.callOnClick();
            }
        }
    }

}
