/*
 * Holds the app's server-side configuration and per-user token data in one static
 * BaseSettingDataEntity and answers every setting query from it, with a fixed fallback whenever
 * that data or the relevant part is missing. Callers get the single instance through getInstance
 * and call refresh with a listener; refresh clears user info once more than three hours have
 * passed, then loadSettings either reports the cached data at once or fetches the init index and
 * the user token together. The combined result is stored through updateSettings, which also
 * updates the image-loader Referer header and a gray flag in MMKV. Listeners on loadStatus then
 * receive true or false, and a logged-in user's profile may be fetched afterwards.
 */
package app.config4;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.InitApi;
import app.api.UserApi;
import callback.ApiCallback;
import mention.ImageItem;
import imageloader.ImageLoader;
import preference.PreferenceHelper;
import app.setting.observer.BaseSettingObservable;
import user.UserManager;

import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.user.PhoneLimitEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;
import com.cyrofen.base.retrofit.rx.RxObserver;
import com.cyrofen.base.retrofit.rx.RxResultHelper;
import com.cyrofen.base.retrofit.rx.RxSchedulers;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.UmengId;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.LogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import retrofit2.Call;

public class SettingManager {
    // 缓存过期时间（单位：毫秒）
    private static final long REFRESH_INTERVAL_MS = 1000L * 60 * 60 * 3; // 3小时
    public static List<Integer> idList = new ArrayList<>();
    public static List<ImageItem> itemList = new ArrayList<>();
    public static boolean initFlag = false;
    public static boolean refreshFlag = false;
    // 定义服务器返回的数据
    private static BaseSettingDataEntity settingData = null;
    // 单例模式
    private static volatile SettingManager instance = null;
    /**
     * Starts at 0, so the first refresh always finds the elapsed time larger than
     * REFRESH_INTERVAL_MS. That first refresh therefore clears user info and sets
     * needsUserRefresh.
     */
    private long lastRefreshTime = 0; // 记录最后一次刷新时间
    /**
     * Listeners added in refresh are told the load outcome through setValue: true after a
     * successful fetch or when cached tokens are present, false when the combined request fails or
     * returns a non-success result.
     */
    private BaseSettingObservable loadStatus = new BaseSettingObservable(); // 管理加载状态
    /**
     * Set under the class lock in loadSettings before the requests start and cleared in onAfter,
     * so a second loadSettings call while requests are in flight returns without issuing new ones.
     */
    private boolean isLoading = false;
    /**
     * Set by refresh only when the refresh interval has elapsed. fetchUserInfo returns immediately
     * unless it is true, and the request's onAfter sets it back to false, so the profile is
     * fetched at most once per interval.
     */
    private boolean needsUserRefresh = false; // 标识是否需要刷新用户信息


    // 获取唯一实例
    public static SettingManager getInstance() {
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live shared container, not a copy. It is null until something saves or sets
     * data.
     */
    public static BaseSettingDataEntity getSettingData() {
        return settingData;
    }

    /**
     * Replaces the whole container, so both the init index and the user info of the previous
     * object stop being visible to the getters.
     */
    public static void setSettingData(BaseSettingDataEntity settingData) {
        SettingManager.settingData = settingData;
    }

    public synchronized String getDefaultFid() {
        // Falls back to the text "0". Otherwise the concatenation with "" turns the stored value
        // into text.
        return settingData == null || settingData.getInitIndexEntity() == null ? "0" : "" + settingData.getInitIndexEntity().getDefault_fid();
    }

    public synchronized int getPublishMode() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getPublish_mode();
    }

