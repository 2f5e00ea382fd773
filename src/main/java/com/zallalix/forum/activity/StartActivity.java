/*
 * Runs the app's launch screen: it gates startup on privacy consent, then fetches the start-ad
 * list and the startup config in parallel, may download a newer skin package, and finally shows
 * one splash (own image or video ad, cloud ad, GDT ad, or just the logo) before routing to the
 * main tabs, a deep link, an ad target or the guide. Flow runs init → startAfterPrivacy →
 * loadStartData → proceedWithAds → loadAdsFromJson → showRandomAd → showAd or the GDT or logo
 * branch → enterMainScreen. Two timers share state: skipTimer drives the skip label for
 * skipDuration ms, while jumpTimer is a fallback that enters the main screen after time_skip ms
 * unless media loads, fails or starts playing. The canJump flag couples onResume and onPause with
 * the GDT dismiss callbacks so that navigation happens only while the activity is resumed.
 */
package com.zallalix.forum.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;

import io.reactivex.Flowable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.basefunction.BaseFunctionActivity;
import com.zallalix.forum.activity.basefunction.BaseFunctionSettingActivity;
import com.zallalix.forum.entity.StartMultiEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.NetworkConfig;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.weboffonline.OfflineH5Manager;
import com.zallalix.forum.weboffonline.OfflineWebManager;
import com.zallalix.forum.wedgit.LightningConstraintLayout;
import com.zallalix.forum.wedgit.SafeCountDownTimer;
import com.zallalix.forum.wedgit.dialog.PrivacyDialog;
import com.zallalix.forum.wedgit.dialog.PrivacyPolicyDialog;
import com.cyrofen.base.apiservice.HomeService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.powerfulsearch.PowerfulSearchUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.gdt.GDTSplashADListener;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.cyrofen.base.util.DeviceUtil;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;
import callback.FileDownloadCallback;

import io.reactivex.functions.Function;
import io.reactivex.functions.BiFunction;

import app.config2.AppConstants;
import app.config2.AppGlobals;

import preference.PreferenceHelper;

import app.util.date.DateUtils;

import json.JsonParser;

import logging.Logger;

import network.ApiClient;

import retrofit2.Call;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Request;

/**
 * 启动页
 */

public class StartActivity extends BaseActivity implements CancelAdapt {
    /**
     * Intent extra key. When true, proceedWithAds skips all ads and enterMainScreen restarts
     * MainTabActivity with FLAG_ACTIVITY_CLEAR_TOP and a "restart" extra.
     */
    public static final String UPDATE_CONFIG = "update_config";
    public static final String TAG = "StartActivity";
    public Button skipButton;
    public CheckBox voiceCheckBox;
    public ImageView logoImage;
    public ImageView startImage;
    public TextView adTagText;
    public ExoRenderView videoView;
    public FrameLayout adLayout;
    public ImageView cloudAdImage;
    public TextView watchAdText;
    public LightningConstraintLayout watchAdLayout;
    public RelativeLayout logoLayout;
    /**
     * Set in onStop and never cleared, so every later onResume with consent given and no privacy
     * dialog pending reruns startAfterPrivacy and reloads the start data.
     */
    public boolean wasStopped = false;
    public PrivacyPolicyDialog privacyPolicyDialog;
    public PrivacyDialog privacyDialog;
    /**
     * True while the consent dialogs are pending. onResume re-shows the policy dialog while it
     * stays true, and onAppInitialized clears it.
     */
    public boolean dialogShown = false;
    public SkipCountDownTimer skipTimer;
    public QfAdEntity adEntity;
    public JumpCountDownTimer jumpTimer;
    /**
     * Duration of skipTimer in milliseconds. showAd sets it from the ad's time (3000 when that is
     * 0), and the logo-only path resets it to 1000.
     */
    public int skipDuration = 1000;
    public GdtAdEntity gdtAdEntity;
    public QfAdEntity cloudAdEntity;
    /**
     * button_tip is cut to this many characters before it goes into watchAdText.
     */
    public static final int MAX_TIP_LENGTH = 12;
    /**
     * Two-step handshake flag read by tryJump. onPause clears it and onResume sets it after its
     * own jump attempt. A GDT dismiss that happens while paused only sets it, and the next
     * onResume then performs the jump.
     */
    public boolean canJump = false;
    /**
     * Mirrors the player's playing state from the render listener. It stops showAd from attaching
     * the player again and decides the pause in onPause and the resume in onStart.
     */
    public boolean isVideoPlaying = false;
    /**
     * From the "account_removed" extra. When set, an ad click goes to the main screen instead of
     * the ad's link, and a fresh main launch passes the flag on.
     */
    public boolean isAccountRemoved;

    public boolean isUpdateConfig = false;

    /**
     * From the "again_open_ad" extra. In enterMainScreen, when this is set and MainTabActivity is
     * already on the stack, finishing alone returns the user to it.
     */
    public boolean isAgainOpenAd = false;
    public Intent pendingIntent;

    /**
     * Built as a StartTimeoutHandler that receives this activity twice.
     * SkipCountDownTimer.onFinish posts what=1 to it, which is the only message sent to it in this
     * class.
     */
    @SuppressLint("HandlerLeak")
    public ActivityHandler handler = new StartTimeoutHandler(StartActivity.this, StartActivity.this);

