/*
 * Shows the detail page of a paid-content video. It reads the video id, saved playback progress
 * and callback flag from the launching intent, loads the page from VideoApiService.view and fills
 * a VirtualLayoutManager-backed delegate adapter. The first head module of the first page becomes
 * the video info, which drives the player, the title and counters, and the praise state; the rest
 * of the response becomes hot and paged comment modules. Paging state (loading, hasMoreData, page,
 * cursors) is shared by getData, the scroll loader, footer clicks and the failure retry. Replies
 * go through VideoCommentView and patch the adapter in place, and a static listener receives the
 * final video info when the user leaves.
 */
package com.zallalix.forum.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.zallalix.forum.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.playvideo.ContentPayVideoPlayView;
import com.zallalix.forum.wedgit.playvideo.WebViewPlayView;
import com.zallalix.forum.wedgit.video.VideoCommentAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.VideoApiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

import user.UserManager;

import app.dialog.ForumShareDialog;

import app.view.debounce.NoDoubleClickListener;

/**
 * mLoadingView and mContext, used throughout, come from BaseActivity; the class itself holds only
 * view references and paging state.
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    /**
     * Stays null until the first page's head module is bound, so a load that fails before binding
     * hands null to callBack on back press.
     */
    public ContentPayVideoInfo videoInfo;

    public VideoCommentView commentView;
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentCountView;
    public TextView bottomCommentCountView;
    public TextView praiseCountView;


    public WebViewPlayView webPlayView;
    public ContentPayVideoPlayView playVideoView;
    public RecyclerView recyclerView;
    public PayContentVideoDetailAdapter adapter;
    public RelativeLayout commentIconLayout;
    public RLinearLayout commentLayout;
    public LinearLayout commentButton;
    public LinearLayout praiseButton;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseImage;
    public ImageView bottomPraiseImage;

    public ForumPlateShareEntity shareEntity;//分享信息
    public RelativeLayout shareLayout;//分享布局

    public RImageView avatarView;//当前用户头像


    /**
     * Static because the listener cannot travel inside the Intent: naveToActivity stores it here
     * and the new instance reads it; onBackPressed clears it after one delivery.
     */
    public static GetDataListener<ContentPayVideoInfo> callBack;//返回数据监听

    /**
     * Remains null for guests, because startAddExpTask returns before creating it.
     */
    public Runnable addExpTask;//加经验任务


    /**
     * Set true by getData and cleared in onAfter, which lets RecyclerViewMoreLoader skip scroll
     * triggers while a request is in flight.
     */
    public boolean loading = false;
    public boolean hasMoreData = true;
    /**
     * Starts at 1 and rises after each successful page that returns feed items. The value 1
     * selects the full parse (head, hot replies, share) in getData.
     */
    public int page = 1;//页数
    /**
     * Sent with every request and replaced from each successful response, so the first request
     * sends "0" and the next one sends whatever cursor the server returned.
     */
    public String cursors = "0";//游标

    public String videoId;

    /**
     * Built once, on the first liked render, as the selected icon tinted with the theme main
     * colour, then reused for both praise images.
     */
    public Drawable praiseDrawable;//点赞图标


    public ForumShareDialog shareDialog;//分享弹框

    public boolean needCallBack = false;//是否需要返回最新的视频信息

    /**
     * Read from the intent, defaulting to 0, and copied into videoInfo before the native player is
     * bound.
     */
    public long currentProgress;


    /**
     * Stores the listener in the static field before starting the activity; with needCallBack
     * false it is kept but never invoked.
     */
    public static void naveToActivity(Context context, String id, long currentProgress, boolean needCallBack, GetDataListener<ContentPayVideoInfo> getDataListener) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", id);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = getDataListener;
        context.startActivity(intent);
    }

    /**
     * Puts no progress or flag extras, so init falls back to 0 and false and no callback is
     * delivered.
     */
    public static void naveToActivity(Context context, String id) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", id);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * setContentView must run before any findViewById below. The isRegistered check keeps a
     * repeated init from registering the activity on the bus twice.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);

        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentCountView = findViewById(R.id.tv_comment_number);
        praiseCountView = findViewById(R.id.tv_praise_number);
        playVideoView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);

        commentButton = findViewById(R.id.ll_comment);
        praiseButton = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseImage = findViewById(R.id.iv_praise);
        bottomPraiseImage = findViewById(R.id.iv_bottom_praise);

        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentCountView = findViewById(R.id.tv_bottom_comments_num);

        shareLayout = findViewById(R.id.rl_share);//分享布局

        avatarView = findViewById(R.id.iv_avatar);
        String avatar = UserManager.getInstance().getAvatar();
        // Uses the default avatar as both placeholder and error image and decodes at 200x200
        // pixels with a cross-fade.
        ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
        builder.errorId = R.mipmap.icon_default_avatar;
        builder.errorDrawable = null;
        builder.placeholderId = R.mipmap.icon_default_avatar;
        builder.placeholderDrawable = null;
        builder.overrideWidth = 200;
        builder.overrideHeight = 200;
        builder.crossFade(true);
        ImageLoader.INSTANCE.loadUrlWith(avatarView, avatar, builder.build());

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A change duration of zero makes notifyDataSetChanged on a comment, for example after a
        // new reply, redraw without the change fade.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter receives the same videoId as this activity and shares the RecyclerView's
        // pool and layout manager.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);

        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int adapterState) {
                // 1106 is the failed-page footer; clicking it requests the same page again without
                // resetting the cursor.
                if (adapterState == 1106) {
                    getData();
                } else if (adapterState == 1109) {
                    // 1109 discards everything loaded so far: the page goes back to 1 and the
                    // cursor to "0", and the adapter is emptied, so the full first-page parse runs
                    // again.
                    page = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoading();
                } else if (adapterState == 1108) {
                    // 1108 makes the footer open the reply box addressed to the video itself.
                    showBottomReplyView();
                }
            }
        });

        // The loader consults hasMoreData and isLoading before calling getMoreData, so a second
        // scroll during a request or after the last page does nothing.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void getMoreData() {
                // The footer is switched to 1103 before the request starts. A failed request later
                // moves it to 1106.
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                getData();
            }

            @Override
            public boolean openPreLoad() {
                // Preloading is off, so more data is requested only on reaching the end of the
                // list, with no item offset.
                return false;
            }
        }));

        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();//底部回复框
            }
        });

        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToCommentTitle();
            }
        });

        // The first request runs behind the full-screen loading view, and the experience timer
        // starts at the same moment.
        mLoadingView.showLoading(true);
        getData();
        startAddExpTask();
    }

    /**
     * Does nothing for a guest. For a logged-in user, videoId must parse as an integer because
     * Integer.valueOf converts it for the request.
     */
    public final void startAddExpTask() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        // 15秒后执行任务（加经验）
        addExpTask = new Runnable() {
            @Override
            public void run() {
                // The result is ignored in every callback; the request is sent only for its effect
                // on the server.
                ApiClient.getInstance().create(VideoApiService.class).addExp(Integer.valueOf(videoId))
                        .enqueue(new ApiCallback<BaseEntity<Void>>() {
                            @Override
                            public void onAfter() {

                            }

                            @Override
                            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<Void> data, int code) {

                            }

                            @Override
                            public void onSuc(BaseEntity<Void> data) {

                            }
                        });
            }
        };

        // Fires after 15000 ms, that is 15 seconds. onDestroy removes the task, so leaving earlier
        // cancels the request.
        MainHandler.getInstance().postDelayed(addExpTask, 15000);
    }


    @Override
    public void onBackPressed() {
        // When the native player is showing full screen, back only exits full screen and forces
        // the top activity to portrait; the page stays open.
        if (playVideoView.getVisibility() == View.VISIBLE && !playVideoView.isInline()) {
            ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playVideoView.exitFullscreen();
            return;
        }
        super.onBackPressed();
        // Runs only after the page has begun finishing. It delivers the latest videoInfo,
        // including praise changes, once and then clears the static field.
        if (callBack != null && needCallBack) {
            callBack.getData(videoInfo);
            callBack = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending experience task so it cannot run after the page is gone.
        MainHandler.getInstance().removeCallbacks(addExpTask);
        super.onDestroy();
    }

    public void onEvent(ReplyInfoEvent event) {
        // Bus events for other videos or other types are ignored. A matching event opens the reply
        // box targeted at that reply and user.
        if (event.getSideId() == Integer.valueOf(videoId) && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    /**
     * One request serves both the first and the later pages; the page field chooses how the
     * response is read, and onAfter resets loading whatever the outcome.
     */
    private void getData() {
        loading = true;
        ApiClient.getInstance().create(VideoApiService.class).view(videoId, cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                handleLoadFailed(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                handleLoadFailed(code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // Any success dismisses the loading view, even when the response carries no items.
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    List<ModuleItemEntity> list = data.getData().getHead();
                    if (list.size() > 0) {
                        // The first head module is the video itself: it is turned into an
                        // InfoFlowVideoEntity, bound to the player and header, and removed, so
                        // only the remaining head modules reach the adapter.
                        InfoFlowVideoEntity videoEntity = getInfoFlowEntity(list.get(0).getData(), InfoFlowVideoEntity.class);
                        bindVideoInfo(videoEntity);
                        list.remove(0);
                    }
                    adapter.addData(list);

                    // Hot replies come from ext, which may be absent. When present, a title item
                    // of type 999999 is put in front of them so the adapter renders a section
                    // header.
                    List<ModuleItemEntity> hotList = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                    if (hotList != null && hotList.size() > 0) {//热门评论
                        ModuleItemEntity itemEntity = new ModuleItemEntity();//添加一个标题
                        itemEntity.setLine(0);
                        itemEntity.setType(999999);//标题type 用于辅助viewType
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity.title = "热门评论";
                        itemEntity.setData(infoFlowTitleModelEntity);

                        hotList.add(0, itemEntity);

                        adapter.addData(hotList);
                    }

                    // A non-empty feed gets its own title item and moves page to 2 with the more
                    // footer. An empty feed means no comments yet, so the footer invites a reply
                    // and paging stops.
                    List<ModuleItemEntity> feed = data.getData().getFeed();
                    if (feed != null && feed.size() > 0) {//全部评论
                        ModuleItemEntity itemEntity = new ModuleItemEntity();//添加一个标题
                        itemEntity.setLine(0);
                        itemEntity.setType(999999);//标题type 用于辅助viewType
                        InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                        infoFlowTitleModelEntity.title = "全部评论";
                        itemEntity.setData(infoFlowTitleModelEntity);

                        feed.add(0, itemEntity);

                        adapter.addData(feed);

                        page++;
                        hasMoreData = true;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY);
                        hasMoreData = false;
                    }

                    // Share entry points are wired only when the response includes share data,
                    // which keeps showShareDialog from running with a null shareEntity.
                    if (data.getData().getExt() != null) {//分享
                        shareEntity = data.getData().getExt().getShare();
                        if (shareEntity != null) {
                            playVideoView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new GetDataListener() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    }
                } else {
                    // Later pages append feed items only. An empty or missing feed ends paging and
                    // shows the no-more footer.
                    List<ModuleItemEntity> list = data.getData().getFeed();
                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                        hasMoreData = true;
                        page++;
                    } else {
                        hasMoreData = false;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }

                // Every successful response moves the cursor forward, including an empty later
                // page, so the next request continues from the server's position.
                cursors = data.getData().getCursors();
            }
        });
    }

    /**
     * Re-serializes a fastjson JSONObject and parses it into cls; any other object type ends in
     * the ClassCastException branch and returns null.
     */
    public static <T> T getInfoFlowEntity(Object object, Class cls) {
        String contentData;
        try {
            contentData = ((JSONObject) object).toJSONString();
            return (T) JSON.parseObject(contentData, cls);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Only the first item is used. With no items nothing is bound, and the comment and praise
     * buttons get no listeners.
     */
    public final void bindVideoInfo(InfoFlowVideoEntity videoEntity) {
        if (videoEntity.getItems().size() > 0) {
            videoInfo = videoEntity.getItems().get(0);
            videoInfo.setCurrentProgress(currentProgress);
            // A non-empty URL plays in the web view; otherwise the native player gets the video
            // info, including the saved progress.
            if (!StringUtils.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setVideoUrl(videoInfo.getUrl());
            } else {
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.bind(videoInfo, videoId);
            }
            titleView.setText(videoInfo.getTitle());
            // Counts arrive as strings, so "0" is compared textually and replaced by a text label
            // instead of showing zero.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText(videoInfo.getView_num() + "");
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());
            setReplyNum(videoInfo.getReply_num());
            updatePraiseView(videoInfo);

            // These listeners are attached only after videoInfo is set, so praiseVideo always
            // receives a bound object.
            commentButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();//底部回复框
                }
            });

            praiseButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });

            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });

        }
    }

    /**
     * Sends ping with 0 and the numeric video id. Only success changes the UI: it marks the video
     * as liked and takes the like count from the server, while failures leave the view unchanged.
     */
    public final void praiseVideo(ContentPayVideoInfo videoInfo) {
        ApiClient.getInstance().create(VideoApiService.class).ping(0, Integer.valueOf(videoId))
                .enqueue(new ApiCallback<BaseEntity<PraiseResult>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PraiseResult> data, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PraiseResult> data) {
                        videoInfo.setIs_like(true);
                        videoInfo.setLike_num(data.getData().getLike_num());
                        updatePraiseView(videoInfo);
                    }
                });
    }

    /**
     * Shows the full failure view for page 1, whose retry click loads again. For later pages it
     * sets footer 1106, whose footer click calls getData again.
     */
    public final void handleLoadFailed(final int errorCode) {
        try {
            // The retry listener is set again on each failure. It shows the loading view and
            // repeats the request with the current page and cursor.
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mLoadingView.showLoading();
                    getData();
                }
            });
            if (page == 1) {
                mLoadingView.showFailed(errorCode);
            } else {
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                // On later pages the list stays visible; only the footer shows the failure.
                mLoadingView.dismissLoadingView();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * A count of "0" shows a text label at the top and leaves the bottom badge empty; any other
     * string is shown as-is in both views.
     */
    public final void setReplyNum(String replyNumber) {
        if (!replyNumber.equals("0")) {
            commentCountView.setText(replyNumber);
            bottomCommentCountView.setText(replyNumber);
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    /**
     * The liked state uses the cached tinted icon and the theme main colour for the count. The
     * unliked state uses the plain icon with #222222 text. A like count of "0" becomes a text
     * label.
     */
    public final void updatePraiseView(ContentPayVideoInfo videoInfo) {
        if (videoInfo.getIs_like()) {
            if (praiseDrawable == null) {
                praiseDrawable = ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected);
                praiseDrawable = DrawableTintUtil.tint(praiseDrawable, ConfigHelper.getColorMainInt(mContext));
            }
            praiseImage.setImageDrawable(praiseDrawable);
            bottomPraiseImage.setImageDrawable(praiseDrawable);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseImage.setImageResource(R.mipmap.praise_icon);
            bottomPraiseImage.setImageResource(R.mipmap.praise_icon);
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }
        if (!videoInfo.getLike_num().equals("0")) {
            praiseCountView.setText(videoInfo.getLike_num() + "");
        } else {
            praiseCountView.setText("点赞");
        }
    }

    public void showBottomReplyView() {
        // Guests are sent to the login page. A logged-in user replies to the video itself, with
        // reply id 0, which the reply handler treats as a new top-level comment.
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            NavigationUtils.openLoginPage(mContext);
        }
    }

    public void showReplyView(int side_id, final int replyId, String replyUsername) {
        // Returns without showing anything when the face-authentication limit for type 1 applies.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) return;

        // A new comment view is created for each call and marked as coming from source 1.
        commentView = new VideoCommentView();

        commentView.comeFrom = 1;
        commentView.show(getSupportFragmentManager(), side_id, replyId, replyUsername, "", false, 0);
        commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A reply to a comment updates every comment adapter whose entity id matches. Its
                // reply_num is parsed and incremented, for example "4" becomes "5". The new reply
                // is added to the inline preview only while fewer than 3 are listed.
                if (replyId > 0) {
                    List<VideoCommentAdapter> list = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter subAdater : list) {
                        PaiReplyEntity commentEntity = subAdater.getReplyEntity();
                        if (commentEntity.getId() == replyId) {
                            List<PaiReplyEntity> replys = commentEntity.getItems();
                            commentEntity.setReply_num((Integer.valueOf(commentEntity.getReply_num()) + 1) + "");
                            if (replys.size() < 3) {
                                PaiReplyEntity replyEntity = paiReplyCallBackEntity.getReply().getData();
                                // Replies with attachments get the image marker appended once, so
                                // the text preview shows that an image exists.
                                if (replyEntity.getAttaches() != null && replyEntity.getAttaches().size() > 0 && !replyEntity.getContent().contains("[图片]")) {
                                    replyEntity.setContent(replyEntity.getContent() + "[图片]");
                                }
                                replys.add(replyEntity);
                            }
                            subAdater.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level comment is inserted through the adapter. If the footer was still
                    // inviting the first reply, it switches to no-more because the list now has a
                    // comment.
                    adapter.addNewComment(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == BaseQfDelegateAdapter.FOOTER_REPLY) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }
                // The total count shown on the page is taken from the server's figure in the
                // callback, not counted locally.
                setReplyNum(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    //显示分享弹框
    public void showShareDialog() {
        //如果社区分享弹框对象是空的
        if (shareDialog == null) {
            // Created on the first share with type 8 and reused for later shares.
            shareDialog = new ForumShareDialog.Builder(mContext, 8).build();
        }

        // Rebuilt on each call from the latest shareEntity loaded by getData, with the video id as
        // the share id.
        ShareEntity shareEntity1 = new ShareEntity(videoId + "", shareEntity.getTitle(), shareEntity.getUrl(),
                shareEntity.getDesc(), shareEntity.getImage(), 8, 0, 0, 1,
                shareEntity.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);
        shareDialog.showShareWithImages(shareEntity1, localShareEntity, null);
    }
}
