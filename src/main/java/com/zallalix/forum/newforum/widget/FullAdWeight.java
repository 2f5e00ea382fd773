/*
 * Shows one start-up ad inside an inflated layout and hands control back to its host through
 * CallBack when the ad ends, is skipped or is clicked. showAd parses a ModuleItemEntity by its
 * type into one of three sources. showRandomAd then picks what to show in a fixed order: an ad
 * from the list, then a cloud ad, then the GDT splash SDK. setQfAd sets up the tag, the buttons
 * and the click area, plays either a video or a Glide image, and starts the display countdown. The
 * view registers itself as a lifecycle observer of the top activity when built and unregisters in
 * jumpMainTab.
 */
package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.LightningConstraintLayout;
import com.zallalix.forum.wedgit.SafeCountDownTimer;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import strings.TextSubstringUtils;

import app.config2.AppConstants;

import app.util.date.DateUtils;

import json.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Also a LifecycleObserver, so the annotated onResume, onPause, onStop and onDestroy methods pause
 * the video and stop or restart the countdown along with the host activity's lifecycle.
 */
public class FullAdWeight extends LinearLayout implements LifecycleObserver {

    public Context mContext;
    CallBack callBack;
    private ImageView img_start, img_logo;
    private FrameLayout fl_layout;
    /**
     * Set by showAd for type 501 and cleared when a cloud load comes back empty; showRandomAd uses
     * it only as the last fallback.
     */
    private GdtAdEntity gtdAdEntity;
    /**
     * qfAdEntity holds the ad drawn from the list and keeps it across calls; cloudAdEntity is
     * built from cloud content and marked with content type 1.
     */
    private QfAdEntity qfAdEntity, cloudAdEntity;
    private Button btn_pass;
    private ImageView sdvCloudAd;
    private TextView tvAdTag;
    /**
     * 跳转倒计时时长（毫秒）
     */
    private int show_time = 1000;
    private ExoRenderView videoView;
    private CheckBox cb_voice;
    /**
     * Display countdown; when it finishes, the ad is left. It is nulled whenever it is cancelled,
     * so a non-null value means it is still running.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Early-exit countdown that runs only when the ad's time_skip is positive; on the image path
     * it is cancelled as soon as the image load ends.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    private TextView tvWatchAd;
    private LightningConstraintLayout lightningConstraintLayout;
    private RelativeLayout rlLogo;
    /**
     * Button tips longer than this many characters are shortened before display.
     */
    private final static int MAX_WATCH_AD_LENGTH = 12;

    /**
     * Public flag that is not read or written anywhere in this class.
     */
    public boolean canJump = false;

    /**
     * Updated from the video render listener; it stops setQfAd from restarting playback and lets
     * onPause pause only a running video.
     */
    private boolean mIsPlaying = false;

    /**
     * Set only when onStop cancels a running display timer, so onResume restarts the countdown
     * only in that case.
     */
    private boolean timerStopped = false;

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The top activity must be an AppCompatActivity, or the cast throws; the observer is added to
     * that activity, so the same activity must still be on top when jumpMainTab removes it. The
     * layout is inflated with this view as its root, so its children attach directly.
     */
    private void initView(Context context) {
        AppCompatActivity activity = (AppCompatActivity) ActivityStackUtils.getTopActivity();
        activity.getLifecycle().addObserver(this);

        this.mContext = context;
        View holderView = View.inflate(context, R.layout.layout_full_ad, this);
        btn_pass = holderView.findViewById(R.id.btn_pass);
        cb_voice = holderView.findViewById(R.id.cb_voice);

        img_start = holderView.findViewById(R.id.img_start);
        tvAdTag = holderView.findViewById(R.id.tv_ad_tag);

        videoView = holderView.findViewById(R.id.videoView);

        fl_layout = holderView.findViewById(R.id.fl_layout);
        sdvCloudAd = holderView.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = holderView.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = holderView.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = holderView.findViewById(R.id.rl_logo);
    }

    /**
     * 调整sdv的高度
     */
    private void adjustSdv(ImageView sdv, Drawable drawable) {
        if (drawable != null) {
            ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) ((float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth() * AppConstants.screenWidth);
            sdv.setLayoutParams(layoutParams);
        }
    }

