/*
 * Embeds a paid-content video player that supports a free trial. bind stores the content info and
 * id, then initPayState works out from pay_read whether a purchase is needed, attaches the shared
 * PlayMedia3Util player to this view's ExoRenderView, loads the cover and starts playback behind a
 * Wi-Fi check. Render callbacks keep the seek bar and bottom bar in step with playback, and when
 * an unpaid trial completes they show a blurred cover offering purchase or another trial. A
 * successful purchase re-fetches the video info, which runs bind again, while the top activity's
 * lifecycle pauses and resumes playback. Fullscreen moves the inflated rootView between this
 * layout and the activity's content view.
 */
package com.zallalix.forum.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media3.common.PlaybackException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.VideoPayRead;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageOptions;
import imageloader.ImageLoader;

import app.view.debounce.NoDoubleClickListener;
import app.util.date.DateUtils;
import network.ApiClient;
import user.UserManager;
import callback.ApiCallback;
import router.Navigator;
import api.PaymentApi;
import org.jetbrains.annotations.NotNull;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.List;

import retrofit2.Call;

/**
 * View references and playback state are all public fields; the inflated layout lives in rootView,
 * which is a child of this layout while inline and of the activity's content view while
 * fullscreen.
 */
public class ContentPayVideoPlayView extends LinearLayout implements LifecycleObserver {

    /**
     * enterFullscreen sets this to false and exitFullscreen sets it back to true, and both pick
     * which parent to detach rootView from by reading it, so it must match rootView's real parent.
     */
    public boolean isInline = true; //是否是内嵌模式
    /**
     * Mirrors the player's state as reported through onIsPlayingChanged; the lifecycle callbacks,
     * the play icon and the tap handler all branch on it.
     */
    public boolean isPlaying; //是否正在播放
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so onProgressChanged seeks
     * the player for user drags but not for the progress that onSeekChanged pushes in.
     */
    public boolean isSeeking = false; //是否用户正在拖动进度条
    /**
     * Set in initPayState as the inverse of needPay and handed to attachView in setupPlayer.
     */
    public boolean isFreePlay = false; //无需购买，可完整播放
    /**
     * Both dimensions stay 0 until onVideoSizeChanged reports them; with 0x0 every width > height
     * check fails, so fullscreen then uses the portrait margins and leaves the orientation alone.
     */
    public int videoWidth = 0; //视频宽
    public int videoHeight = 0; //视频高
    /**
     * True only when pay_read has pay reading enabled and can_read is not 1; a successful payment
     * clears it at once.
     */
    public boolean needPay; //是否需要购买
    //数据部分
    public ContentPayVideoInfo payVideoInfo;
    /**
     * Kept so loadVideoInfo can fetch the same content again after a purchase.
     */
    public String contentId;
    public Context context;
    /**
     * Created on the first non-Wi-Fi check and then reused, so its button listeners are set only
     * once.
     */
    public Custom2btnDialog wifiDialog;
    //视频
    public ExoRenderView videoView;
    public ImageView playIcon;
    /**
     * Replaced with a new Runnable each time the controls are shown during playback;
     * removeCallbacks can only cancel the instance held here.
     */
    public Runnable hideControlsTask;
    //status布局
    public LinearLayout topTryWatchLayout;//顶部试看布局
    public ProgressBar loadingBar;
    public LinearLayout waitTryWatchLayout;//试看中的小view
    public LinearLayout tryWatchAgainLayout;//重新试看时的view
    public RelativeLayout afterTryWatchLayout;//试看结束之后的view
    public TextView watchTimeText; //试看多少时间
    public TextView hasBuyText; //%人已购买
    public TextView payText;//解锁内容按钮
    public TextView buyReadText; //购买阅读按钮
    //横屏模式
    public RelativeLayout landLayout;//横屏全屏
    public LinearLayout landTopLayout;//有标题布局时的全屏
    public ImageView landBackIcon;//返回箭头
    public TextView landTitle;//标题
    public TextView landBuyReadText;//竖屏播放购买阅读
    public TextView landTimeUsed;//已经播放的时间
    public TextView landTimeTotal;//视频总时长
    public ImageView landShareIcon;//分享图标
    public LinearLayout seekFullscreenLayout;//拖动条+全屏icon
    public ImageView landFullscreenIcon;//全屏icon
    public ImageView coverImage;//封面
    public ImageView blurCoverImage;//封面模糊效果图
    public AppCompatSeekBar seekBar;//拖动条
    //内嵌竖屏模式
    public RelativeLayout topTitleLayout;//竖屏顶部标题栏
    public ImageView backIcon;//返回箭头
    public ImageView shareIcon;//分享icon
    public TextView topTitle;//有标题时候的竖屏头部
    public ProgressBar bottomProgress;//状态隐藏时候底部进度条