    public synchronized int getDefaultFidIsSort() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getDefault_fid_issort();
    }

    public synchronized List<String> getQualityCertImages() {
        // A fresh empty list is returned only when the container or init index is missing. When
        // the init index exists, its list is returned as is, including a null one.
        return settingData == null || settingData.getInitIndexEntity() == null ? new ArrayList<>() : settingData.getInitIndexEntity().getQuality_cert_images();
    }

    public synchronized String getDefaultFidType() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getDefault_fid_type();
    }

    public synchronized String getRedPackageRankUrl() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getRed_package_rank_url();
    }

    public synchronized String getDefaultFname() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getDefault_fname();
    }

    public synchronized int getRegisterType() {
        // Falls back to 1 rather than 0, as do getRetweetStyle, getSearchMode, getOpenPhoneReg,
        // getOpenSite and the getAllowSide* methods.
        return settingData == null || settingData.getInitIndexEntity() == null ? 1 : settingData.getInitIndexEntity().getRegister_type();
    }

    public synchronized String getDefaultNationalCountry() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getDefault_national_country();
    }

    public synchronized String getRenameCardUrl() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getRename_card_url();
    }

    public synchronized String getDefaultNationalPrefix() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getDefault_national_prefix();
    }

    public synchronized String getReplyBanTip() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getReply_ban_tip();
    }

    public synchronized int getEnableRetweet() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getEnable_retweet();
    }

    public synchronized String getRetrievePasswordTip() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getRetrieve_password_tip();
    }

    public synchronized int getEnableRetweetReply() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getEnable_retweet_reply();
    }

    public synchronized int getRetweetStyle() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 1 : settingData.getInitIndexEntity().getRetweet_style();
    }

    public synchronized int getEnableRetweetShare() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getEnable_retweet_share();
    }

    public synchronized int getSearchMode() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 1 : settingData.getInitIndexEntity().getSearch_mode();
    }

    public synchronized UserInfoEntity.FaceAuthLimitEntity getFaceAuthLimit() {
        // Read from the user-info part and null when that part is absent, for example right after
        // clearUserInfo, so callers must handle null.
        return settingData == null || settingData.getUserInfoEntity() == null ? null : settingData.getUserInfoEntity().getFace_auth_limit();
    }

    public synchronized String getSearchUrl() {
        // Concatenating with "" converts the value to text, so a null search_url becomes the
        // four-letter text "null". getSearchUrlOrEmpty returns the field without conversion.
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getSearch_url();
    }

    public synchronized int getFollowFeedRecommend() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getFollow_feed_recommend();
    }

    public synchronized String getSearchUrlOrEmpty() {
        // Returns the raw field, which may itself be null; the empty string is used only when the
        // container or init index is missing.
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getSearch_url();
    }

    public synchronized String getForbidReason() {
        return settingData == null || settingData.getUserInfoEntity() == null ? "" : settingData.getUserInfoEntity().getForbid_reason();
    }

    public synchronized int getSelfSelect() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getSelf_select();
    }

    public synchronized InitIndexEntity.ForbidVideoBean getForbidVideo() {
        return settingData == null || settingData.getInitIndexEntity() == null ? null : settingData.getInitIndexEntity().getForbid_video();
    }

    public synchronized String getSettingMode() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getSetting_mode();
    }

    public synchronized String getForumCompressRate() {
        // The fallback is the text "0.8", not a number. Callers parse the returned string
        // themselves, and getSideCompressRate uses the same fallback.
        return settingData == null || settingData.getInitIndexEntity() == null ? "0.8" : settingData.getInitIndexEntity().getForum_compress_rate();
    }

    public synchronized String getShareWord() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getShare_word();
    }

    public synchronized String getGoldName() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getGold_name();
    }

    public synchronized String getShareHost() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : (settingData.getInitIndexEntity().getShare_host());
    }

    public synchronized String getGoldUrl() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getGold_url();
    }

    public synchronized List<QfAdEntity> getShareLayerTopAd() {
        // Falls back to null rather than an empty list, unlike getH5Auth and the white-domain
        // getters.
        return settingData == null || settingData.getInitIndexEntity() == null ? null : settingData.getInitIndexEntity().getShare_layer_top_ad();
    }

    public synchronized String getGuideReplyTip() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getGuide_reply_tip();
    }

    public synchronized String getSidePushTip() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getSide_push_tip();
    }

    public synchronized List<InitIndexEntity.H5Auth> getH5Auth() {
        // Also guards against a null h5_auth list, so callers always receive a non-null list.
        return settingData == null || settingData.getInitIndexEntity() == null || settingData.getInitIndexEntity().getH5_auth() == null ? new ArrayList<>() : settingData.getInitIndexEntity().getH5_auth();
    }

    public synchronized String getSideCompressRate() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "0.8" : settingData.getInitIndexEntity().getSide_compress_rate();
    }

    public synchronized List<String> getHijackHosts() {
        // Falls back to null when no init index is loaded.
        return settingData == null || settingData.getInitIndexEntity() == null ? null : settingData.getInitIndexEntity().getHijack_hosts();
    }

    public synchronized int getSiteGray() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getSite_gray();
    }

    public synchronized int getHomeGuideLogin() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getHome_guide_login();
    }

    public synchronized int getStartAdShowAgain() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getStart_ad_show_again();
    }

    public synchronized String getImgReferer() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : (settingData.getInitIndexEntity().getImg_referer());
    }

    public synchronized int getStartAdShowAgainTime() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getStart_ad_show_again_time();
    }

    public synchronized int getInReview() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getIn_review();
    }

    /**
     * Converts the server value from seconds to milliseconds, for example 30 gives 30,000. Without
     * an init index it returns 1000 * 60 * 5 = 300,000 ms (five minutes). This method does not
     * take the instance lock.
     */
    public long getSubjectStartAdShowAgainTime() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSubject_start_ad_show_again_time() * 1000;
        } else {
            return 1000 * 60 * 5;
        }
    }

    public synchronized int getInformationIsShowCall() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getInformation_is_show_call();
    }

    public synchronized int getTagLimit() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getTag_limit();
    }

    public synchronized String getThirdAppToken() {
        return settingData == null || settingData.getUserInfoEntity() == null ? "" : settingData.getUserInfoEntity().getThird_app_token();
    }

    public synchronized int getTitleMust() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getTitle_must();
    }

    public synchronized String getTodayHotAccount() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getToday_hot_account();
    }

    public synchronized int getIsOpenRename() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getIs_open_rename();
    }

    public synchronized int getIsAdmin() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 0 : settingData.getUserInfoEntity().getIs_admin();
    }

    public synchronized int getIsEnterprise() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 0 : settingData.getUserInfoEntity().getIs_enterprise();
    }

    public synchronized String getUmengLoginNum() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getUmeng_login_num();
    }

    public synchronized int getIsForbid() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 0 : settingData.getUserInfoEntity().getIs_forbid();
    }

    public synchronized boolean isDisabledFlag() {
        // Returns false whatever settingData holds.
        return false;
    }

    public synchronized int getIsJoinMeet() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 0 : settingData.getUserInfoEntity().getIs_join_meet();
    }

    public synchronized int getVideoTimeMax() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 0 : settingData.getUserInfoEntity().getVideo_time_max();
    }

    public synchronized boolean isService() {
        // Reports false when the user-info part is absent.
        return settingData == null || settingData.getUserInfoEntity() == null ? false : settingData.getUserInfoEntity().getIs_service();
    }

    public synchronized int getVideoPlayStyle() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getVideo_play_style();
    }

    public synchronized int getJiaoyouMatchmakerType() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getJiaoyou_matchmaker_type();
    }

    public synchronized String getWalletNoticeUrl() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getWallet_notice_url();
    }

    public synchronized String getMatchmakerServiceAvatar() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getMatchmaker_service_avatar();
    }

    public synchronized String getWapToken() {
        return settingData == null || settingData.getUserInfoEntity() == null ? "" : settingData.getUserInfoEntity().getWapToken();
    }

    public synchronized int getAllowReplyLikeBan() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 0 : settingData.getUserInfoEntity().getAllow_reply_like_ban();
    }

    public synchronized int getMatchmakerServiceUid() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getMatchmaker_service_uid();
    }

    public synchronized List<InitIndexEntity.WhiteDomain.Confirm> getWhiteDomainConfirms() {
        // The fallback empty list is used when white_domain is missing. Otherwise the confirm list
        // is returned directly from the entity.
        return settingData == null || settingData.getInitIndexEntity() == null || settingData.getInitIndexEntity().getWhite_domain() == null ? new ArrayList<InitIndexEntity.WhiteDomain.Confirm>() : settingData.getInitIndexEntity().getWhite_domain().getConfirm();
    }

    /**
     * Dropping the user part makes hasAuthTokens false, so the next loadSettings goes to the
     * network instead of reporting cached data. The init index is kept, and the upload token held
     * by QiNiuTokenProvider is cleared as well.
     */
    public synchronized void clearUserInfo() {
        if (settingData != null) {
            settingData.setUserInfoEntity(null);
        }
        QiNiuTokenProvider.INSTANCE.clearToken();
    }

    public synchronized String getMatchmakerServiceUsername() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getMatchmaker_service_username();
    }

    public synchronized List<String> getWhiteDomainSilence() {
        return settingData == null || settingData.getInitIndexEntity() == null || settingData.getInitIndexEntity().getWhite_domain() == null ? new ArrayList<String>() : settingData.getInitIndexEntity().getWhite_domain().getSilence();
    }

    /**
     * Nulls both parts but keeps the container object, so getters fall back to their defaults.
     * Unlike clearUserInfo, it leaves the QiNiuTokenProvider token untouched.
     */
    public synchronized void clearAllSettings() {
        if (settingData != null) {
            settingData.setInitIndexEntity(null);
            settingData.setUserInfoEntity(null);
        }
    }

    /**
     * Treats the server value as hours: 2 gives 2 * 1000 * 60 * 60 = 7,200,000 ms. Without an init
     * index the result is 24 hours, 86,400,000 ms. This method does not take the instance lock.
     */
    public long getLayerAdShowAgainMillis() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getLayer_ad_show_again_time() * 1000 * 60 * 60;
        } else {
            return 1000 * 60 * 60 * 24;
        }
    }

    /**
     * loadSettings uses this as its test for usable cached data. Both parts must be present, both
     * tokens must be non-empty, and white_domain must be non-null; if any one is missing, a fresh
     * fetch is made.
     */
    public synchronized boolean hasAuthTokens() {
        return settingData != null &&
                settingData.getInitIndexEntity() != null &&
                settingData.getUserInfoEntity() != null &&
                !TextUtils.isEmpty(settingData.getUserInfoEntity().getThird_app_token()) &&
                !TextUtils.isEmpty(settingData.getUserInfoEntity().getWapToken()) &&
                settingData.getInitIndexEntity().getWhite_domain() != null;
    }

    public synchronized int getAdminUid() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getAdmin_uid();
    }

    public synchronized int getLoginStatus() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 0 : settingData.getUserInfoEntity().getLogin_status();
    }

    public boolean isOpenSharePoster() {
        // True only when open_share_poster is exactly 1; any other value or missing data gives
        // false.
        return settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getOpen_share_poster() == 1;
    }

    public synchronized String getAdminEasemobAccount() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getAdmin_easemob_account();
    }

    public synchronized String getMatchmakerWechatAccount() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getMatchmaker_wechat_account();
    }


    public synchronized int getOpenRadar() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getOpen_radar();
    }

    public synchronized String getAdminIcon() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getAdmin_icon();
    }

    public synchronized String getMatchmakerWechatQrcode() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getMatchmaker_wechat_qrcorde();
    }

    public synchronized boolean isFloorPublishDigFace() {
        // Defaults to true when no init index is loaded. Otherwise it is true only when the flag
        // equals 1.
        return settingData == null || settingData.getInitIndexEntity() == null || settingData.getInitIndexEntity().getIs_floor_publish_digFace() == 1;
    }

    public synchronized String getAdminUsername() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getAdmin_username();
    }

    public synchronized String getGifSizeTip() {
        // Built from getImgCompressMaxFilesize, a float, so the default 3f appears as "3.0" in the
        // message.
        return "无法发送超过" + getImgCompressMaxFilesize() + "MB的Gif图片，请重新选择";
    }

    public synchronized void setThirdAppToken(String third_app_token) {
        // Does nothing when no user info is loaded; the token is not stored anywhere else.
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            settingData.getUserInfoEntity().setThird_app_token(third_app_token);
        }
    }


    /**
     * Collects every silence domain, plus those confirm domains the current user has already
     * confirmed. The result is a new list each call, and it is empty when no white_domain data
     * exists.
     */
    public synchronized List<String> getSilenceAndConfirmedDomains() {
        List<String> list = new ArrayList<>();

        if (settingData != null && settingData.getInitIndexEntity() != null
                && settingData.getInitIndexEntity().getWhite_domain() != null
                && settingData.getInitIndexEntity().getWhite_domain().getSilence() != null) {
            list.addAll(settingData.getInitIndexEntity().getWhite_domain().getSilence());
        }

        if (settingData != null && settingData.getInitIndexEntity() != null
                && settingData.getInitIndexEntity().getWhite_domain() != null
                && settingData.getInitIndexEntity().getWhite_domain().getConfirm() != null) {
            // The confirmed set is stored in MMKV per user under "has_confirm_list_" followed by
            // the uid, so each account keeps its own confirmations. An empty set means no confirm
            // domain is added.
            Set<String> confirmList = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserManager.getInstance().getUid(), new HashSet<>());
            for (InitIndexEntity.WhiteDomain.Confirm confirm : settingData.getInitIndexEntity().getWhite_domain().getConfirm()) {
                // The list is not deduplicated; a domain listed under both silence and confirm,
                // once confirmed, appears twice.
                if (confirmList.contains(confirm.getDomain())) {
                    list.add(confirm.getDomain());
                }
            }
        }

        return list;
    }

    public synchronized float getImgCompressMaxFilesize() {
        // Defaults to 3 (MB, as used in getGifSizeTip) when no init index is loaded.
        return settingData == null || settingData.getInitIndexEntity() == null ? 3f : settingData.getInitIndexEntity().getImg_compress_max_filesize();
    }

    public synchronized void setUseX5Core(boolean isUse) {
        // Stores the flag as 1 or 0 in the init index only; nothing changes when no init index is
        // loaded.
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            settingData.getInitIndexEntity().setUse_x5_core(isUse ? 1 : 0);
        }
    }

    public synchronized int getAllowSideDelete() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 1 : settingData.getUserInfoEntity().getAllow_side_delete();
    }

    public synchronized int getVideoUploadMaxFilesize() {
        // Defaults to 1024; getVideoSizeTip treats this value as megabytes.
        return settingData == null || settingData.getInitIndexEntity() == null ? 1024 : settingData.getInitIndexEntity().getVideo_upload_max_filesize();
    }

    /**
     * Both save methods ignore a null argument, so passing null for one part keeps its previous
     * value. This method does not take the instance lock.
     */
    public void updateSettings(@Nullable InitIndexEntity initIndexEntity, @Nullable UserInfoEntity userInfoEntity) {
        saveInitIndex(initIndexEntity);
        saveUserInfo(userInfoEntity);
        if (initIndexEntity != null) {
            // 更换图片加载的Referer
            String referer = initIndexEntity.getImg_referer();
            // An empty Referer leaves whatever header ImageLoader already holds.
            if (!TextUtils.isEmpty(referer)) {
                ImageLoader.INSTANCE.getHeaders().put("Referer", referer);
            }
            // Copies site_gray into MMKV under "is_grey", so the value stays readable without
            // going through settingData.
            MMKV.defaultMMKV().putInt("is_grey", initIndexEntity.getSite_gray());
        }
    }

    public synchronized int getAllowSideLouReplyDelete() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 1 : settingData.getUserInfoEntity().getAllow_side_lou_reply_delete();
    }

    public synchronized String getVideoSizeTip() {
        // Below 1024 the size is shown in MB, for example 500 gives "500MB". From 1024 up it is
        // divided by 1024 and rounded half-up to two decimals: 1024 gives "1.00GB" and 1536 gives
        // "1.50GB".
        if (getVideoUploadMaxFilesize() < 1024) {
            return "无法发送超过" + getVideoUploadMaxFilesize() + "MB的原视频，请重新选择";
        }
        return "无法发送超过" + new BigDecimal(getVideoUploadMaxFilesize() / 1024.f).setScale(2, RoundingMode.HALF_UP).toString() + "GB的原视频，请重新选择";
    }

    /**
     * Creates the container lazily, so after this call settingData is never null even when
     * initIndexEntity is null.
     */
    public void saveInitIndex(InitIndexEntity initIndexEntity) {
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }
        if (initIndexEntity != null) {
            settingData.setInitIndexEntity(initIndexEntity);
        }
    }

    public synchronized int getAllowSideReplyDelete() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 1 : settingData.getUserInfoEntity().getAllow_side_reply_delete();
    }

    public synchronized int getOpenReward() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getOpen_reward();
    }

    /**
     * Same lazy creation as saveInitIndex; a null userInfoEntity keeps the current user part.
     */
    public void saveUserInfo(UserInfoEntity userInfoEntity) {
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }
        if (userInfoEntity != null) {
            settingData.setUserInfoEntity(userInfoEntity);
        }
    }

    public synchronized int getAllowSideThreadDelete() {
        return settingData == null || settingData.getUserInfoEntity() == null ? 1 : settingData.getUserInfoEntity().getAllow_side_thread_delete();
    }

    public synchronized int getOpenBuyGold() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getOpen_buy_gold();
    }

    /**
     * Fetches the user view for id 0 and pushes it into UserManager. Only one call per refresh
     * interval does work, because needsUserRefresh gates it and onAfter clears it.
     */
    private void fetchUserInfo() {
        if (!needsUserRefresh) return;
        ApiClient.getInstance().create(UserApi.class).getUserView(0)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> it) {
                        UserDataEntity userData = it.getData();
                        // When the avatar is flagged as under verification, the previous avatar is
                        // kept instead of the new one.
                        if (it.getData().getIs_avatar_verify() == 1) {
                            userData.setAvatar(userData.getOld_avatar());
                        }
                        String oldAvatar = UserManager.getInstance().getAvatar();
                        String newAvatar = userData.getAvatar();
                        // TextUtils.equals treats two nulls as equal, so a missing avatar on both
                        // sides does not count as a change.
                        boolean isAvatarChange = !TextUtils.equals(newAvatar, oldAvatar);
                        UserManager.getInstance().updateUserData(userData);
                        // UpdateUserInfoEvent is posted only when the avatar differs; other
                        // profile changes are stored silently.
                        if (isAvatarChange) {
                            DefaultBus.post(new UpdateUserInfoEvent());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable err, int code) {
                        // 失败不处理
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> it, int errorCode) {
                    }

                    @Override
                    public void onAfter() {
                        // Runs after success or failure, so a failed request is not retried until
                        // the next refresh interval sets the flag again.
                        needsUserRefresh = false; // 重置标志
                    }
                });
    }

    /**
     * Reports the outcome only through loadStatus, never by return value. Callers go through
     * refresh so that their listener is registered first.
     */
    private void loadSettings() {
        // 检查是否已经缓存
        if (hasAuthTokens()) {
            loadStatus.setValue(true);
            return;
        }
        // This guard locks the class object, not the instance monitor that the synchronized
        // getters use. A caller that returns here issues no request of its own; its listener,
        // already added by refresh, relies on the in-flight request's setValue.
        synchronized (SettingManager.class) {
            // 如果当前没有加载，则将状态标记为加载中
            if (isLoading) {
                return;
            }
            isLoading = true;
        }
        // 缓存过期或未初始化
        Observable<InitIndexEntity> initObservable = ApiClient.getInstance().create(InitApi.class).getInitIndex()
                .compose(RxSchedulers.ioMain())
                .compose(RxResultHelper.handleResult());
        Observable<UserInfoEntity> userInfoObservable = ApiClient.getInstance().create(UserApi.class).getToken(UmengId.getUmid())
                .compose(RxSchedulers.ioMain())
                .compose(RxResultHelper.handleResult());

        // zip waits for both requests and combines them into one entity. If either fails, the
        // combined stream fails and onFail or onOtherRet reports false.
        Observable.zip(initObservable, userInfoObservable, new BiFunction<InitIndexEntity, UserInfoEntity, BaseSettingDataEntity>() {
            @Override
            public BaseSettingDataEntity apply(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) throws Exception {
                BaseSettingDataEntity baseSettingDataEntity = new BaseSettingDataEntity();
                baseSettingDataEntity.setInitIndexEntity(initIndexEntity);
                baseSettingDataEntity.setUserInfoEntity(userInfoEntity);
                return baseSettingDataEntity;
            }
        }).subscribe(new RxObserver<BaseSettingDataEntity>() {
            @Override
            public void onSuccess(BaseSettingDataEntity result) {
                LogUtil.log("hihihi-->onSuccess");
                // Ensures a container exists before updateSettings. saveInitIndex and saveUserInfo
                // also create one when needed.
                if (getSettingData() == null) {
                    setSettingData(new BaseSettingDataEntity());
                }
                updateSettings(result.getInitIndexEntity(), result.getUserInfoEntity());
                loadStatus.setValue(true);
                // Only a login_status of 1 attempts the profile fetch, and fetchUserInfo still
                // does nothing unless refresh marked the interval as expired.
                if (result.getUserInfoEntity().getLogin_status() == 1) {
                    fetchUserInfo();
                }
                // Stores the newest search mode in PreferenceHelper under "last_search_mode",
                // alongside the copy held in settingData.
                PreferenceHelper.getInstance().putInt("last_search_mode", result.getInitIndexEntity().getSearch_mode());
            }

            @Override
            public void onFail(Throwable t, int code) {
                // Listeners are told false; settingData keeps whatever it held before.
                loadStatus.setValue(false);
            }

            @Override
            public void onOtherRet(BaseEntity ret, int code) {
                // Treated like a failure: listeners get false and nothing is stored.
                loadStatus.setValue(false);
            }

            @Override
            public void onAfter() {
                // Runs after success or failure, so a new load can start on the next call.
                isLoading = false; // 重置加载状态
            }
        });
    }

    public boolean getOpenHidePosterContent() {
        // True only when open_hide_poster_content equals 1. This method does not take the instance
        // lock.
        return settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getOpen_hide_poster_content() == 1;
    }

    public synchronized int getBbsUploadNum() {
        // Defaults to 20 when no init index is loaded.
        return settingData == null || settingData.getInitIndexEntity() == null ? 20 : settingData.getInitIndexEntity().getBbs_upload_num();
    }

    public synchronized int getOpenJiaoyouAdvanced() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getOpen_jiaoyou_advanced();
    }

    public synchronized String getBbsPostTip() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getBbs_post_tip();
    }

    public synchronized int getOpenNational() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getOpen_national();
    }

    public synchronized int getChatGroupCreate() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getChat_group_create();
    }

    public synchronized int getOpenPay() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getOpen_pay();
    }

    public synchronized String getCloseSiteTip() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : settingData.getInitIndexEntity().getClose_site_tip();
    }

    public synchronized int getOpenPhoneReg() {
        // Defaults to 1 when no init index is loaded.
        return settingData == null || settingData.getInitIndexEntity() == null ? 1 : settingData.getInitIndexEntity().getOpen_phone_reg();
    }

    public synchronized int getCreateSideNeedTag() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getCreate_side_need_tag();
    }

    public synchronized int getOpenSite() {
        // Defaults to 1, so with no data loaded the site counts as open.
        return settingData == null || settingData.getInitIndexEntity() == null ? 1 : settingData.getInitIndexEntity().getOpen_site();
    }

    /**
     * The listener is added to loadStatus before any check, so it receives the result whether
     * loadSettings answers from cache or from the network.
     */
    public void refresh(@NonNull BaseSettingListener callback) {
        loadStatus.addObserver(callback);
        // 检查是否需要刷新（超过一定时间未刷新）
        if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) { // 缓存有效时间为3小时
            // Clearing user info makes hasAuthTokens false, which forces loadSettings to fetch
            // again instead of answering from cache.
            clearUserInfo();
            lastRefreshTime = System.currentTimeMillis();
            needsUserRefresh = true;
        }
        // Called on every refresh; without an expiry and with cached tokens it just reports true.
        loadSettings();
    }

    public synchronized int getPackageShareStatus() {
        return settingData == null || settingData.getInitIndexEntity() == null ? 0 : settingData.getInitIndexEntity().getPackage_share_status();
    }

    public synchronized String getDefaultFeedbackDirect() {
        return settingData == null || settingData.getInitIndexEntity() == null ? "" : "" + settingData.getInitIndexEntity().getDefault_feedback_direct();
    }

    public synchronized PhoneLimitEntity getPhoneLimit() {
        // Returns a new empty PhoneLimitEntity when no user info is loaded. When user info exists,
        // its own phone_limit is returned as is.
        return settingData == null || settingData.getUserInfoEntity() == null ? new PhoneLimitEntity() : settingData.getUserInfoEntity().getPhone_limit();
    }
}