    /**
     * The watch-ad bar is shown only when the click area is 1. For a full-screen ad the bottom
     * logo is hidden and the bar sits 150dp above the parent's bottom. Otherwise the bar sits 55dp
     * above the logo row, which is shown only when the configured bottom logo is not empty. The
     * parent of the bar must be a RelativeLayout for the cast to hold.
     */
    private void displayBottomLogo(boolean isFullAd, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null) {
            if (qfAdEntity.getStart_ad_click_area() == 1) {
                lightningConstraintLayout.setVisibility(VISIBLE);
            } else {
                lightningConstraintLayout.setVisibility(GONE);
            }
        } else {
            lightningConstraintLayout.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (isFullAd) {
            // 全屏广告
            rlLogo.setVisibility(GONE);
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 150);
            // The same params object is reused across calls, so the opposite rule is removed
            // explicitly to keep ABOVE and ALIGN_PARENT_BOTTOM from both being set.
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // 非全屏广告
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(VISIBLE);
            } else {
                rlLogo.setVisibility(GONE);
            }
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }

    /**
     * Shared exit for the skip button, both timers, ad clicks and the GDT callbacks; it notifies
     * the host first, then stops observing the current top activity.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        AppCompatActivity activity = (AppCompatActivity) ActivityStackUtils.getTopActivity();
        activity.getLifecycle().removeObserver(this);
    }

    /**
     * Used by the GDT listener to leave the ad.
     */
    private void next() {
        jumpMainTab();
    }

    /**
     * Fast repeated clicks and ads with no direct link do nothing. Both timers are cancelled
     * before leaving so neither can call jumpMainTab a second time. The click is recorded and
     * reported with action "1", the link is opened, and then the host gets gotoWebView before
     * next.
     */
    private void setOnStartOnClickListener(View view, final QfAdEntity qfAdEntity) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (StringUtils.isEmpty(qfAdEntity.getDirect())) {
                    return;
                }

                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                AdStatisticsUtils.recordAdEvent(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                AdStatisticsUtils.reportAdEvent(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                UrlRouter.openLinkWithLogin(mContext, qfAdEntity.getDirect(), false);
                callBack.gotoWebView();
                jumpMainTab();
            }
        });
    }

    /**
     * Must run on the UI thread with an ad whose attachment list is not empty, because only
     * attachment 0 is read. The order matters: layout and labels first, then video or image
     * content, then the click listener, and the display timer last.
     */
    private void setQfAd(final QfAdEntity qfAdEntity) {
        int fullAd = qfAdEntity.getFull_screen();
        displayBottomLogo(fullAd == 1, qfAdEntity);

        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("");
        }
        // A time of 0 falls back to 3000 ms; any other value is used as milliseconds, e.g. 5000
        // shows the ad for five seconds.
        show_time = qfAdEntity.getTime() == 0 ? 1000 * 3 : qfAdEntity.getTime();
        // 判断按钮文字是否为空
        String watchAdText = StringUtils.isEmpty(qfAdEntity.getButton_tip()) ? "" : qfAdEntity.getButton_tip();
        // Only tips longer than 12 characters go through appendSubstring with the range 0 to 12;
        // shorter ones are shown as they are.
        if (watchAdText.length() > MAX_WATCH_AD_LENGTH) {
            watchAdText = TextSubstringUtils.appendSubstring(watchAdText, 0, MAX_WATCH_AD_LENGTH, new StringBuilder(), "");
        }
        tvWatchAd.setText(watchAdText);
        lightningConstraintLayout.startScheduler();
        // Passed in milliseconds to TimeSkipCountDownTimer; zero or less means no early exit.
        int timeSkip = qfAdEntity.getTime_skip();
        // Show pass type 0 shows the skip button; any other value hides it.
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(View.VISIBLE);
        } else {
            btn_pass.setVisibility(View.GONE);
        }
        // Attachment type 2 is played as video; every other type goes through the image branches
        // below.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            img_start.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);
            // Skips setup while a video is already playing, so a repeated call does not restart
            // playback.
            if (videoView != null && !mIsPlaying) {
                PlayMedia3Util.INSTANCE.attachView(videoView, ExoRenderView.ScaleType.FIT, true);
                PlayMedia3Util.INSTANCE.playUrl(qfAdEntity.getAttach().get(0).getUrl(), true);
                videoView.setRenderListener(new ExoRenderView.DefaultRenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        super.onIsPlayingChanged(isPlaying);
                        mIsPlaying = isPlaying;
                    }
                });
                // is_mute 1 starts muted; the checkbox means sound on, so it is checked only when
                // is_mute is 0.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);

                // On the video path no load listener cancels this timer, so it ends the ad after
                // timeSkip ms unless an ad click cancels it first.
                if (timeSkip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
                    timeSkipCountDownTimer.start();
                }

                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else if (qfAdEntity.getAdContentType() == 0) {
            img_start.setVisibility(View.VISIBLE);
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.GONE);
            setSdvAttribute(qfAdEntity, img_start, false, timeSkip);
        } else {
            img_start.setVisibility(View.GONE);
            fl_layout.setVisibility(View.GONE);
            sdvCloudAd.setVisibility(View.VISIBLE);
            View clickView = qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : sdvCloudAd;
            clickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudAdUtils.INSTANCE.reportAdStatistics(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
            });
            setSdvAttribute(qfAdEntity, sdvCloudAd, true, timeSkip);
        }
        // 根据点击区域设置点击监听
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            setOnStartOnClickListener(lightningConstraintLayout, qfAdEntity);
        } else {
            setOnStartOnClickListener(fl_layout, qfAdEntity);
        }
        startTimer();
    }

    /**
     * Hides the video controls and starts the early-exit timer before the load begins. The
     * listener then cancels that timer on either success or failure. So with timeSkip 2000, an
     * image that arrives at 800 ms keeps the ad up for show_time, while one still loading at 2000
     * ms ends the ad. Concatenating with "" turns a null URL into the text "null" before parsing.
     */
    private void setSdvAttribute(final QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int timeSkip) {
        cb_voice.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);

        if (timeSkip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
            timeSkipCountDownTimer.start();
        }
        Glide.with(sdv)
                .load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl()))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .dontAnimate()
                .listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust))
                .into(sdv);
    }

    /**
     * The index is drawn from 0 to size-1; showAd passes at most one entry. With an empty list,
     * qfAdEntity keeps any value from an earlier call. The cloud ad is used only with a non-zero
     * ad id, and GDT only when the open_gdt resource is true. If none applies, nothing is shown
     * and the host is not called back.
     */
    private void showRandomAd(List<QfAdEntity> qfList) {
        Random random = new Random();
        if (qfList.size() > 0) {
            int num = random.nextInt(qfList.size());
            qfAdEntity = qfList.get(num);
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
            return;
        }
        if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            fl_layout.setVisibility(INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);
            setQfAd(cloudAdEntity);
            return;
        }
        if (gtdAdEntity != null && ResUtils.getBoolean(R.bool.open_gdt)) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            // 腾讯广告
            displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
            // A timeout of 0 gives 3000 ms; any other value is read as seconds, e.g. 5 gives 5000
            // ms.
            int splashTimeOut = gtdAdEntity.getTimeout() == 0 ? 1000 * 3 : gtdAdEntity.getTimeout() * 1000;
            tvAdTag.setVisibility(View.GONE);
            // The container is emptied so the SDK can fill it; the skip button is handed to the
            // SDK and stays invisible until the SDK shows it.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(View.INVISIBLE);
            GDTUtils.fetchSplashAD(ActivityStackUtils.getTopActivity(),
                    fl_layout,
                    btn_pass,
                    gtdAdEntity.getAndroid_media_id(),
                    gtdAdEntity.getAndroid_ad_id(),
                    new GDTSplashADListener() {
                        @Override
                        public void onADDismissed() {
                            // Both dismissal and a failed fill move on through next.
                            next();
                        }

                        @Override
                        public void onNoAD() {
                            next();
                        }

                        @Override
                        public void onADPresent() {

                        }

                        @Override
                        public void onClick() {
                            // GDT clicks are recorded and reported under the Android ad id, with
                            // action "1".
                            AdStatisticsUtils.recordAdEvent(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                            AdStatisticsUtils.reportAdEvent(gtdAdEntity.getAndroid_ad_id(), "1", "");
                        }

                        @Override
                        public void onADTick(long l) {
                            // Rounds the remaining milliseconds to whole seconds, with a floor of
                            // 1; e.g. 2400 gives 2 and 300 gives 1.
                            int tick = Math.max(1, Math.round(l / 1000f));
                            int siteId = getResources().getInteger(R.integer.site_id);
                            if (siteId == 26) {
                                btn_pass.setText(String.format("", tick));
                            } else {
                                btn_pass.setText(String.format("", tick));
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    }, splashTimeOut);
        }

    }

    /**
     * The skip button cancels only the display timer before leaving. Any running display timer is
     * replaced, so at most one exists. Because onResume also calls this, a resumed ad counts the
     * full show_time again rather than the time that was left.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    /**
     * jumpMainTab checks for null, but the ad click handler calls gotoWebView directly, so a
     * callback should be set before an ad can be clicked.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Restarts the countdown only when onStop had interrupted a running one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (timerStopped) {
            timerStopped = false;
            startTimer();
        }
    }


    /**
     * Pauses only a visible video that is actually playing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == View.VISIBLE && mIsPlaying) {
            videoView.pause();
        }
    }

    /**
     * Releases the shared player when the video is visible. It cancels the display timer and flags
     * it for restart; the early-exit timer keeps running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (videoView.getVisibility() == View.VISIBLE) {
            PlayMedia3Util.INSTANCE.release();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
            timerStopped = true;
        }
    }

    /**
     * Cancels the display timer and stops the bar animation; the lifecycle observer is not removed
     * here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopAnimation();
        }
    }

    /**
     * Type 501 stores GDT settings and shows the fallbacks. Type 500 adds its ad only when the
     * current time is between start_at and expire_at and the first attachment has a URL; otherwise
     * the fallbacks are shown. Type 510 loads cloud content and calls showRandomAd from the
     * callbacks, but a null entity or position type 0 shows nothing. Any other type goes to the
     * fallbacks.
     */
    public void showAd(ModuleItemEntity moduleItemEntity) {
        final List<QfAdEntity> qfList = new ArrayList<>();
        switch (moduleItemEntity.getType()) {
            case 501:
                gtdAdEntity = JsonParser.parseObject(moduleItemEntity.getData(), GdtAdEntity.class);
                showRandomAd(qfList);
                return;
            case 500:
                QfAdEntity qfAd = JsonParser.parseObject(moduleItemEntity.getData(), QfAdEntity.class);
                if (qfAd != null) {
                    boolean isBetween = DateUtils.isNowBetween(qfAd.getStart_at(), qfAd.getExpire_at());
                    if (isBetween && qfAd.getAttach() != null && qfAd.getAttach().size() > 0 && qfAd.getAttach().get(0) != null
                            && !TextUtils.isEmpty(qfAd.getAttach().get(0).getUrl())) {
                        qfList.add(qfAd);
                        showRandomAd(qfList);
                        return;
                    }
                    showRandomAd(qfList);
                } else {
                    showRandomAd(qfList);
                }
                return;
            case 510:
                SmartCloudAdEntity smartCloudAdEntity = JsonParser.parseObject(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                if (smartCloudAdEntity != null) {
                    if (smartCloudAdEntity.getPosition_type() != 0) {
                        CloudAdUtils.INSTANCE.loadAdContent(smartCloudAdEntity.getPosition_type(), 1,
                                new CloudAdUtils.CloudDataObserver() {
                                    @Override
                                    public void loadFail() {
                                        showRandomAd(qfList);
                                    }

                                    @Override
                                    public void loadEmpty() {
                                        // An empty result clears the GDT settings so the fallback
                                        // cannot show them; a failed load keeps them.
                                        gtdAdEntity = null;
                                        showRandomAd(qfList);
                                    }

                                    @Override
                                    public void update(@org.jetbrains.annotations.Nullable AdContentEntity adContentEntity) {
                                        if (adContentEntity != null) {
                                            // An image show type of 0 leaves cloudAdEntity
                                            // unchanged. Otherwise it is built and marked content
                                            // type 1, so setQfAd takes the cloud branch and shows
                                            // tag_text.
                                            if (adContentEntity.getImg_show_type() != 0) {
                                                cloudAdEntity = CloudAdUtils.INSTANCE.buildQfAdEntity(smartCloudAdEntity, adContentEntity);
                                                if (cloudAdEntity != null) {
                                                    cloudAdEntity.setAdContentType(1);
                                                }
                                            }
                                        }
                                        showRandomAd(qfList);
                                    }
                                });
                    }
                }
                return;
            default:
                showRandomAd(qfList);
                break;
        }
    }

    /**
     * 图片加载结果监听
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private QfAdEntity qfAdEntity;
        private boolean isNeedAdjust;
        private ImageView sdv;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }

            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(View.VISIBLE);
            } else {
                btn_pass.setVisibility(View.GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            return false;
        }
    }

    /**
     * Needs no ticks; when it finishes, the ad is left.
     */
    public class TimeSkipCountDownTimer extends SafeCountDownTimer {

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            jumpMainTab();
        }
    }

    /**
     * Ticks every second to update the skip button's text with the seconds left, rounded up. When
     * it finishes, it clears itself and leaves the ad.
     */
    public class MyCountDownTimer extends SafeCountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            int siteId = getResources().getInteger(R.integer.site_id);
            if (siteId == 26) {
                btn_pass.setText("");
            } else {
                btn_pass.setText("");
            }
            // Clearing the field stops a later onStop from setting timerStopped, so onResume does
            // not restart the timer after the ad has ended.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up, e.g. 2300 ms gives 3. Any exception during the text update is caught and
            // ignored.
            try {
                int secondsRemaining = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                int siteId = getResources().getInteger(R.integer.site_id);
                if (siteId == 26) {
                    btn_pass.setText("" + secondsRemaining + "");
                } else {
                    btn_pass.setText("" + secondsRemaining + "");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * next is called each time the ad is left; gotoWebView is called only on an ad click, just
     * before next.
     */
    public interface CallBack {
        void next();

        void gotoWebView();
    }
}
