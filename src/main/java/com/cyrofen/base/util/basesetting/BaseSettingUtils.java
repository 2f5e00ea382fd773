/*
 * Keeps the app's server settings in one shared BaseSettingDataEntity, built from two requests: an
 * init-index call and a token call that returns the user info. register adds an observer and
 * forces a refresh when more than REFRESH_INTERVAL_MS has passed since the last one, by dropping
 * the user info. It then calls fetchSettings, which notifies observers at once if a complete
 * session is already loaded, or else zips both requests and hands the pair to applyServerData.
 * applyServerData stores each non-null part, tells the update listeners, and saves a few values to
 * MMKV that some getters read back when no settings are loaded. The getters read one field under
 * the instance lock and return a fixed default when that part is missing, and after a successful
 * fetch for a logged-in user, checkBindPhone syncs the user data once per forced refresh.
 */
package com.cyrofen.base.util.basesetting;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.setting.observer.BaseSettingObservable;
import io.reactivex.Flowable;
import network.ApiClient;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.apiservice.InitService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.user.PhoneLimitEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;
import com.cyrofen.base.retrofit.rx.RetryOnErrorFunction;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.retrofit.rx.ResultMapper;
import app.config2.AppConstants;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.UmengId;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.model.UserDataEntity;

import callback.ApiCallback;

import io.reactivex.functions.BiFunction;

import imageloader.ImageLoader;

import preference.PreferenceHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.Logger;

import retrofit2.Call;

import user.UserManager;

import mention.ImageItem;

/**
 * Used as a lazily created singleton through getInstance; the settings live in the static
 * settingData, so any instance reads and writes the same data.
 */
public class BaseSettingUtils {
    /**
     * Null until the first update, and the getters treat null as no settings loaded and return
     * their defaults. updateInitIndex, updateUserInfo and fetchSettings create it on demand, while
     * clearSettings empties it without setting it back to null.
     */
    public static BaseSettingDataEntity settingData = null;
    /** The uids @-mentioned in the post being written, cleared when a new post starts. */
    public static List<Integer> atUidList = new ArrayList<>();
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile BaseSettingUtils instance = null;
    /**
     * 3 × 60 × 60 × 1000 = 10,800,000 ms; register compares the time since lastRefreshTime against
     * this value.
     */
    public static final long REFRESH_INTERVAL_MS = 3 * 60 * 60 * 1000L; // 3 hours

    /**
     * Starts at 0, so the first register call always finds the interval exceeded and forces a
     * refresh.
     */
    public long lastRefreshTime = 0L;
    /**
     * Observers added in register receive true when settings are ready, and false when a fetch
     * fails or the server answers with another result code.
     */
    public BaseSettingObservable settingObservable = new BaseSettingObservable();
    /**
     * Checked and set under the class lock in fetchSettings so that only one zipped request runs
     * at a time; the subscriber's onAfter resets it whatever the outcome.
     */
    public boolean fetching = false;
    /**
     * Set by register when the refresh interval has passed; checkBindPhone sends nothing unless it
     * is set and clears it when its request ends.
     */
    public boolean checkPending = false;
    /**
     * Notified from applyServerData after both parts have been stored.
     */
    public List<OnBaseSettingUpdateListener> updateListeners = new ArrayList<>();

    public static List<Integer> integerList = new ArrayList<>();
    public static List<ImageItem> cachedItems = new ArrayList<>();
    public static boolean privacyAgreed = false;
    public static boolean syncing = false;

    /**
     * Static helpers that take the instance as a parameter; each one only reads or writes the
     * matching member of that instance.
     */
    public static BaseSettingObservable getObservable(BaseSettingUtils instance) {
        return instance.settingObservable;
    }

    /**
     * The first null test runs without a lock so later calls stay cheap, and the second test
     * inside the class lock stops two threads that both saw null from creating two instances.
     */
    public static BaseSettingUtils getInstance() {
        if (instance == null) {
            synchronized (BaseSettingUtils.class) {
                if (instance == null) {
                    instance = new BaseSettingUtils();
                }
            }
        }
        return instance;
    }

    public static void setFetching(BaseSettingUtils instance, boolean val) {
        instance.fetching = val;
    }

    public static void setCheckPending(BaseSettingUtils instance, boolean val) {
        instance.checkPending = val;
    }