    @Override
    public void setAppTheme() {
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public void init(final Bundle save) {
        // An "is_grey" value of 1 stored in MMKV puts the whole decor view into gray mode before
        // anything else is drawn.
        if (MMKV.defaultMMKV().getInt("is_grey", 0) == 1) {
            ColorUtils.setGrayMode(getWindow().getDecorView());
        }
        // A MAIN/LAUNCHER intent arriving when this activity is not the task root means the app
        // already has a running task. Finishing here returns to that task instead of stacking a
        // second launch screen on it.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Views must be bound before any branch below, because the ad and timer code reached from
        // startAfterPrivacy uses them.
        initViews();
        if (getIntent() != null) {
            isAgainOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            isAccountRemoved = getIntent().getBooleanExtra("account_removed", false);
            isUpdateConfig = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
        }
        // Base function mode bypasses consent, ads and data loading completely.
        if (AppGlobals.useBaseFunctionMode) {
            //是基础版本
            startActivity(new Intent(mContext, BaseFunctionActivity.class));
            finish();
        } else if (!BaseSettingUtils.privacyAgreed) {
            privacyPolicyDialog = new PrivacyPolicyDialog(mContext);
            privacyPolicyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (BaseSettingUtils.privacyAgreed) {
                        onAppInitialized();
                    } else {
                        privacyDialog = new PrivacyDialog(mContext);
                        privacyDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPrivacyDialog(StartActivity.this).dismiss();
                                startActivity(new Intent(mContext, BaseFunctionSettingActivity.class));
                            }
                        });
                        privacyDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPrivacyDialog(StartActivity.this).dismiss();
                                privacyPolicyDialog.showPrivacyDialog();
                            }
                        });
                        privacyDialog.showAgreement();
                    }
                }
            });
            privacyPolicyDialog.showPrivacyDialog();
            // Marks consent as pending so that onResume re-shows the policy dialog if it is no
            // longer showing.
            dialogShown = true;
        } else {
            // Consent given earlier: the flag is persisted again and startup goes straight on.
            PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            BaseSettingUtils.privacyAgreed = true;
            startAfterPrivacy();
        }
        // The warning that the device is rooted is shown once, and the "is_root_hint" flag in MMKV
        // suppresses it on later launches.
        if (DeviceUtil.isRooted() && !MMKV.defaultMMKV().getBoolean("is_root_hint", false)) {
            Toast.makeText(mContext, "您当前设备已经root，存在数据泄露风险。", Toast.LENGTH_SHORT).show();
            MMKV.defaultMMKV().putBoolean("is_root_hint", true);
        }
    }
    /**
     * Runs the application's deferred lateInit only after consent, then clears dialogShown so
     * onResume stops re-showing the policy dialog.
     */
    public final void onAppInitialized() {
        ((MyApplication) getApplication()).lateInit();
        dialogShown = false;
        startAfterPrivacy();
    }

    /**
     * Reached from init when consent already exists, from onAppInitialized, and from onResume
     * after a stop. Analytics are configured before the data load starts.
     */
    private void startAfterPrivacy() {
        initUmengNotificaiton();
        loadStartData();
    }
    /**
     * Turns on encrypted transfer and uncaught-exception capture in MobclickAgent.
     */
    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        PreferenceHelper.getInstance().getBoolean("open_umeng_push", true);
    }
    /**
     * Lays out and starts a single splash ad. Its attach list must be non-empty; entries of type
     * 500 are guaranteed this by the filter in loadAdsFromJson.
     */
    public final void showAd(final QfAdEntity entity) {
        entity.getTime_skip();
        entity.getShow_pass_type();
        entity.getTime();
        final int fullScreen = entity.getFull_screen();
        // full_screen == 1 hides the logo strip and moves the watch-ad button to the bottom. The
        // entity is passed so its click area can decide whether that button is visible.
        updateAdLayout(fullScreen == 1, entity);

        if (entity.getShow_ad() == 1) {
            adTagText.setVisibility(View.VISIBLE);
        } else {
            adTagText.setVisibility(View.GONE);
        }
        // Content type 1 is set on cloud ads in loadAdsFromJson, so only those show their
        // tag_text.
        if (entity.getAdContentType() == 1) {
            adTagText.setText(entity.getTag_text());
        } else {
            adTagText.setText("");
        }

        // Example: time=5000 makes the skip countdown show 5, 4, 3, 2, 1, and time=0 falls back to
        // 3000.
        skipDuration = entity.getTime() != 0 ? (entity.getTime()) : 3000;

        // Example: a 15-character tip keeps only its first 12 characters.
        String tip = StringUtils.isEmpty(entity.getButton_tip()) ? "" : entity.getButton_tip();

        if (tip.length() > MAX_TIP_LENGTH) {
            tip = tip.substring(0, MAX_TIP_LENGTH) + "";
        }
        watchAdText.setText(tip);
        watchAdLayout.startScheduler();

        // time_skip is the fallback delay for jumpTimer, which opens the main screen if the media
        // never reports back. Values of 0 or less start no fallback.
        int startLogoTime = entity.getTime_skip();
        //显示跳过按钮
        if (entity.getShow_pass_type() == 0) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }

        // Attachment type 2 marks a video ad, which is played in videoView instead of being loaded
        // as an image.
        if (entity.getAttach().get(0).getType() == 2) {
            startImage.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            voiceCheckBox.setVisibility(View.VISIBLE);
            // The playing guard keeps a second showAd call, for example after onResume reloads
            // data, from re-attaching a player that is already running.
            if (videoView != null && !this.isVideoPlaying) {
                PlayMedia3Util.INSTANCE.attachView(this.videoView, ExoRenderView.ScaleType.FIT, true);
                // Tagging the shared player with this screen's TAG lets onDestroy release it only
                // while this screen still owns it.
                PlayMedia3Util.INSTANCE.updateTag(TAG);
                // Once playback starts the fallback jumpTimer is cancelled, so the video is cut
                // short only by skipTimer or the skip button.
                this.videoView.setRenderListener(new ExoRenderView.DefaultRenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean playing) {
                        super.onIsPlayingChanged(playing);
                        StartActivity.this.isVideoPlaying = playing;
                        if (playing) {
                            SafeCountDownTimer safeCountDownTimer = StartActivity.this.jumpTimer;
                            if (safeCountDownTimer != null) {
                                safeCountDownTimer.cancel();
                                StartActivity.this.jumpTimer = null;
                            }
                        }
                    }
                });

                PlayMedia3Util.INSTANCE.playUrl(entity.getAttach().get(0).getUrl(), true);
                // is_mute 1 mutes the video and unchecks the voice box. The box being checked
                // means sound is on.
                videoView.setMute(entity.getIs_mute() == 1);
                voiceCheckBox.setChecked(entity.getIs_mute() == 0);
                if (startLogoTime > 0) {
                    if (jumpTimer != null) {
                        jumpTimer.cancel();
                        jumpTimer = null;
                    }
                    jumpTimer = new JumpCountDownTimer(startLogoTime, 1000);
                    jumpTimer.start();
                }

                // Toggling the voice box switches mute through the static accessor, because the
                // listener is an anonymous class.
                voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            getVideoView(StartActivity.this).setMute(false);
                        } else {
                            getVideoView(StartActivity.this).setMute(true);
                        }
                    }
                });
            }
        } else if (entity.getAdContentType() == 0) {
            startImage.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.GONE);
            loadAdImage(entity, startImage, false, startLogoTime);
        } else {
            //加载云控广告
            startImage.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
            cloudAdImage.setVisibility(View.VISIBLE);
            View clickView = null;
            if (entity.getStart_ad_click_area() == 1) {
                clickView = watchAdLayout;
            } else {
                clickView = cloudAdImage;
            }
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CloudAdUtils.INSTANCE.reportAdStatistics(entity.getAd_id(), entity.getAd_type(), 1);//上报广告点击结果
                }
            });
            loadAdImage(entity, cloudAdImage, true, startLogoTime);
        }

        // Click area 1 makes only the watch-ad button open the ad; otherwise the whole ad frame
        // does.
        if (entity.getStart_ad_click_area() == 1) {
            bindAdClick(watchAdLayout, entity);
        } else {
            bindAdClick(adLayout, entity);
        }

        // Called last so that the countdown uses the skipDuration computed above.
        bindSkipAndStartTimer();
    }
    /**
     * Hides the video controls, arms the fallback jumpTimer and then loads the first attachment
     * with Glide using a 300 ms cross-fade, a transparent placeholder and error image, and center
     * crop. AdImageLoadListener cancels the fallback when the image arrives or fails. Example:
     * with time_skip 3000 and no response from Glide, enterMainScreen runs after 3 s.
     */
    public final void loadAdImage(final QfAdEntity entity, final ImageView imageView, final boolean isCloudAd, int startLogoTime) {
        voiceCheckBox.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (startLogoTime > 0) {
            if (jumpTimer != null) {
                jumpTimer.cancel();
                jumpTimer = null;
            }
            jumpTimer = new JumpCountDownTimer(startLogoTime, 1000);
            jumpTimer.start();
        }
        // Glide rejects loads bound to a destroyed activity, so the load is skipped, but the
        // fallback timer started above still runs.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(Uri.parse(entity.getAttach().get(0).getUrl() + "")).transition(DrawableTransitionOptions.withCrossFade(300))
                .error(R.color.transparent)).placeholder(R.color.transparent)).centerCrop())
                .listener(new AdImageLoadListener(entity, imageView, isCloudAd))
                .into(imageView);
    }
    /**
     * 绑定跳过按钮和启动计时器方法
     */
    public final void bindSkipAndStartTimer() {
        // The skip button ignores rapid repeat taps, stops the countdown so it cannot fire after
        // leaving, and enters the main screen right away.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (getSkipTimer(StartActivity.this) != null) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                enterMainScreen();
            }
        });
        // Cancelling any earlier countdown before replacing it keeps two timers from finishing and
        // navigating twice.
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        // Ticks once per second. The label shows the remaining whole seconds, rounded up.
        skipTimer = new SkipCountDownTimer(skipDuration, 1000);
        skipTimer.start();
    }
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        try {
            //基础版本
            if (AppGlobals.useBaseFunctionMode) {
                startActivity(new Intent(mContext, BaseFunctionActivity.class));
                finish();
                return;
            }
            setIntent(intent);
            if (intent != null) {
                isAccountRemoved = intent.getBooleanExtra("account_removed", false);
            } else {
                if (skipTimer != null) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                skipTimer = new SkipCountDownTimer(skipDuration, 1000);
                skipTimer.start();
            }
        } catch (Exception e) {
            closeActivity();
        }
    }
    /**
     * Chooses the splash by priority: a random own ad from the list, then a cloud ad with a
     * non-zero ad_id, then GDT when the open_gdt resource is true, then logo only. Example: with 3
     * entries nextInt(3) picks index 0, 1 or 2 with equal chance. With an empty list, adEntity
     * keeps whatever an earlier call picked.
     */
    public final void showRandomAd(final List<QfAdEntity> list) {
        final Random random = new Random();
        if (list.size() > 0) {
            adEntity = list.get(random.nextInt(list.size()));
        }
        if (adEntity != null) {
            adLayout.setVisibility(View.VISIBLE);
            cloudAdImage.setVisibility(View.INVISIBLE);
            showAd(adEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            adLayout.setVisibility(View.INVISIBLE);
            cloudAdImage.setVisibility(View.VISIBLE);
            showAd(cloudAdEntity);
        } else {
            if (gdtAdEntity != null && ResUtils.getBoolean(R.bool.open_gdt)) {
                adLayout.setVisibility(View.VISIBLE);
                cloudAdImage.setVisibility(View.INVISIBLE);
                updateAdLayout(gdtAdEntity.getFull_screen() == 1, null);
                // The GDT timeout is given in seconds, so 5 becomes 5000 ms, and 0 falls back to
                // 3000 ms.
                int gdtSkipDuration = gdtAdEntity.getTimeout() == 0 ? 3000 : (gdtAdEntity.getTimeout() * 1000);
                adTagText.setVisibility(View.GONE);
                // The frame is emptied for the SDK to fill. The skip button starts invisible and
                // is handed to the SDK as its skip view.
                adLayout.removeAllViews();
                skipButton.setVisibility(View.INVISIBLE);
                GDTUtils.fetchSplashAD(
                        this, adLayout, skipButton, gdtAdEntity.getAndroid_media_id(), gdtAdEntity.getAndroid_ad_id(), new GDTSplashADListener() {
                            @Override
                            public void onADPresent() {

                            }

                            @Override
                            public void onADTick(long l) {
                                // Converts the remaining milliseconds to whole seconds with a
                                // floor of 1. Example: 2400 ms gives 2 and 300 ms gives 1.
                                final int time = Math.max(1, Math.round(l / 1000f));
                                if (getResources().getInteger(R.integer.site_id) == 26) {
                                    getSkipButton(StartActivity.this).setText(String.format("", time));
                                } else {
                                    getSkipButton(StartActivity.this).setText(String.format("", time));
                                }
                            }

                            @Override
                            public void onClick() {
                                // A GDT click is reported through both statistics calls with the
                                // Android ad id as identifier.
                                AdStatisticsUtils.reportAdClick(contextOf(StartActivity.this), gdtAdEntity.getAd_type(), "1", gdtAdEntity.getAndroid_ad_id());
                                AdStatisticsUtils.reportClickEvent(gdtAdEntity.getAndroid_ad_id(), "1", "");
                            }

                            @Override
                            public void onADDismissed() {
                                // Dismissal goes through tryJump, so a dismiss that arrives while
                                // paused waits for the next onResume instead of navigating from
                                // the background.
                                tryJump();
                            }

                            @Override
                            public void onNoAD() {
                                // No fill is handled like a dismiss, leaving through the same
                                // canJump handshake.
                                tryJump();
                            }

                            @Override
                            public void onClose() {

                            }
                        }, gdtSkipDuration);
            } else {
                // Logo-only path: the skip button stays hidden and a one-second countdown starts.
                logoLayout.setVisibility(View.VISIBLE);
                adTagText.setVisibility(View.GONE);
                skipDuration = 1000;
                startImage.setVisibility(View.INVISIBLE);
                skipButton.setVisibility(View.GONE);
                bindSkipAndStartTimer();
            }
        }
    }
    /**
     * Opens the ad on click. Fast taps and ads without a direct target are ignored. Both timers
     * are stopped first so neither can navigate while the target opens. The click is then reported
     * twice. Unless the account was removed, the target URL or mini program is opened and this
     * screen finishes without starting MainTabActivity.
     */
    public final void bindAdClick(final View clickView, final QfAdEntity entity) {
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (StringUtils.isEmpty(entity.getDirect())) {
                    return;
                }
                if (skipTimer != null) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                if (jumpTimer != null) {
                    jumpTimer.cancel();
                    jumpTimer = null;
                }
                AdStatisticsUtils.reportAdClick(contextOf(StartActivity.this), entity.getAd_type(), "1", entity.getAd_id() + "");
                AdStatisticsUtils.reportClickEvent(entity.getAd_id(), "1", entity.getName());
                if (!isAccountRemoved) {
                    NavigationUtils.openUrlOrMiniProgram(StartActivity.this, entity.getDirect(), null);
                    finish();
                } else {
                    enterMainScreen();
                }

            }
        });
    }
    //跳转主页面
    public final void enterMainScreen() {
        if (jumpTimer != null) {
            jumpTimer.cancel();
        }
        // A launch URI whose host is anything other than "startapp" is routed to its in-app page
        // instead of the main tabs.
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getHost() != null && !"startapp".equals(getIntent().getData().getHost())) {
            UrlRouter.openLinkInternal(mContext, getIntent().getData().toString(), false, null, true);
        } else {
            final Intent intent = new Intent(this, MainTabActivity.class);
            // A stored push message is handed to MainTabActivity once and then cleared, so it is
            // not delivered again. onStop also clears it.
            final String data = PreferenceHelper.getInstance().getString("pushMsg", null);
            if (!TextUtils.isEmpty(data)) {
                intent.putExtra("pushMsg", data);
                PreferenceHelper.getInstance().putString("pushMsg", null);
            }
            // With isAgainOpenAd set and MainTabActivity alive nothing is started, because
            // finishing reveals it. Either flag alone still starts MainTabActivity. When neither
            // holds, a fresh main task is started carrying account_removed.
            if (isUpdateConfig) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            } else if (isAgainOpenAd || ActivityStackUtils.isActivityExist(MainTabActivity.class)) {
                if (!ActivityStackUtils.isActivityExist(MainTabActivity.class) || !isAgainOpenAd) {
                    startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("account_removed", isAccountRemoved);
                startActivity(intent);
            }
        }
        // The splash finishes on every branch, including the deep-link route.
        closeActivity();
    }
    @Override
    public void onResume() {
        super.onResume();

        if (dialogShown && privacyPolicyDialog != null && !privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.showPrivacyDialog();
        }

        if (wasStopped && !dialogShown && BaseSettingUtils.privacyAgreed) {
            startAfterPrivacy();
        }

        // Completes a jump that a GDT dismiss requested while the activity was paused.
        if (canJump) {
            tryJump();
        }

        canJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debug("onPause", "removeQfAdapterWithDivider runnable");
        canJump = false;
        if (videoView.getVisibility() == View.VISIBLE && this.isVideoPlaying) {
            this.videoView.pause();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        PreferenceHelper.getInstance().putString("pushMsg", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (privacyPolicyDialog != null) {
            privacyPolicyDialog.setOnDismissListener(null);
            privacyPolicyDialog.dismiss();
        }
        if (privacyDialog != null) {
            privacyDialog.setOnDismissListener(null);
            privacyDialog.dismiss();
        }
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (watchAdLayout != null) {
            watchAdLayout.stopAnimation();
        }

        if (videoView != null && videoView.getVisibility() == View.VISIBLE && PlayMedia3Util.INSTANCE.getTag().equals(TAG)) {
            PlayMedia3Util.INSTANCE.release();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if (videoView.getVisibility() == View.VISIBLE && !this.isVideoPlaying) {
            PlayMedia3Util.INSTANCE.resume();
        }
    }

    /**
     * Each time base settings are received, their search mode is copied into PowerfulSearchUtils.
     */
    private void observeBaseSetting() {
        BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean isReceived) {
                PowerfulSearchUtils.INSTANCE.setSearchMode(BaseSettingUtils.getInstance().getSearchMode());
            }
        });
    }

    /**
     * Starts side loads for share words, offline H5 and web packs, and expression data. It then
     * zips the start-ad and init-start requests into one result. Each request maps its errors to
     * an empty value (an empty list or NullInitStartEntity), so a single failure still lets the
     * zip emit.
     */
    private void loadStartData() {
        CloudAdUtils.INSTANCE.startTimeoutReset();
        loadShareWords();

        OfflineH5Manager.INSTANCE.loadOfflineH5(mContext);
        OfflineWebManager.INSTANCE.fetchOfflinePacks(mContext);

        ExpressionDataManager.getInstance().refreshExpressionData();

        Flowable<List<ModuleItemEntity>> adFlowable = ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(HomeService.class).getStartAd())).onErrorReturn(new Function<Throwable, List<ModuleItemEntity>>() {
            @Override
            public List<ModuleItemEntity> apply(Throwable throwable) throws Exception {
                return new ArrayList<>();
            }
        });
        Flowable<InitStartEntity> configFlowable = ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(HomeService.class).getInitStart())).onErrorReturn(new Function<Throwable, InitStartEntity>() {
            @Override
            public InitStartEntity apply(Throwable throwable) throws Exception {
                return new InitStartEntity.NullInitStartEntity();
            }
        });

        // Marks the config as loaded at the current time before the requests complete.
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();

        // The zip emits only after both requests have produced their value or their fallback.
        Flowable<StartMultiEntity> multiFlowable = Flowable.zip(adFlowable, configFlowable, new BiFunction<List<ModuleItemEntity>, InitStartEntity, StartMultiEntity>() {
            @Override
            public StartMultiEntity apply(List<ModuleItemEntity> moduleItemEntities, InitStartEntity initStartEntity) throws Exception {
                return new StartMultiEntity(moduleItemEntities, initStartEntity);
            }
        });

        // If both results do not arrive within 3 seconds, onFail fires and the user goes straight
        // to the main screen without an ad.
        multiFlowable
                .timeout(3, TimeUnit.SECONDS)
                .subscribe(new ApiSubscriber<StartMultiEntity>() {
                    @Override
                    public void onFail(Throwable ex, int errorCode) {
                        Logger.debug("multiFlowable-->" + "onFail:" + ex.getCause());
                        enterMainFromSkip();
                    }

                    @Override
                    public void onOtherRet(BaseEntity t, int errorCode) {
                        enterMainFromSkip();
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuccess(StartMultiEntity startMultiEntity) {
                        Logger.debug("multiFlowable-->" + "onSuccess");

                        // 缓存广告到本地
                        cacheAdList(StartActivity.this, startMultiEntity.getModuleItemEntities());

                        // The ad list travels as a JSON string through the skin download and is
                        // parsed back in loadAdsFromJson.
                        final String adList = JSON.toJSONString(startMultiEntity.getModuleItemEntities());
                        Dispatch dispatch = startMultiEntity.getInitStartEntity().getDispatch();
                        //控制皮肤
                        if (dispatch != null) {
                            // A dispatch time of "0" removes any downloaded skin and reloads the
                            // default resources. A newer skin is downloaded first, and its
                            // callbacks continue with proceedWithAds, hence the return.
                            if ("0".equals(dispatch.getTime())) {
                                SkinApkManager.deleteApk(contextOf(StartActivity.this));
                                ResourcesHelper.loadResource(contextOf(StartActivity.this));
                            } else if (hasNewSkin(dispatch)) {
                                downloadSkinPackage(dispatch, adList);
                                return;
                            }
                        }
                        proceedWithAds(adList);
                    }
                });

        // Ad cache files older than two days are removed on a background thread.
        clearExpiredFiles(2.0F);

        observeBaseSetting();
    }

    /**
     * These static accessors let inner and anonymous classes reach the activity's fields and
     * methods through an explicit reference. Each one only reads, writes or forwards a single
     * member.
     */
    public static Button getSkipButton(StartActivity startActivity) {
        return startActivity.skipButton;
    }

    public static QfAdEntity getCloudAdEntity(StartActivity startActivity) {
        return startActivity.cloudAdEntity;
    }

    public static void setCloudAdEntity(StartActivity startActivity, QfAdEntity qfAdEntity) {
        startActivity.cloudAdEntity = qfAdEntity;
    }

    public static void setGdtAdEntity(StartActivity startActivity, GdtAdEntity gdtAdEntity) {
        startActivity.gdtAdEntity = gdtAdEntity;
    }

    public static GdtAdEntity getGdtAdEntity(StartActivity startActivity) {
        return startActivity.gdtAdEntity;
    }

    public static ActivityHandler getHandler(StartActivity startActivity) {
        return startActivity.handler;
    }

    public static boolean isAccountRemoved(StartActivity startActivity) {
        return startActivity.isAccountRemoved;
    }

    public static PrivacyDialog getPrivacyDialog(StartActivity startActivity) {
        return startActivity.privacyDialog;
    }

    public static void setPrivacyDialog(StartActivity startActivity, PrivacyDialog privacyDialog) {
        startActivity.privacyDialog = privacyDialog;
    }

    public static PrivacyPolicyDialog getPrivacyPolicyDialog(StartActivity startActivity) {
        return startActivity.privacyPolicyDialog;
    }

    public static SkipCountDownTimer getSkipTimer(StartActivity startActivity) {
        return startActivity.skipTimer;
    }

    public static QfAdEntity getAdEntity(StartActivity startActivity) {
        return startActivity.adEntity;
    }

    public static JumpCountDownTimer getJumpTimer(StartActivity startActivity) {
        return startActivity.jumpTimer;
    }

    public static ExoRenderView getVideoView(StartActivity startActivity) {
        return startActivity.videoView;
    }

    public static void setVideoPlaying(StartActivity startActivity, boolean isVideoPlaying) {
        startActivity.isVideoPlaying = isVideoPlaying;
    }

    public static void setSkipTimer(StartActivity startActivity, SkipCountDownTimer skipTimer) {
        startActivity.skipTimer = skipTimer;
    }

    public static void setJumpTimer(StartActivity startActivity, JumpCountDownTimer jumpTimer) {
        startActivity.jumpTimer = jumpTimer;
    }

    public static void scaleImage(StartActivity startActivity, ImageView imageView, Drawable drawable) {
        startActivity.scaleImageToScreen(imageView, drawable);
    }

    public static void cacheAdList(StartActivity startActivity, List list) {
        startActivity.cacheAdListData(list);
    }

    public static void notifyAppInitialized(StartActivity startActivity) {
        startActivity.onAppInitialized();
    }

    public static void enterMainOnFail(StartActivity startActivity) {
        startActivity.enterMainFromSkip();
    }

    public static void startSkinDownload(StartActivity startActivity, Dispatch dispatch, String adList) {
        startActivity.downloadSkinPackage(dispatch, adList);
    }

    public static void jumpFromTimer(StartActivity startActivity) {
        startActivity.enterMainScreen();
    }

    public static boolean checkNewSkin(StartActivity startActivity, Dispatch dispatch) {
        return startActivity.hasNewSkin(dispatch);
    }

    public static void onSplashDismissed(StartActivity startActivity) {
        startActivity.tryJump();
    }

    public static void showCachedAds(StartActivity startActivity, List list) {
        startActivity.showRandomAd(list);
    }

    public static void showAdOrJump(StartActivity startActivity, String adList) {
        startActivity.proceedWithAds(adList);
    }

    public static Context contextOf(StartActivity startActivity) {
        return startActivity.mContext;
    }

    /**
     * Keeps the drawable's aspect ratio at full screen width. Example: a 720x1280 drawable on a
     * 1080-pixel-wide screen gets a height of 1080 × 1280/720 = 1920 pixels. A null drawable
     * leaves the layout unchanged.
     */
    public final void scaleImageToScreen(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) ((drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()) * AppConstants.screenWidth);
            imageView.setLayoutParams(layoutParams);
        }
    }
    /**
     * Stores the whole list as JSON under "start_ad" only when it has at least one usable entry: a
     * type 500 ad inside its time range whose first attachment has a URL, or a type 501 ad with
     * both Android ad id and media id. A list of only type 510 entries, an empty list or null
     * stores "".
     */
    public final void cacheAdListData(@Nullable List<ModuleItemEntity> list) {
        if (list != null && list.size() > 0) {
            boolean isQfAdLegal = false;
            boolean isGdtAdLegal = false;

            for (ModuleItemEntity itemEntity : list) {
                switch (itemEntity.getType()) {
                    // 启动页广告
                    case 500: {
                        QfAdEntity qfAdEntity = JsonParser.parseObject(itemEntity.getData(), QfAdEntity.class);
                        if (qfAdEntity != null && DateUtils.isInTimeRange(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at()) &&
                                qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                            isQfAdLegal = true;
                        }
                        break;
                    }

                    // 广点通开屏广告
                    case 501: {
                        GdtAdEntity gdtAdEntity = JsonParser.parseObject(itemEntity.getData(), GdtAdEntity.class);
                        if (gdtAdEntity != null && !TextUtils.isEmpty(gdtAdEntity.getAndroid_ad_id()) && !TextUtils.isEmpty(gdtAdEntity.getAndroid_media_id())) {
                            isGdtAdLegal = true;
                        }
                        break;
                    }
                }
            }

            if (isQfAdLegal || isGdtAdLegal) {
                String result = JSON.toJSONString(list);
                PreferenceHelper.getInstance().putString("start_ad", result);
            } else {
                PreferenceHelper.getInstance().putString("start_ad", "");
            }
        } else {
            PreferenceHelper.getInstance().putString("start_ad", "");
        }
    }
    /**
     * 清理超过指定天数的广告缓存文件
     */
    public final void clearExpiredFiles(final float cacheDays) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File adDir = new File(AppConstants.adCachePath);
                if (adDir.exists()) {
                    long now = System.currentTimeMillis();
                    for (File file : adDir.listFiles()) {
                        if (file.getName().contains("")) {
                            float time = (now - file.lastModified()) * 1.0F / (3600 * 24 * 1000);
                            if (time > cacheDays) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        }).start();
    }
    /**
     * The watch-ad button is visible only for ads with click area 1, so GDT, which passes null,
     * hides it. Full screen pins it 150 dp above the bottom. Otherwise it sits 55 dp above
     * rl_logo, and the logo shows only when the config has a bottom-logo value. The opposite rule
     * is removed each time because the layout params persist between calls.
     */
    public final void updateAdLayout(boolean fullScreen, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            watchAdLayout.setVisibility(View.VISIBLE);
        } else {
            watchAdLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watchAdLayout.getLayoutParams();
        if (fullScreen) {
            logoLayout.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 150);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                logoLayout.setVisibility(View.VISIBLE);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        watchAdLayout.setLayoutParams(layoutParams);
    }
    public final void closeActivity() {
        finish();
    }
    /**
     * Exit used by the failure paths of loadStartData, so a failed or timed-out load still reaches
     * the main screen.
     */
    public final void enterMainFromSkip() {
        enterMainScreen();
    }
    /**
     * Downloads the skin APK with timeouts set through NetworkConfig.setTimeouts(6), and both
     * callbacks restore the defaults. On failure the partial APK is deleted. On success the
     * dispatch time is stored as skin_time so hasNewSkin does not request the same skin again; a
     * parse error there is swallowed. Either way startup continues with the ads.
     */
    public final void downloadSkinPackage(final Dispatch dispatch, final String adList) {
        String apkUrl = dispatch.getUrl();
        NetworkConfig.setTimeouts(6);
        FileUtils.downloadFile(
                mContext, false, apkUrl, 0, SkinApkManager.getApkPath(mContext), new FileDownloadCallback<String>() {
                    @Override
                    public void onFailure(Request request, Exception e, int errorType) {
                        NetworkConfig.resetDefaultTimeouts();
                        SkinApkManager.deleteApk(contextOf(StartActivity.this));
                        proceedWithAds(adList);
                    }

                    @Override
                    public void onSuccess(String result) {
                        NetworkConfig.resetDefaultTimeouts();
                        try {
                            PreferenceHelper.getInstance().putInt("skin_time", Integer.parseInt(dispatch.getTime()));
                            ResourcesHelper.loadResource(contextOf(StartActivity.this));
                        } catch (Exception e) {
                        }
                        showAdOrJump(StartActivity.this, adList);
                    }
                });
    }
    /**
     * Fire-and-forget request: only a non-empty list replaces the application's share words, and
     * every other outcome is ignored.
     */
    public final void loadShareWords() {
        ApiClient.getInstance().create(HomeService.class).getShareWords().enqueue(new ApiCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuc(BaseEntity<List<String>> data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    MyApplication.setShareWords(data.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<String>>> call, Throwable error, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<String>> data, int errorCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Keeps the activity in a WeakReference. handleMessage here only passes the message to
     * Handler's default handling.
     */
    public class ActivityHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public ActivityHandler(final Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Immersive-sticky full screen: bars swiped in by the user hide again on their own.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Parses the cached JSON. Type 500 ads are filtered to those in their time range with an
     * attachment URL. For type 501, the last entry wins and is stored without checks. A type 510
     * entry with a non-zero position type loads cloud content asynchronously, and its callbacks
     * call showRandomAd, so the synchronous call at the end is skipped.
     */
    public final void loadAdsFromJson(final String adList) {
        List<ModuleItemEntity> list = null;
        if (!TextUtils.isEmpty(adList)) {
            list = JSON.parseArray(adList, ModuleItemEntity.class);
        }
        final List<QfAdEntity> displayList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            boolean needSmartCloudAd = false;
            for (ModuleItemEntity item : list) {
                switch (item.getType()) {
                    // 启动页广告
                    case 500:
                        QfAdEntity entity = JsonParser.parseObject(item.getData(), QfAdEntity.class);
                        if (entity != null && DateUtils.isInTimeRange(entity.getStart_at(), entity.getExpire_at()) &&
                                entity.getAttach() != null && entity.getAttach().size() > 0 && entity.getAttach().get(0) != null && !TextUtils.isEmpty(entity.getAttach().get(0).getUrl())) {
                            displayList.add(entity);
                        }
                        break;
                    // 广点通开屏广告
                    case 501:
                        gdtAdEntity = JsonParser.parseObject(item.getData(), GdtAdEntity.class);
                        break;
                    // 智能云控广告，异步加载后再展示
                    case 510:
                        final SmartCloudAdEntity smartAd = JsonParser.parseObject(item.getData(), SmartCloudAdEntity.class);
                        if (smartAd != null && smartAd.getPosition_type() != 0) {
                            needSmartCloudAd = true;
                            CloudAdUtils.INSTANCE.loadAdContent(smartAd.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                @Override
                                public void update(@Nullable AdContentEntity adcontent) {
                                    // Content with a non-zero img_show_type becomes the cloud ad
                                    // and is marked content type 1, which showAd uses to show its
                                    // tag text.
                                    if (adcontent != null && adcontent.getImg_show_type() != 0) {
                                        cloudAdEntity = CloudAdUtils.INSTANCE.buildQfAdEntity(smartAd, adcontent);
                                        if (cloudAdEntity != null) {
                                            cloudAdEntity.setAdContentType(1);
                                        }
                                    }
                                    showRandomAd(displayList);
                                }

                                @Override
                                public void loadFail() {
                                    showRandomAd(displayList);
                                }

                                @Override
                                public void loadEmpty() {
                                    // An empty cloud result also drops the GDT entity, so without
                                    // an own ad the splash falls through to logo only.
                                    gdtAdEntity = null;
                                    showRandomAd(displayList);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
            if (needSmartCloudAd) {
                return;
            }
        } else {
            // With no entries the logo is shown; showRandomAd then takes the logo path unless an
            // earlier call left an ad entity set.
            logoLayout.setVisibility(View.VISIBLE);
        }
        showRandomAd(displayList);
    }
    /**
     * Example: a GDT dismiss while paused finds canJump false and only sets it. The next onResume
     * sees it true and calls tryJump again, which now enters the main screen.
     */
    public final void tryJump() {
        if (canJump) {
            enterMainScreen();
        } else {
            canJump = true;
        }
    }
    /**
     * Compares the remote dispatch time, parsed as a long, with the stored skin_time, which
     * defaults to 0. Returns true only when the remote time is larger and a download URL exists.
     * Example: a remote "5" against a local 0 with a URL returns true.
     */
    public final boolean hasNewSkin(Dispatch dispatch) {
        String time = dispatch.getTime();
        if (!TextUtils.isEmpty(time)) {
            long remoteSkinTime = Long.parseLong(time);
            long localSkinTime = PreferenceHelper.getInstance().getLong("skin_time", 0L);
            Logger.debug("remoteSkinTime--->" + remoteSkinTime + "  localSkinTime--->" + localSkinTime);
            if (remoteSkinTime > localSkinTime) {
                String apkUrl = dispatch.getUrl();
                Logger.debug("apkUrl--->" + apkUrl);
                if (!TextUtils.isEmpty(apkUrl)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * The guide is due when the config lists at least one guide image and has_show_guide has not
     * been set yet.
     */
    public final boolean shouldShowGuide() {
        String imgUrls[] = ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal();
        if (imgUrls.length == 0) {
            return false;
        } else {
            return !PreferenceHelper.getInstance().getBoolean("has_show_guide", false);
        }
    }
    /**
     * The guide flag is saved before GuideActivity starts, so the guide appears only once. A
     * config update goes straight to the main screen, and otherwise the ads are shown.
     */
    public final void proceedWithAds(String adList) {
        if (shouldShowGuide()) {
            PreferenceHelper.getInstance().putBoolean("has_show_guide", true);
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else if (isUpdateConfig) {
            enterMainScreen();
        } else {
            loadAdsFromJson(adList);
        }
    }
    /**
     * Caches the screen height if it is not yet known, binds the views, turns on the watch-ad
     * button's auto-run and applies the configured font scale.
     */
    public final void initViews() {

        if (AppGlobals.getScreenHeight() <= 0) {
            AppGlobals.screenHeight = DensityUtils.getScreenHeight(this.getWindowManager());
        }
        setContentView(R.layout.activity_start);

        skipButton = findViewById(R.id.btn_pass);
        voiceCheckBox = (CheckBox) findViewById(R.id.cb_voice);
        logoImage = (ImageView) findViewById(R.id.img_logo);
        startImage = (ImageView) findViewById(R.id.img_start);
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
        videoView = (ExoRenderView) findViewById(R.id.videoView);
        adLayout = (FrameLayout) findViewById(R.id.fl_layout);
        cloudAdImage = (ImageView) findViewById(R.id.sdv_cloud_ad);
        watchAdText = (TextView) findViewById(R.id.tv_watch_ad);
        watchAdLayout = findViewById(R.id.rl_watch_ad);
        watchAdLayout.setAutoRun(true);
        logoLayout = (RelativeLayout) findViewById(R.id.rl_logo);

        //修改字体大小
        applyFontScale();
    }
    /**
     * Applies the configured font size only when the user has not chosen one. Flags 0 to 3 map to
     * scales 1.00, 1.08, 1.16 and 1.24, and any other value uses 1.00.
     */
    public final void applyFontScale() {
        if (!PreferenceHelper.getInstance().getBoolean("isUserEditFont", false)) {
            int scale = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag();
            switch (scale) {
                case 0:
                    //标准字号
                    FontScaleUtils.setFontScale(1.00f);
                    break;
                case 1:
                    //大号字号
                    FontScaleUtils.setFontScale(1.08f);
                    break;
                case 2:
                    //超大号字号
                    FontScaleUtils.setFontScale(1.16f);
                    break;
                case 3:
                    //巨大号字号
                    FontScaleUtils.setFontScale(1.24f);
                    break;
                default:
                    FontScaleUtils.setFontScale(1.00f);
                    break;
            }
        }
    }

    /**
     * Ends the jumpTimer fallback once Glide responds either way. Returning false leaves Glide to
     * set the image or error drawable itself. On success the skip button follows show_pass_type,
     * and cloud ads, where showImage is true, are resized to their aspect ratio.
     */
    public class AdImageLoadListener implements RequestListener<Drawable> {
        public QfAdEntity adEntity;
        public boolean showImage;
        public ImageView targetView;

        public AdImageLoadListener(QfAdEntity adEntity, ImageView targetView, boolean showImage) {
            this.adEntity = adEntity;
            this.showImage = showImage;
            this.targetView = targetView;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (getJumpTimer(StartActivity.this) != null) {
                jumpTimer.cancel();
                jumpTimer = null;
            }
            if (adEntity.getShow_pass_type() == 0) {
                skipButton.setVisibility(View.VISIBLE);
            } else {
                skipButton.setVisibility(View.GONE);
            }
            if (showImage) {
                scaleImageToScreen(targetView, resource);
            }
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (getJumpTimer(StartActivity.this) != null) {
                jumpTimer.cancel();
                jumpTimer = null;
            }
            return false;
        }
    }

    /**
     * Only its finish matters: it enters the main screen unless an image load, a failure, video
     * playback or an ad click cancelled it first.
     */
    public class JumpCountDownTimer extends SafeCountDownTimer {
        public JumpCountDownTimer(long m, long i) {
            super(m, i);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            jumpFromTimer(StartActivity.this);
        }
    }

    /**
     * 倒计时
     **/
    public class SkipCountDownTimer extends SafeCountDownTimer {
        /**
         * Callers pass skipDuration as the total and 1000 ms as the tick interval.
         */
        public SkipCountDownTimer(long m, long i) {
            super(m, i);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            try {
                final int s = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    getSkipButton(StartActivity.this).setText(s + "");
                } else {
                    getSkipButton(StartActivity.this).setText(s + "");
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                getSkipButton(StartActivity.this).setText("");
            } else {
                getSkipButton(StartActivity.this).setText("");
            }
            getHandler(StartActivity.this).sendEmptyMessage(1);
        }
    }
}