    /**
     * Each constructor ends in initView, so the child views are found and listeners set before any
     * bind call.
     */
    public ContentPayVideoPlayView(Context context) {
        super(context);
        initView(context);
    }

    public ContentPayVideoPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentPayVideoPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Needs payVideoInfo with non-null pay_read and attach, since both are dereferenced directly.
     * For example, pay_read_enable 1 with can_read 0 gives needPay true and isFreePlay false,
     * while pay_read_enable 0 gives free play whatever can_read holds.
     */
    public final void initPayState() {
        VideoPayRead payRead = payVideoInfo.getPay_read();
        if (payRead.getPay_read_enable() == 1) {
            if (payRead.getCan_read() == 1) {//已经购买
                needPay = false;
            } else {//未购买
                needPay = true;
            }
        }else{
            needPay = false;
        }
        if (needPay) {
            isFreePlay = false;
        } else {
            isFreePlay = true;
        }
        // Attaches the player and loads the URL before checkWifiAndPlay, because startPlayback
        // only resumes and seeks a player that is already loaded.
        setupPlayer();
        ((AppCompatActivity) ActivityStackUtils.getTopActivity()).getLifecycle().addObserver(this);
        ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
        // The same colour serves as both placeholder and error image, so a failed cover load looks
        // like a pending one.
        options.placeholderId = R.color.color_c3c3c3;
        options.placeholderDrawable = null;
        options.errorId = R.color.color_c3c3c3;
        options.errorDrawable = null;
        ImageLoader.INSTANCE.loadUrlWith(coverImage, payVideoInfo.getAttach().getOrigin_url(), options.build());

        checkWifiAndPlay();

        // Example: buy_num 12 and pay_read_fee 9.9 show "12人已购买" and "9.9元解锁内容"; the trial length
        // text comes preformatted from getFree_time_friendly.
        if (needPay) {
            hasBuyText.setText(payRead.getBuy_num() + "人已购买");
            payText.setText(payRead.getPay_read_fee() + "元解锁内容");
            payText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    purchase();
                }
            });
            watchTimeText.setText("可试看"+payRead.getFree_time_friendly()+"，");

            // Unlike payText and landBuyReadText, this button stops the shared player and shows
            // the play icon before starting the purchase.
            buyReadText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    PlayMedia3Util.INSTANCE.stop();
                    playIcon.setVisibility(VISIBLE);
                    playIcon.setImageResource(R.mipmap.white_play_icon);
                    purchase();
                }
            });
            //全屏模式竖屏播放购买阅读
            landBuyReadText.setVisibility(VISIBLE);
            // The fullscreen purchase button opens payment without stopping playback.
            landBuyReadText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    purchase();
                }
            });
        } else {
            //进入页面不需要购买
            landBuyReadText.setVisibility(GONE);
            // The trial prompt is hidden here, and the tap handler shows it again only when
            // needPay is true.
            waitTryWatchLayout.setVisibility(GONE);
        }
        landTitle.setText(payVideoInfo.getTitle());
    }

    /**
     * Without a login it only opens LoginActivity and returns, so no order is created. Otherwise
     * it creates an order, opens payment with the returned order id and waits for the result
     * event; the empty failure callbacks leave the screen unchanged.
     */
    public final void purchase() {
        if (!UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        ApiClient.getInstance().create(PaymentApi.class).createOrder(8, String.valueOf(payVideoInfo.getId()), 0, "", 0, 0).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int type) {

            }

            @Override
            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> baseEntity, int type) {

            }

            @Override
            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> baseEntity) {
                int orderId = baseEntity.getData().getOrder_id();
                Navigator.PayNavigator.openPay(context, orderId, new GetDataListener<PayResultEvent>() {
                    @Override
                    public void getData(PayResultEvent payResultEvent) {
                        // Only result code 9000 updates the view; any other result leaves the
                        // trial state as it is.
                        if (payResultEvent.getResultCode() == 9000) {
                            LogUtils.d("支付成功更新页面");
                            // Marks the content readable and hides every purchase prompt at once,
                            // so the view unlocks before the re-fetch started below returns.
                            payVideoInfo.getPay_read().setCan_read(1);
                            needPay = false;
                            waitTryWatchLayout.setVisibility(GONE);
                            landBuyReadText.setVisibility(GONE);
                            if (afterTryWatchLayout.getVisibility() == VISIBLE) {
                                afterTryWatchLayout.setVisibility(GONE);
                            }
                            // Asynchronous: on success loadVideoInfo calls bind, which runs
                            // initPayState again with fresh server data.
                            loadVideoInfo();
                            // Progress is reset before setupPlayer and checkWifiAndPlay, so the
                            // purchased video starts from 0 rather than from where the trial
                            // stopped.
                            payVideoInfo.setCurrentProgress(0);
                            setupPlayer();
                            checkWifiAndPlay();
                        }
                    }
                });

            }
        });
    }

    /**
     * Moves rootView out of its current parent and into the activity's full-size content view,
     * then shows the landscape controls.
     */
    public void enterFullscreen() {
        com.cyrofen.base.util.FullScreenHelper.setFullScreen(ActivityStackUtils.getTopActivity(), false);
        com.cyrofen.base.util.FullScreenHelper.setWindowFullScreen(ActivityStackUtils.getCurrentActivity(), false);
        ViewGroup contentView = (ViewGroup) ActivityStackUtils.getCurrentActivity().findViewById(android.R.id.content);

        // A view can have only one parent, so rootView must be detached from wherever isInline
        // says it is before addView, or addView throws IllegalStateException.
        if (isInline) {
            removeView(rootView);
        } else {
            contentView.removeView(rootView);
        }

        // The fullscreen icon and the inline trial prompt are hidden; exitFullscreen restores
        // them.
        landFullscreenIcon.setVisibility(GONE);
        waitTryWatchLayout.setVisibility(GONE);
        // Example: a 1920x1080 video takes 50dp side margins on the time labels and the top bar. A
        // portrait or not-yet-measured video (0x0) takes 10dp and 5dp on the labels and no top-bar
        // margins.
        if (videoWidth > videoHeight) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) landTimeUsed.getLayoutParams();
            lp.leftMargin = DensityUtils.dp2px(context, 50);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) landTimeTotal.getLayoutParams();
            lp1.rightMargin = DensityUtils.dp2px(context, 50);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) landTopLayout.getLayoutParams();
            lp2.rightMargin = DensityUtils.dp2px(context, 50);
            lp2.leftMargin = DensityUtils.dp2px(context, 50);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) landTimeUsed.getLayoutParams();
            lp.leftMargin = DensityUtils.dp2px(context, 10);
            landTimeTotal.setVisibility(VISIBLE);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) landTimeTotal.getLayoutParams();
            lp1.rightMargin = DensityUtils.dp2px(context, 5);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) landTopLayout.getLayoutParams();
            lp2.rightMargin = DensityUtils.dp2px(context, 0);
            lp2.leftMargin = DensityUtils.dp2px(context, 0);
        }

        // Only the landscape control layer shows in fullscreen, so the inline title bar is hidden.
        landLayout.setVisibility(VISIBLE);
        topTitleLayout.setVisibility(GONE);
        // MATCH_PARENT in both directions, so the player covers the whole content view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // rootView now sits over the whole activity content, and isInline is switched so the next
        // toggle detaches it from here.
        contentView.addView(rootView, layoutParams);
        isInline = false;
    }

    /**
     * Collapses every overlay and leaves only the thin bottom progress bar. Both the tap toggle
     * and the delayed hideControlsTask call it.
     */
    public final void hideControls() {
        seekFullscreenLayout.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        topTitleLayout.setVisibility(GONE);
        landLayout.setVisibility(GONE);
        waitTryWatchLayout.setVisibility(GONE);
        bottomProgress.setVisibility(VISIBLE);
    }

    /**
     * Installs the render and seek listeners, then binds the shared player to this view and loads
     * the play URL. It runs from initPayState, after a successful payment, and from onResume when
     * another view holds the shared player.
     */
    public final void setupPlayer() {
        videoView.setRenderListener(new ExoRenderView.DefaultRenderListener() {
            @Override
            public void onReplay() {
                super.onReplay();
                //重新播放
                payVideoInfo.setCurrentProgress(0);
                seekBar.setProgress(0);
                bottomProgress.setProgress(0);
            }

            @Override
            public void onError(@NotNull PlaybackException error) {
                super.onError(error);
                Toast.makeText(context, "播放错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                super.onVideoSizeChanged(width, height);
                videoWidth = width;
                videoHeight = height;
            }

            @Override
            public void onSeekChanged(long max, long current, long buffer) {
                super.onSeekChanged(max, current, buffer);
                // The stored position feeds both bars and is where startPlayback seeks on resume.
                // It is cast to int, like the bar maxima set from getDuration in onPrepared.
                payVideoInfo.setCurrentProgress((int) current);
                seekBar.setProgress((int) payVideoInfo.getCurrentProgress());
                bottomProgress.setProgress((int) payVideoInfo.getCurrentProgress());
            }

            @Override
            public void onCompletion() {
                super.onCompletion();
                //完成播放
                if (payVideoInfo.getPay_read() != null && payVideoInfo.getPay_read().getFree_seconds() > 0 && needPay) {
                    PlayMedia3Util.INSTANCE.stop();
                    // Blurs the cover with radius 15 and sampling 8 to serve as the background
                    // behind the purchase prompt.
                    Glide.with(context).load(payVideoInfo.getAttach().getOrigin_url()).apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 8))).into(blurCoverImage);
                    afterTryWatchLayout.setVisibility(VISIBLE);
                    landLayout.setVisibility(GONE);
                    seekFullscreenLayout.setVisibility(GONE);
                    // The empty listener makes the overlay clickable, so it takes the taps that
                    // would otherwise reach the video view beneath it.
                    afterTryWatchLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Another trial starts from position 0 and goes through the Wi-Fi check again.
                    tryWatchAgainLayout.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            payVideoInfo.setCurrentProgress(0);
                            afterTryWatchLayout.setVisibility(GONE);
                            checkWifiAndPlay();
                        }
                    });
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                super.onIsPlayingChanged(isPlaying);
                // The outer-class qualifier is needed because the parameter shadows the field.
                ContentPayVideoPlayView.this.isPlaying = isPlaying;
                if (isPlaying) {
                    //正在播放
                    loadingBar.setVisibility(GONE);
                    // The cover is hidden and the render view shown only once frames are playing,
                    // so the cover stays up during buffering.
                    loadingBar.setVisibility(VISIBLE);
                    coverImage.setVisibility(GONE);
                    videoView.setVisibility(VISIBLE);
                    loadingBar.setVisibility(GONE);
                    playIcon.setVisibility(GONE);
                    // The bottom bar shows only while the control bar is hidden, so the two
                    // progress bars never show together.
                    if(seekFullscreenLayout.getVisibility() == VISIBLE){
                        bottomProgress.setVisibility(GONE);
                    }else{
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    playIcon.setVisibility(VISIBLE);
                    playIcon.setImageResource(R.mipmap.white_play_icon);
                }
            }

            @Override
            public void onPrepared() {
                super.onPrepared();
                // Both bar maxima are set from the duration once it is known; until then the bars
                // keep their layout maxima.
                seekBar.setMax((int) videoView.getDuration());
                bottomProgress.setVisibility(VISIBLE);
                bottomProgress.setMax((int) videoView.getDuration());
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Labels are refreshed on every progress change, including programmatic ones from
                // onSeekChanged, formatted as mm:ss.
                long videoPosition = progress;
                String videoTime = DateUtils.formatTimestamp(videoPosition, "mm:ss");
                String videoTotal = DateUtils.formatTimestamp(videoView.getDuration(), "mm:ss");
                landTimeUsed.setText(videoTime);
                landTimeTotal.setText(videoTotal);

                // Only user drags move the player; progress that onSeekChanged pushes in must not
                // seek, or playback would seek to itself on every tick.
                if (isSeeking) {
                    videoView.seekTo(videoPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A pending auto-hide is cancelled so the controls stay up while the user drags.
                if (hideControlsTask != null) {
                    MainHandler.getInstance().removeCallbacks(hideControlsTask);
                }
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The same task is reposted for 3000 ms after the drag ends. When no task was ever
                // created, the controls stay visible.
                if (hideControlsTask != null) {
                    MainHandler.getInstance().postDelayed(hideControlsTask, 3000);
                }
                isSeeking = false;
            }
        });
        // PlayMedia3Util is one shared player, so attaching it here takes it away from any other
        // render view. The lifecycle methods compare getRenderView with videoView to detect that.
        PlayMedia3Util playUtil = PlayMedia3Util.INSTANCE;
        playUtil.attachView(videoView, ExoRenderView.ScaleType.FIT, isFreePlay);
        playUtil.playUrl(payVideoInfo.getAttach().getPlay_url(), false);
        LogUtils.d("data.getAttach().getPlay_url()" + payVideoInfo.getAttach().getPlay_url());
        videoView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // A tap hides visible controls; otherwise it cancels any pending hide and shows
                // the controls for the current mode.
                if (seekFullscreenLayout.getVisibility() == VISIBLE) {
                    hideControls();
                } else {
                    MainHandler.getInstance().removeCallbacks(hideControlsTask);
                    seekFullscreenLayout.setVisibility(VISIBLE);
                    playIcon.setVisibility(VISIBLE);
                    topTitleLayout.setVisibility(VISIBLE);
                    bottomProgress.setVisibility(GONE);
                    // The inline trial prompt shows only for unpaid content outside fullscreen.
                    if (needPay && isInline) {
                        waitTryWatchLayout.setVisibility(VISIBLE);
                    }

                    if (!isInline) {
                        topTitleLayout.setVisibility(GONE);
                        landLayout.setVisibility(VISIBLE);
                    } else {
                        topTitleLayout.setVisibility(VISIBLE);
                        landLayout.setVisibility(GONE);
                    }
                    //播放中显示暂停键，并在3秒后隐藏控件
                    if (isPlaying) {
                        playIcon.setImageResource(R.mipmap.video_pause);
                        // The previous task was removed at the start of this branch, so only one
                        // delayed hide is pending at a time.
                        hideControlsTask = new Runnable() {
                            @Override
                            public void run() {
                                hideControls();
                            }
                        };
                        MainHandler.getInstance().postDelayed(hideControlsTask, 3000);
                    } else {
                        playIcon.setImageResource(R.mipmap.white_play_icon);
                    }
                }
            }
        });
        playIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Toggles play and pause. Pausing cancels the auto-hide so the controls stay up,
                // and resuming schedules a hide after 3 s only if the controls are showing.
                if (isPlaying) {
                    PlayMedia3Util.INSTANCE.stop();
                    playIcon.setImageResource(R.mipmap.white_play_icon);
                    if (hideControlsTask != null) {
                        MainHandler.getInstance().removeCallbacks(hideControlsTask);
                    }
                } else {
                    PlayMedia3Util.INSTANCE.resume();
                    playIcon.setImageResource(R.mipmap.video_pause);
                    if (seekFullscreenLayout.getVisibility() == VISIBLE) {
                        hideControlsTask = new Runnable() {
                            @Override
                            public void run() {
                                hideControls();
                            }
                        };
                        MainHandler.getInstance().postDelayed(hideControlsTask, 3000);
                    }
                }
            }
        });
    }

    /**
     * Holds the inflated layout that the fullscreen methods move between this view and the
     * activity's content view.
     */
    public View rootView;

    public final void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot false so it can be added with explicit MATCH_PARENT params at
        // the end, and later removed and re-added as one unit.
        rootView = LayoutInflater.from(context).inflate(R.layout.wedgit_video_play, this, false);
        videoView = rootView.findViewById(R.id.videoView);
        playIcon = rootView.findViewById(R.id.iv_play);
        topTryWatchLayout = rootView.findViewById(R.id.ll_top_try_watch);
        loadingBar = rootView.findViewById(R.id.progress_view);
        waitTryWatchLayout = rootView.findViewById(R.id.ll_wait_try_watch);
        tryWatchAgainLayout = rootView.findViewById(R.id.ll_try_watch_again);
        afterTryWatchLayout = rootView.findViewById(R.id.rl_after_try_watch);
        watchTimeText = rootView.findViewById(R.id.tv_watch_time);
        hasBuyText = rootView.findViewById(R.id.tv_has_buy);
        payText = rootView.findViewById(R.id.tv_pay);
        buyReadText = rootView.findViewById(R.id.tv_buy_read);

        seekFullscreenLayout = rootView.findViewById(R.id.rl_seek_video_fullscreen);
        landFullscreenIcon = rootView.findViewById(R.id.land_video_fullscreen);
        coverImage = rootView.findViewById(R.id.video_cover);
        //高斯模糊
        blurCoverImage = rootView.findViewById(R.id.video_cover_gaoshi);
        seekBar = rootView.findViewById(R.id.seek_video_fullscreen);
        //内嵌竖屏模式
        backIcon = rootView.findViewById(R.id.iv_back);
        shareIcon = rootView.findViewById(R.id.iv_share);
        topTitle = rootView.findViewById(R.id.tv_top_title);
        topTitleLayout = rootView.findViewById(R.id.rl_has_title_top);
        bottomProgress = rootView.findViewById(R.id.bottom_progress);

        //横屏模式所有view
        landLayout = rootView.findViewById(R.id.rl_land);
        landTopLayout = rootView.findViewById(R.id.ll_land_top);
        landBackIcon = rootView.findViewById(R.id.iv_back_land);
        landTitle = rootView.findViewById(R.id.tv_title_land);
        landBuyReadText = rootView.findViewById(R.id.tv_buy_read_land);
        landTimeUsed = rootView.findViewById(R.id.tv_time_use_land);
        landTimeTotal = rootView.findViewById(R.id.tv_time_total);
        landShareIcon = rootView.findViewById(R.id.iv_share_land);

        // The inline back arrow hands off to the top activity's back handling.
        backIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ActivityStackUtils.getTopActivity().onBackPressed();
            }
        });

        landBackIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Portrait orientation is forced back only for landscape videos; portrait or
                // not-yet-measured videos keep the current orientation.
                if (videoWidth > videoHeight) {
                    ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                exitFullscreen();
            }
        });

        // Enters or leaves fullscreen according to isInline, requesting landscape or portrait only
        // when the video is wider than tall.
        landFullscreenIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (isInline) {
                    if (videoWidth > videoHeight) {
                        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    enterFullscreen();
                } else {
                    if (videoWidth > videoHeight) {
                        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    exitFullscreen();
                }
            }
        });


        // rootView is attached last, after all references and listeners are set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);
    }

    public boolean isInline() {
        return isInline;
    }

    /**
     * Only changes the flag and does not move rootView, so callers must keep it in line with
     * rootView's real parent before toggling fullscreen.
     */
    public void setTinyWindow(boolean isInline) {
        this.isInline = isInline;
    }

    /**
     * Round-trips the object through a JSON string into tClass, and returns null when obj is not a
     * fastjson JSONObject.
     */
    public static <T> T parseObject(Object obj, Class<T> tClass) {
        try {
            return JSON.parseObject(((JSONObject) obj).toJSONString(), tClass);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Shows the loading bar until onIsPlayingChanged(true) hides it, then resumes the shared
     * player and seeks to the position last stored by onSeekChanged.
     */
    public final void startPlayback() {
        loadingBar.setVisibility(VISIBLE);
        PlayMedia3Util playUtil = PlayMedia3Util.INSTANCE;
        playUtil.resume();
        playUtil.seekTo(payVideoInfo.getCurrentProgress());
    }

    /**
     * Registered on the top activity during initPayState, so it fires only after bind.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // When the shared player has been taken by another render view, it is attached and loaded
        // again through setupPlayer before playback restarts.
        if (!isPlaying && afterTryWatchLayout.getVisibility() == GONE) {
            //从试看结束的模糊页面恢复时不自动播放
            if (PlayMedia3Util.getInstance().getRenderView() != videoView) {
                setupPlayer();
                checkWifiAndPlay();
            } else {
                checkWifiAndPlay();
            }
        }
    }

    /**
     * Pauses only while playing, and only when this view still owns the shared player, so another
     * player's playback is left running.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (isPlaying) {
            //只有当前的视频播放中 切换到后台才需要暂停
            PlayMedia3Util playUtil = PlayMedia3Util.INSTANCE;
            if (PlayMedia3Util.getInstance().getRenderView() == videoView) {
                playUtil.stop();
                playIcon.setVisibility(VISIBLE);
                playIcon.setImageResource(R.mipmap.white_play_icon);
            }
        }
    }

    /**
     * Repeats the onPause check, so playback stops even when isPlaying was still true at pause
     * time.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (isPlaying) {
            PlayMedia3Util playUtil = PlayMedia3Util.INSTANCE;
            if (PlayMedia3Util.getInstance().getRenderView() == videoView) {
                playUtil.stop();
                playIcon.setVisibility(VISIBLE);
                playIcon.setImageResource(R.mipmap.white_play_icon);
            }
        }
    }

    /**
     * Entry point for callers and for loadVideoInfo after a purchase; every call re-runs
     * setupPlayer and the Wi-Fi check.
     */
    public void bind(ContentPayVideoInfo data, String contentId) {
        this.payVideoInfo = data;
        this.contentId = contentId;
        initPayState();
    }


    /**
     * Plays at once when ClickUtil.isNotWifi() is false or the play-anyway flag kept by
     * MyApplication is set. Otherwise it leaves the cover and play icon up and asks for
     * confirmation.
     */
    public final void checkWifiAndPlay() {
        if (!ClickUtil.isNotWifi() || MyApplication.getPlayVideoAnyway()) {
            startPlayback();
        } else {
            coverImage.setVisibility(VISIBLE);
            loadingBar.setVisibility(GONE);
            playIcon.setVisibility(VISIBLE);
            playIcon.setImageResource(R.mipmap.white_play_icon);
            // The dialog is built once, and showInfo displays it; later checks only show it again
            // when it is not already showing.
            if (wifiDialog == null) {
                wifiDialog = new Custom2btnDialog(context);
                wifiDialog.showInfo("当前为非wifi环境，是否使用流量继续观看视频", "继续播放", "暂停播放");
                // Declining clears the flag and leaves the cover and play icon in place, so the
                // next check asks again.
                wifiDialog.getNegativeButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.setPlayVideoAnyway(false);
                        wifiDialog.dismiss();
                    }
                });
                // Accepting sets the flag kept by MyApplication, so later checks in any player
                // skip the dialog, then starts playback.
                wifiDialog.getPositiveButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.setPlayVideoAnyway(true);
                        startPlayback();
                        wifiDialog.dismiss();
                    }
                });
            } else if (!wifiDialog.isShowing()) {
                wifiDialog.show();
            }
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. For
     * example, a ContextThemeWrapper around an activity returns that activity; null, or a context
     * that is neither, gives null.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * Always removes rootView from the content view and re-adds it here, so it expects a
     * fullscreen state entered through enterFullscreen.
     */
    public void exitFullscreen() {

        com.cyrofen.base.util.FullScreenHelper.setFullScreen(ActivityStackUtils.getTopActivity(), true);
        com.cyrofen.base.util.FullScreenHelper.setWindowFullScreen(ActivityStackUtils.getCurrentActivity(), true);

        ViewGroup contentView = (ViewGroup) ActivityStackUtils.getCurrentActivity().findViewById(android.R.id.content);
        contentView.removeView(rootView);

        landFullscreenIcon.setVisibility(View.VISIBLE);
        // The trial prompt returns only if the content is still unpaid.
        if (needPay) {
            waitTryWatchLayout.setVisibility(VISIBLE);
        }
        landTimeUsed.setVisibility(VISIBLE);
        // Restores the portrait margins, 10dp and 5dp, that enterFullscreen may have changed to
        // 50dp for landscape videos.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) landTimeUsed.getLayoutParams();
        lp.leftMargin = DensityUtils.dp2px(context, 10);
        landTimeTotal.setVisibility(VISIBLE);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) landTimeTotal.getLayoutParams();
        lp1.rightMargin = DensityUtils.dp2px(context, 5);
        landLayout.setVisibility(GONE);
        topTitleLayout.setVisibility(VISIBLE);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);
        isInline = true;
    }

    /**
     * Fetches the content again by contentId. The empty failure callbacks leave the current state
     * as it is.
     */
    public void loadVideoInfo() {
        ApiClient.getInstance().create(VideoApiService.class).view(contentId, "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int type) {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int type) {

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                // Uses only the first head module and its first item; an empty list at either
                // level leaves the view unchanged.
                List<ModuleItemEntity> dataList = baseEntity.getData().getHead();
                if (dataList.size() > 0) {
                    InfoFlowVideoEntity dataEntity = parseObject(dataList.get(0).getData(), InfoFlowVideoEntity.class);
                    if (dataEntity.getItems().size() > 0) {
                        ContentPayVideoInfo payInfo = dataEntity.getItems().get(0);
                        bind(payInfo, contentId);
                    }
                }
            }
        });
    }

    /**
     * Shows both share icons and sends taps from either to the same listener with a null argument,
     * since the inline and fullscreen controls are separate views.
     */
    public void setShareIconVisiable(GetDataListener listener) {
        landShareIcon.setVisibility(VISIBLE);
        shareIcon.setVisibility(VISIBLE);
        //内嵌和全屏模式的分享监听都要加
        landShareIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                listener.getData(null);
            }
        });
        shareIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                listener.getData(null);
            }
        });
    }
}