    /**
     * Goes through checkBindPhone, so a request is sent only while checkPending is set.
     */
    public static void triggerBindPhoneCheck(BaseSettingUtils instance) {
        instance.checkBindPhone();
    }

    public static BaseSettingDataEntity getSettingData() {
        return settingData;
    }

    /**
     * Replaces the shared data directly and notifies no observers or update listeners, unlike
     * applyServerData.
     */
    public static void setSettingData(BaseSettingDataEntity data) {
        settingData = data;
    }

    /**
     * Sets the pattern for the getters below: under the instance lock, read one field of the init
     * index or user info and fall back to a default when settingData or that part is null. Here
     * the value is concatenated with an empty string to get its text form, and the fallback is an
     * empty string.
     */
    public synchronized String getDefaultFeedbackDirect() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_feedback_direct() + "";
        } else {
            return "";
        }
    }

    /**
     * Falls back to 1, not 0, when no init index is loaded.
     */
    public synchronized int getOpenSite() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_site();
        } else {
            return 1;
        }
    }


    /**
     * The fallback is the string "0", not an empty string.
     */
    public synchronized String getDefaultFid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fid() + "";
        } else {
            return "0";
        }
    }

    public synchronized int getPackageShareStatus() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getPackage_share_status();
        } else {
            return 0;
        }
    }

    public synchronized int getDefaultFidIssort() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fid_issort();
        } else {
            return 0;
        }
    }

    /**
     * Reads from the user info, not the init index. With no user info it returns a new empty
     * PhoneLimitEntity, so this branch never yields null.
     */
    public synchronized PhoneLimitEntity getPhoneLimit() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getPhone_limit();
        } else {
            return new PhoneLimitEntity();
        }
    }


    public synchronized String getDefaultFidType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fid_type() + "";
        } else {
            return "";
        }
    }

    /**
     * Falls back to 0 when no init index is loaded, like most int getters in this class.
     */
    public synchronized int getPublishMode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getPublish_mode();
        } else {
            return 0;
        }
    }

    public synchronized String getDefaultFname() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fname() + "";
        } else {
            return "";
        }
    }

    /**
     * Returns the list the init index holds; a new empty list is returned only when the init index
     * itself is missing.
     */
    public synchronized List<String> getQualityCertImages() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getQuality_cert_images();
        } else {
            return new ArrayList<>();
        }
    }

    public synchronized String getDefaultNationalCountry() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_national_country();
        } else {
            return "";
        }
    }

    public synchronized String getRedPackageRankUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRed_package_rank_url();
        } else {
            return "";
        }
    }

    public synchronized String getDefaultNationalPrefix() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_national_prefix();
        } else {
            return "";
        }
    }

    /**
     * Defaults to 1 when nothing is loaded; getRetweetStyle, getSearchMode and
     * getGlobalVideoCompressType use the same fallback.
     */
    public synchronized int getRegisterType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRegister_type();
        } else {
            return 1;
        }
    }

    /**
     * The three retweet switches (plain, reply, share) each fall back to 0 when no init index is
     * loaded.
     */
    public synchronized int getEnableRetweet() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getEnable_retweet();
        } else {
            return 0;
        }
    }

    public synchronized String getRenameCardUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRename_card_url() + "";
        } else {
            return "";
        }
    }

    public synchronized int getEnableRetweetReply() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getEnable_retweet_reply();
        } else {
            return 0;
        }
    }

    public synchronized String getReplyBanTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getReply_ban_tip();
        } else {
            return "";
        }
    }

    public synchronized int getEnableRetweetShare() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getEnable_retweet_share();
        } else {
            return 0;
        }
    }

    public synchronized String getRetrievePasswordTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRetrieve_password_tip();
        } else {
            return "";
        }
    }

    /**
     * Returns null, not an empty object, when no user info is loaded, so callers must check the
     * result before using it.
     */
    public synchronized UserInfoEntity.FaceAuthLimitEntity getFaceAuthLimit() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getFace_auth_limit();
        } else {
            return null;
        }
    }

    public synchronized int getRetweetStyle() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRetweet_style();
        } else {
            return 1;
        }
    }

    public synchronized int getFollowFeedRecommend() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getFollow_feed_recommend();
        } else {
            return 0;
        }
    }

    public synchronized int getSearchMode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSearch_mode();
        } else {
            return 1;
        }
    }

    /**
     * Reads from the user info, which clearUserInfo drops on each forced refresh; until the next
     * fetch completes, this returns the empty fallback.
     */
    public synchronized String getForbidReason() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getForbid_reason();
        } else {
            return "";
        }
    }

    /**
     * Concatenates with an empty string, unlike getSearchUrl, which returns the field as stored.
     */
    public synchronized String getSearchUrlString() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSearch_url() + "";
        } else {
            return "";
        }
    }

    /**
     * Returns null when no init index is loaded.
     */
    public synchronized InitIndexEntity.ForbidVideoBean getForbidVideo() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getForbid_video();
        } else {
            return null;
        }
    }

    public synchronized String getSearchUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSearch_url();
        } else {
            return "";
        }
    }

    /**
     * Returned as a string; "0.8" when no init index is loaded, the same fallback
     * getSideCompressRate uses.
     */
    public synchronized String getForumCompressRate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getForum_compress_rate();
        } else {
            return "0.8";
        }
    }

    public synchronized int getSelfSelect() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSelf_select();
        } else {
            return 0;
        }
    }

    public synchronized int getGlobalVideoCompressType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getGlobal_video_compress_type();
        } else {
            return 1;
        }
    }

    public synchronized String getSettingMode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSetting_mode() + "";
        } else {
            return "";
        }
    }

    public synchronized String getGoldName() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getGold_name() + "";
        } else {
            return "";
        }
    }

    public synchronized String getShareWord() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_word();
        } else {
            return "";
        }
    }


    /**
     * Text form of the stored value through concatenation, with an empty string as the fallback.
     */
    public synchronized String getGoldUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getGold_url() + "";
        } else {
            return "";
        }
    }

    public synchronized String getShareHost() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_host();
        } else {
            return "";
        }
    }

    public synchronized String getGuideReplyTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getGuide_reply_tip();
        } else {
            return "";
        }
    }

    /**
     * Returns null, not an empty list, when no init index is loaded.
     */
    public synchronized List<QfAdEntity> getShareLayerTopAd() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_layer_top_ad();
        } else {
            return null;
        }
    }

    /**
     * Also checks the list itself, so the result is never null: a new empty list is returned when
     * the init index or its h5_auth list is absent.
     */
    public synchronized List<InitIndexEntity.H5Auth> getH5Auth() {
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getH5_auth() != null) {
            return settingData.getInitIndexEntity().getH5_auth();
        } else {
            return new ArrayList<>();
        }
    }

    public synchronized String getSidePushTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSide_push_tip();
        } else {
            return "";
        }
    }

    /**
     * Only a missing init index produces the empty list; if the init index holds a null list, that
     * null is returned.
     */
    public synchronized List<InitIndexEntity.HappyDnsEntity> getHappyDnsIp() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHappy_dns_ip();
        } else {
            return new ArrayList<>();
        }
    }

    public synchronized String getSideCompressRate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSide_compress_rate();
        } else {
            return "0.8";
        }
    }

    /**
     * Returns null when no init index is loaded.
     */
    public synchronized List<String> getHijackHosts() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHijack_hosts();
        } else {
            return null;
        }
    }

    /**
     * 0 when nothing is loaded; applyServerData also saves the received value to MMKV under
     * "is_grey".
     */
    public synchronized int getSiteGray() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSite_gray();
        } else {
            return 0;
        }
    }

    public synchronized int getHomeGuideLogin() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHome_guide_login();
        } else {
            return 0;
        }
    }

    /** 1 when the start ad is shown again after the app returns from the background. */
    public synchronized int getStartAdShowAgain() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getStart_ad_show_again();
        } else {
            return 0;
        }
    }

    public synchronized String getImgReferer() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getImg_referer();
        } else {
            return "";
        }
    }


    /** Seconds the app must have been in the background before the start ad shows again. */
    public synchronized int getStartAdShowAgainTime() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getStart_ad_show_again_time();
        } else {
            return 0;
        }
    }

    public synchronized int getInReview() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getIn_review();
        } else {
            return 0;
        }
    }

    /**
     * Not synchronized. Converts the server's seconds to milliseconds, so 120 becomes 120,000;
     * with no init index it returns 300,000 ms, which is five minutes.
     */
    public long getSubjectStartAdShowAgainMillis() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSubject_start_ad_show_again_time() * 1000;
        } else {
            return 300000;
        }
    }

    public synchronized int getInformationIsShowCall() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getInformation_is_show_call();
        } else {
            return 0;
        }
    }

    /**
     * 0 when no init index is loaded.
     */
    public synchronized int getTagLimit() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTag_limit();
        } else {
            return 0;
        }
    }

    /**
     * When no init index is loaded, it falls back to the value applyServerData last saved in MMKV
     * under "teen_mode_show_type", so a value known from an earlier fetch is used before the next
     * fetch finishes; it returns 0 if none was ever saved.
     */
    public synchronized int getTeenModeShowType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTeen_mode_show_type();
        } else {
            return MMKV.defaultMMKV().getInt("teen_mode_show_type", 0);
        }
    }

    public synchronized int getIsOpenRename() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getIs_open_rename();
        } else {
            return 0;
        }
    }

    /**
     * Same fallback scheme as getTeenModeShowType, using the MMKV key "subject_id" that
     * applyServerData writes.
     */
    public synchronized int getTeenModeSubjectId() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTeen_mode_subject_id();
        } else {
            return MMKV.defaultMMKV().getInt("subject_id", 0);
        }
    }

    /**
     * User-info flags like this one return 0 between clearUserInfo and the next completed fetch.
     */
    public synchronized int getIsAdmin() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_admin();
        } else {
            return 0;
        }
    }

    /**
     * One of the two tokens isSessionReady requires to be non-empty.
     */
    public synchronized String getThirdAppToken() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getThird_app_token();
        } else {
            return "";
        }
    }

    public synchronized int getIsEnterprise() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_enterprise();
        } else {
            return 0;
        }
    }

    public synchronized int getTitleMust() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTitle_must();
        } else {
            return 0;
        }
    }

    public synchronized int getIsForbid() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_forbid();
        } else {
            return 0;
        }
    }

    public synchronized String getTodayHotAccount() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getToday_hot_account();
        } else {
            return "";
        }
    }

    public synchronized int getIsJoinMeet() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_join_meet();
        } else {
            return 0;
        }
    }

    /**
     * Text form of the stored value, or an empty string when nothing is loaded.
     */
    public synchronized String getUmengLoginNum() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getUmeng_login_num() + "";
        } else {
            return "";
        }
    }

    /**
     * Adds without checking for duplicates, so a listener added twice is called twice on each
     * update.
     */
    public void addUpdateListener(@NonNull OnBaseSettingUpdateListener listener) {
        updateListeners.add(listener);
    }


    public synchronized boolean isService() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_service();
        } else {
            return false;
        }
    }

    /**
     * Always returns false.
     */
    public synchronized boolean isUseX5Core() {
        return false;
    }


    public synchronized int getAllowReplyLikeBan() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_reply_like_ban();
        } else {
            return 0;
        }
    }

    public synchronized int getJiaoyouMatchmakerType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getJiaoyou_matchmaker_type();
        } else {
            return 0;
        }
    }

    /**
     * Read from the user info; 0 when none is loaded.
     */
    public synchronized int getVideoTimeMax() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getVideo_time_max();
        } else {
            return 0;
        }
    }

    /**
     * Drops only the user info and the cached upload token and keeps the init index. Because
     * isSessionReady needs user info, the next fetchSettings call goes to the network again.
     */
    public synchronized void clearUserInfo() {
        if (settingData != null) {
            settingData.setUserInfoEntity(null);
        }
        QiNiuTokenProvider.INSTANCE.clearToken();
    }

    public synchronized String getMatchmakerServiceAvatar() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_service_avatar();
        } else {
            return "";
        }
    }

    public synchronized int getVideoPlayStyle() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getVideo_play_style();
        } else {
            return 0;
        }
    }

    /**
     * Empties both parts but keeps the container, so every getter returns its default while
     * settingData stays non-null; unlike clearUserInfo, it leaves the upload token alone.
     */
    public synchronized void clearSettings() {
        if (settingData != null) {
            settingData.setInitIndexEntity(null);
            settingData.setUserInfoEntity(null);
        }
    }


    /**
     * 0 when no init index is loaded.
     */
    public synchronized int getMatchmakerServiceUid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_service_uid();
        } else {
            return 0;
        }
    }

    /** 1: the wallet notices are hidden from the conversation list. */
    public synchronized int getHideWallet() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHide_wallet();
        } else {
            return 0;
        }
    }

    public synchronized int getMeetSwitch() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMeet_switch();
        } else {
            return 0;
        }
    }

    /**
     * Returns null, not an empty string, when no init index is loaded.
     */
    public synchronized String getHidePrivate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHide_private();
        } else {
            return null;
        }
    }

    public synchronized String getWalletNoticeUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getWallet_notice_url() + "";
        } else {
            return "";
        }
    }


    public synchronized int getAdminUid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_uid();
        } else {
            return 0;
        }
    }

    public synchronized String getMatchmakerServiceUsername() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_service_username();
        } else {
            return "";
        }
    }


    /**
     * The second token that isSessionReady requires to be non-empty; an empty string when no user
     * info is loaded.
     */
    public synchronized String getWapToken() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getWapToken();
        } else {
            return "";
        }
    }

    public synchronized String getAdminEasemobAccount() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_easemob_account();
        } else {
            return "";
        }
    }

    /**
     * Not synchronized. Converts hours to milliseconds, so 2 hours gives 2 × 3,600,000 =
     * 7,200,000; the fallback is 24 hours, 86,400,000 ms.
     */
    public long getLayerAdShowAgainMillis() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getLayer_ad_show_again_time() * 60 * 60 * 1000;
        } else {
            return 24 * 60 * 60 * 1000;
        }
    }

    /**
     * Also guards the white_domain block. Returns whatever getConfirm holds, or a new empty list
     * when the init index or white_domain is missing.
     */
    public synchronized List<InitIndexEntity.WhiteDomain.Confirm> getWhiteDomainConfirmList() {
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null) {
            return settingData.getInitIndexEntity().getWhite_domain().getConfirm();
        } else {
            return new ArrayList<>();
        }
    }

    public synchronized String getAdminIcon() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_icon();
        } else {
            return "";
        }
    }


    public synchronized int getLoginStatus() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getLogin_status();
        } else {
            return 0;
        }
    }

    /**
     * Same guards as the confirm list, for the silence list.
     */
    public synchronized List<String> getWhiteDomainSilenceList() {
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null) {
            return settingData.getInitIndexEntity().getWhite_domain().getSilence();
        } else {
            return new ArrayList<>();
        }
    }


    public synchronized String getAdminUsername() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_username();
        } else {
            return "";
        }
    }

    public synchronized String getMatchmakerWechatAccount() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_wechat_account();
        } else {
            return "";
        }
    }


    /**
     * True only when both parts are loaded, both tokens are non-empty and the white_domain block
     * exists. fetchSettings uses it to skip the network when all of this is present, and
     * clearUserInfo makes it false.
     */
    public synchronized boolean isSessionReady() {
        return settingData != null && settingData.getInitIndexEntity() != null && settingData.getUserInfoEntity() != null && !TextUtils.isEmpty(settingData.getUserInfoEntity().getThird_app_token()) && !TextUtils.isEmpty(settingData.getUserInfoEntity().getWapToken()) && settingData.getInitIndexEntity().getWhite_domain() != null;
    }

    /**
     * Builds a new list on each call: every silence-list domain first, in server order, then each
     * confirm-list domain found in the MMKV string set saved for the current uid. For example,
     * silence [a], confirm [b, c] and a saved set {c} give [a, c]. A domain in both lists appears
     * twice, and with nothing loaded the list is empty.
     */
    public synchronized List<String> getAccessibleDomains() {
        List<String> res = new ArrayList<>();
        //先添加沉默域名列表
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null && settingData.getInitIndexEntity().getWhite_domain().getSilence() != null) {
            res.addAll(settingData.getInitIndexEntity().getWhite_domain().getSilence());
        }
        //如果有确认域名列表
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getWhite_domain() != null && settingData.getInitIndexEntity().getWhite_domain().getConfirm() != null) {
            // The key ends with the uid, so domains confirmed under one account are not counted
            // for another; a missing key reads as an empty set.
            Set<String> confirmList = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserManager.getInstance().getUid(), new HashSet<>());
            List<InitIndexEntity.WhiteDomain.Confirm> confirmList1 = settingData.getInitIndexEntity().getWhite_domain().getConfirm();
            for (InitIndexEntity.WhiteDomain.Confirm confirm : confirmList1) {
                if (confirmList.contains(confirm.getDomain())) {
                    res.add(confirm.getDomain());
                }
            }
        }
        return res;
    }

    public synchronized String getMatchmakerWechatQrcode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getMatchmaker_wechat_qrcorde();
        } else {
            return "";
        }
    }

    /**
     * Not synchronized; true only when open_share_poster equals 1, and false when nothing is
     * loaded.
     */
    public boolean isSharePosterOpen() {
        return settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getOpen_share_poster() == 1;
    }

    /**
     * Falls back to 1 when no user info is loaded; the other side delete permissions below do the
     * same.
     */
    public synchronized int getAllowSideDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_delete();
        } else {
            return 1;
        }
    }

    /**
     * Says GIFs over the limit cannot be sent and asks the user to choose again. The limit comes
     * from getImgCompressMaxFilesize, a float, so the default shows as "3.0MB". The nested
     * synchronized call takes the same instance lock again, which Java allows.
     */
    public synchronized String getGifSizeErrorMessage() {
        return "无法发送超过" + getImgCompressMaxFilesize() + "MB的Gif图片，请重新选择";
    }

    public synchronized int getOpenRadar() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_radar();
        } else {
            return 0;
        }
    }

    public synchronized int getAllowSideLouReplyDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_lou_reply_delete();
        } else {
            return 1;
        }
    }

    /**
     * A float in MB; 3.0 when no init index is loaded.
     */
    public synchronized float getImgCompressMaxFilesize() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getImg_compress_max_filesize();
        } else {
            return 3.0F;
        }
    }

    /**
     * With no init index this reports true; with one, only a stored value of 1 gives true.
     */
    public synchronized boolean isFloorPublishDigFace() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getIs_floor_publish_digFace() == 1;
        } else {
            return true;
        }
    }

    public synchronized int getAllowSideReplyDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_reply_delete();
        } else {
            return 1;
        }
    }


    /**
     * Size in MB; 1024 when nothing is loaded, which getVideoSizeErrorMessage shows as 1.00 GB.
     */
    public synchronized int getVideoUploadMaxFilesize() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getVideo_upload_max_filesize();
        } else {
            return 1024;
        }
    }

    public synchronized int getOpenHappyDns() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_happy_dns();
        } else {
            return 0;
        }
    }

    public synchronized int getAllowSideThreadDelete() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getAllow_side_thread_delete();
        } else {
            return 1;
        }
    }

    /**
     * Below 1024 the limit is shown as the raw int in MB, so 500 gives "500MB". From 1024 up it is
     * divided by 1024 as a float and rounded half-up to two places: 1536 gives "1.50GB", and 2000
     * gives 1.953125, shown as "1.95GB".
     */
    public synchronized String getVideoSizeErrorMessage() {
        if (getVideoUploadMaxFilesize() < 1024) {
            //MB
            return "无法发送超过" + getVideoUploadMaxFilesize() + "MB的原视频，请重新选择";
        } else {
            // The float quotient converts exactly into a BigDecimal; setScale then fixes two
            // decimals, so 1024 prints as "1.00" rather than "1".
            BigDecimal temp = new BigDecimal((float) getVideoUploadMaxFilesize() / 1024);
            String v = temp.setScale(2, RoundingMode.HALF_UP).toString();
            return "无法发送超过" + v + "GB的原视频，请重新选择";
        }
    }


    /**
     * Removes one matching entry; removing a listener that was never added changes nothing.
     */
    public void removeUpdateListener(@NonNull OnBaseSettingUpdateListener listener) {
        updateListeners.remove(listener);
    }


    /**
     * Notifies observers at once if a complete session is already loaded; otherwise it starts the
     * zipped request unless one is already running. Callers learn the outcome only through
     * settingObservable.
     */
    public final void fetchSettings() {
        // 如果 token 已存在，仅通知观察者
        if (isSessionReady()) {
            settingObservable.setValue(true);
            return;
        }

        // Testing and setting fetching happen together under the class lock, so two callers cannot
        // both start a request. The second caller returns without notifying and gets the first
        // request's result through the observable.
        synchronized (BaseSettingUtils.class) {
            if (fetching) {
                return;
            }
            fetching = true;
        }

        // zip emits only after both requests have produced a value, so an error in either one ends
        // it and no partial result is stored. Each request passes through the retry and
        // result-mapping steps with an argument of 0.
        Flowable.zip(ApiClient.getInstance().create(InitService.class).getInitIndex()
                        .compose(new RetryOnErrorFunction(0))
                        .compose(new ResultMapper(0)),
                ApiClient.getInstance().create(UserService.class).getToken(UmengId.getUmid())
                        .compose(new RetryOnErrorFunction(0))
                        .compose(new ResultMapper(0)),
                new BiFunction<InitIndexEntity, UserInfoEntity, BaseSettingDataEntity>() {
            // Pairs the two results in a new container, which is separate from the shared
            // settingData; applyServerData then copies the parts across.
            @Override
            public BaseSettingDataEntity apply(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) throws Exception {
                BaseSettingDataEntity baseSettingDataEntity = new BaseSettingDataEntity();
                baseSettingDataEntity.setInitIndexEntity(initIndexEntity);
                baseSettingDataEntity.setUserInfoEntity(userInfoEntity);
                return baseSettingDataEntity;
            }
        }).subscribe(new ApiSubscriber<BaseSettingDataEntity>() {
            @Override
            public void onSuccess(BaseSettingDataEntity baseSettingDataEntity) {
                Logger.log("hihihi-->onSuccess");
                // Makes sure the shared container exists before the parts are applied;
                // applyServerData would also create it if needed.
                if (getSettingData() == null) {
                    settingData = new BaseSettingDataEntity();
                }
                // Stores the parts and runs the update listeners before observers are told true,
                // so listeners see the new data first.
                applyServerData(baseSettingDataEntity.getInitIndexEntity(), baseSettingDataEntity.getUserInfoEntity());
                settingObservable.setValue(true);
                // Runs only when the result has login_status 1, and checkBindPhone still sends
                // nothing unless register set checkPending.
                if (baseSettingDataEntity.getUserInfoEntity().getLogin_status() == 1) {
                    checkBindPhone();
                }
                // Saves the received search mode to preferences under "last_search_mode".
                PreferenceHelper.getInstance().putInt("last_search_mode", baseSettingDataEntity.getInitIndexEntity().getSearch_mode());
            }

            // Both failure paths report false to observers and leave settingData as it was.
            @Override
            public void onFail(Throwable e, int statusCode) {
                settingObservable.setValue(false);
            }

            @Override
            public void onOtherRet(BaseEntity originData, int dataCode) {
                settingObservable.setValue(false);
            }

            // Runs after success or failure, letting the next fetchSettings call start a new
            // request.
            @Override
            public void onAfter() {
                fetching = false;
            }
        });
    }

    public synchronized int getOpenReward() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_reward();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the token on the stored user info and has no effect before user info is loaded; an
     * empty token makes isSessionReady false.
     */
    public synchronized void setThirdAppToken(String token) {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            settingData.getUserInfoEntity().setThird_app_token(token);
        }
    }

    /**
     * Defaults to 20 when no init index is loaded.
     */
    public synchronized int getBbsUploadNum() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getBbs_upload_num();
        } else {
            return 20;
        }
    }

    public synchronized int getOpenBuyGold() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_buy_gold();
        } else {
            return 0;
        }
    }

    /**
     * Stores 1 or 0 on the init index and does nothing when no init index is loaded.
     */
    public synchronized void setUseX5Core(boolean useX5) {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            settingData.getInitIndexEntity().setUse_x5_core(useX5 ? 1 : 0);
        }
    }

    public synchronized String getBbsPostTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getBbs_post_tip();
        } else {
            return "";
        }
    }

    /**
     * Not synchronized; true only when the stored value is 1.
     */
    public boolean isOpenHidePosterContent() {
        return settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getOpen_hide_poster_content() == 1;
    }


    /**
     * A null argument leaves that stored part unchanged, so an update with only one part keeps the
     * other part's earlier value. Listeners run after both parts are stored and receive the shared
     * settingData. The MMKV writes provide the fallbacks read by getTeenModeShowType and
     * getTeenModeSubjectId.
     */
    public void applyServerData( @Nullable InitIndexEntity initIndexEntity,  @Nullable UserInfoEntity userInfoEntity) {
        updateInitIndex(initIndexEntity);

        updateUserInfo(userInfoEntity);
        for (OnBaseSettingUpdateListener l : updateListeners) {
            l.OnUpdate(settingData);
        }

        if (initIndexEntity != null) {
            // An empty referer leaves any earlier Referer header on the image loader in place.
            String imgReferer = initIndexEntity.getImg_referer();
            if (!TextUtils.isEmpty(imgReferer)) {
                ImageLoader.INSTANCE.getHeaders().put("Referer", imgReferer);
            }
            // Saved so that the values remain available after this process ends; the site gray
            // flag goes under "is_grey".
            MMKV.defaultMMKV().putInt("is_grey", initIndexEntity.getSite_gray());
            MMKV.defaultMMKV().putInt("teen_mode_show_type", initIndexEntity.getTeen_mode_show_type());
            MMKV.defaultMMKV().putInt("subject_id", initIndexEntity.getTeen_mode_subject_id());

        }
    }

    public synchronized int getChatGroupCreate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getChat_group_create();
        } else {
            return 0;
        }
    }

    public synchronized int getOpenJiaoyouAdvanced() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_jiaoyou_advanced();
        } else {
            return 0;
        }
    }

    /**
     * Not synchronized. Creates the container if it is absent, then replaces the init index only
     * for a non-null argument.
     */
    public void updateInitIndex(InitIndexEntity initIndexEntity) {
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();

        }
        if (initIndexEntity != null) {
            settingData.setInitIndexEntity(initIndexEntity);

        }
    }

    /**
     * An empty string when no init index is loaded.
     */
    public synchronized String getCloseSiteTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getClose_site_tip();
        } else {
            return "";
        }
    }


    public synchronized int getOpenNational() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_national();
        } else {
            return 0;
        }
    }

    /**
     * Not synchronized. Creates the container if it is absent, then replaces the user info only
     * for a non-null argument, so passing null cannot clear it; clearUserInfo does that.
     */
    public void updateUserInfo(UserInfoEntity userInfoEntity) {
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();

        }
        if (userInfoEntity != null) {
            settingData.setUserInfoEntity(userInfoEntity);
        }
    }

    public synchronized int getCreateSideNeedTag() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getCreate_side_need_tag();
        } else {
            return 0;
        }
    }

    public synchronized int getOpenPay() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_pay();
        } else {
            return 0;
        }
    }
    /**
     * Sends the request only while checkPending is set. onAfter clears the flag when the request
     * ends, and after that later calls send nothing until register sets it again.
     */
    public final void checkBindPhone() {
        if (checkPending) {
            ApiClient.getInstance().create(UserService.class).isBindPhone(0).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                @Override
                public void onSuc(BaseEntity<UserDataEntity> data) {
                    UserDataEntity userDataEntity = data.getData();

                    // When is_avatar_verify is 1, the avatar field is replaced with old_avatar
                    // first, so both the comparison and the stored user data use old_avatar.
                    if (data.getData().getIs_avatar_verify() == 1) {
                        userDataEntity.setAvatar(userDataEntity.getOld_avatar());

                    }

                    // Compared before updateUserData overwrites the manager's avatar, so an
                    // UpdateUserInfoEvent is posted only when the avatar is unchanged.
                    boolean avatarSame = userDataEntity.getAvatar().equals(UserManager.getInstance().getAvatar());

                    UserManager.getInstance().updateUserData(userDataEntity);


                    if (avatarSame) {
                        DefaultBus.post(new UpdateUserInfoEvent());
                    }
                }

                // Other result codes and failures do nothing here; only onAfter's reset of
                // checkPending runs.
                @Override
                public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {

                }

                @Override
                public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {

                }

                @Override
                public void onAfter() {
                    // Cleared even after a failure, so a failed check is not retried until
                    // register's next forced refresh.
                    setCheckPending(BaseSettingUtils.this, false);

                }
            });
        }
    }



    /**
     * Adds the observer first so it receives the result of the fetch started here. When more than
     * REFRESH_INTERVAL_MS has passed, it drops the user info, records the time and sets
     * checkPending, which makes fetchSettings skip its shortcut and request both parts again. For
     * example, a call 4 hours after the last forced refresh refreshes again, while a call after 1
     * hour only re-notifies if the session is still complete.
     */
    public void register( @NonNull BaseSettingObserver observer) {
        settingObservable.addObserver(observer);
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            clearUserInfo();
            lastRefreshTime = System.currentTimeMillis();
            checkPending = true;
        }
        fetchSettings();
    }



    /**
     * Falls back to 1 when no init index is loaded.
     */
    public synchronized int getOpenPhoneReg() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_phone_reg();
        } else {
            return 1;
        }
    }

    /**
     * Called from applyServerData on every update, with the shared settingData as its argument.
     */
    public interface OnBaseSettingUpdateListener {
        void OnUpdate(BaseSettingDataEntity baseSettingDataEntity);
    }
}
