/*
 * Sets up the app process at start-up and keeps process-wide state, such as caches, flags and
 * lists shared by many screens, in static fields. onCreate first prepares activity tracking and
 * MMKV storage, then loads constants from resources, then plugs app classes into library hooks for
 * routing, the event bus, emoji lookup, network errors and the forum adapter. After that it
 * migrates the user table and registers lifecycle callbacks that count started activities to
 * detect moves between foreground and background. Work that needs privacy consent, such as
 * third-party SDKs, IM chat, location, analytics and content SDKs, sits in lateInit, which
 * onCreate calls only when the stored consent flag is true. The IM listeners in initImChat turn
 * server command messages, token failures and login conflicts into bus events, logouts and
 * restarts. A debugger check runs once at start and then repeatedly on a background thread.
 */
package com.zallalix.forum;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.zallalix.forum.activity.Chat.AlertDialog;
import com.zallalix.forum.activity.Chat.ApplyAddGroupActivity;
import com.zallalix.forum.activity.Chat.BaiduMapActivity;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatFriendActivity;
import com.zallalix.forum.activity.Chat.ChatRecentlyActivity;
import com.zallalix.forum.activity.Chat.FreeMapActivityWithNavigation;
import com.zallalix.forum.activity.Chat.MessageCommentNoticeActivity;
import com.zallalix.forum.activity.Chat.MessageLikeActivity;
import com.zallalix.forum.activity.Chat.VoiceCallMsgActivity;
import com.zallalix.forum.activity.DebugInfoActivity;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.ForumPublishActivity;
import com.zallalix.forum.activity.Forum.ForumSearchActivity;
import com.zallalix.forum.activity.Forum.RankListActivity;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.GiftListActivity;
import com.zallalix.forum.activity.GuideActivity;
import com.zallalix.forum.activity.HomeSpecialTopicActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.activity.My.PayMakeFriendsActivity;
import com.zallalix.forum.activity.My.PersonDetailActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.My.PopularityListActivity;
import com.zallalix.forum.activity.My.SelectContactsActivity;
import com.zallalix.forum.activity.My.SetBakNameActivity;
import com.zallalix.forum.activity.My.UploadFileDetailActivity;
import com.zallalix.forum.activity.My.identification.IdentificationInfoActivity;
import com.zallalix.forum.activity.My.identification.VerifiedResultActivity;
import com.zallalix.forum.activity.My.wallet.MyWalletDetailActivity;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.activity.Pai.PaiLikeListActivity;
import com.zallalix.forum.activity.Pai.PaiMyTopicActivity;
import com.zallalix.forum.activity.Pai.PaiNewTopicActivity;
import com.zallalix.forum.activity.Pai.PaiPublishActivity;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.zallalix.forum.activity.Pai.Pai_NearDynamicActivity;
import com.zallalix.forum.activity.Pai.RewardActivity;
import com.zallalix.forum.activity.Pai.VideoPlayActivity;
import com.zallalix.forum.activity.Setting.ManagerAccountActivity;
import com.zallalix.forum.activity.StartActivity;
import com.zallalix.forum.activity.VideoFullScreenActivity;
import com.zallalix.forum.activity.circle.CircleMemberActivity;
import com.zallalix.forum.activity.expression.ExpressionSortActivity;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.zallalix.forum.activity.live.StartLiveActivity;
import com.zallalix.forum.activity.photo.CaptureActivity;
import com.zallalix.forum.activity.photo.NewCropImageActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.activity.photo.SeeSelectedPhotoActivity;
import com.zallalix.forum.activity.photo.editpic.EditPicActivity;
import com.zallalix.forum.activity.photo.refactor.NewCameraActivity;
import com.zallalix.forum.activity.photo.refactor.NewEditPicListActivity;
import com.zallalix.forum.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.zallalix.forum.activity.photo.refactor.NewPhotoActivity;
import com.zallalix.forum.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.zallalix.forum.activity.photo.refactor.NewViewVideoActivity;
import com.zallalix.forum.activity.redpacket.RedPacketDetailsActivity;
import com.zallalix.forum.activity.redpacket.RewardRedPackDetailActivity;
import com.zallalix.forum.activity.redpacket.SendRedPacketActivity;
import com.zallalix.forum.activity.weather.SearchCityActivity;
import com.zallalix.forum.activity.weather.WeatherDetailActivity;
import com.zallalix.forum.base.retrofit.NetErrorHandler;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.zallalix.forum.entity.forum.ForumListActivityEntity;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.fragment.circle.OtherZhibuActivity;
import com.zallalix.forum.fragment.video.PayContentVideoDetailActivity;
import com.zallalix.forum.powerfusearch.activity.PowerfulSearchActivity;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.AffairHandler;
import com.zallalix.forum.util.AppBuildInfo;
import com.zallalix.forum.util.ErrorToaster;
import com.zallalix.forum.util.ForegroundState;
import com.zallalix.forum.util.NetworkConfig;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.util.log.ChatLogManager;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.quadalio.DisplayRules;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.event.UpdateModuleEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatHistoryEvent;
import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.gold.AffairEntity;
import com.cyrofen.base.entity.gold.JudgeNewGiftEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;
import com.cyrofen.base.module.ForumPlateTopAdapterCreator;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.router.OnJumpListener;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.BaseLibraryInit;
import com.cyrofen.base.util.ChatUtils;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.util.DisplayRulesProxy;
import lib.common.core.util.AutoSizeHelper;
import com.cyrofen.base.util.SecretKeyUtils;
import com.cyrofen.base.util.UmengId;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.LogSwitch;
import com.cyrofen.base.wedgit.QfRefreshHeader;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import antifraud.BlackBoxHelper;
import app.chat.sync.ChatSyncManager;
import app.chat.sync.MessageNotifier;
import chat.MessageSendTracker;
import app.config2.AppConstants;
import app.config2.AppGlobals;
import app.quavomex.ContentFragmentProvider;
import app.crash.CrashHandler;
import database.DaoSessionManager;
import app.db.DatabaseManager;
import de.greenrobot.event.EventBus;
import delegate.DelegateAdapterHolder;
import event.HomeFullAdEvent;
import imageloader.ImageLoader;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import app.live.LiveRoomDialogs;
import location.LocationManager2;
import network.ApiClient;
import novel.NovelProviderHolder;
import app.floatview.FloatViewManager;
import preference.PreferenceHelper;
import app.prinevo.PrineVoHolder;
import app.prinevo.PrineVoProviderStub;
import router.Router;
import router.SchemeHolder;
import ui.StatusBarHelper;
import thirdparty.ThirdPartyInit;
import user.UserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state here is static, so it lasts as long as the process and is reached without an
 * instance. The Application object is created once per process, so its instance fields
 * (activityCount, lastBgMsgNotifyTime) act as process-wide too.
 */
public class MyApplication extends Application {

    public static final String TAG = "MyApplication";

    /**
     * Marker for "not cached yet": cachedSearchFlag starts at this value, and getIsHasSearch
     * checks for the same -1 before falling back to preferences.
     */
    public static final int NO_VALUE = -1;
    /**
     * Set true when IM reports a login on another device and set back to false in onAfter of both
     * login-status requests. While it is true, onActivityStarted does not start chat sync.
     */
    public static boolean otherDeviceLoggingIn;//是否正在验证其他设备登录
    /**
     * Milliseconds from System.currentTimeMillis. In onActivityStarted, a return to the foreground
     * more than 3 * 60 * 60 * 1000 = 10,800,000 ms after this value sends the user to
     * StartActivity to reload the config.
     */
    public static long mConfigLastUpdateTime = 0L;//上次配置更新的时间
    /**
     * While true, the stale-config redirect in onActivityStarted is skipped whatever
     * mConfigLastUpdateTime holds.
     */
    public static boolean mIsConfigFirstConfig = true;//是否第一次读配置
    /**
     * When false, the next onActivityStarted skips its whole foreground block, which clears
     * offline notifications, logs in to IM and shows the ad. It then sets the flag back to true,
     * so one false suppresses exactly one start.
     */
    public static boolean showAd = true;//为false时本次回到前台不显示启动广告
    /**
     * Consumed in onActivityStopped for the listed sites: false suppresses one background toast
     * and is reset to true at the same time.
     */
    public static boolean showHackHint = true;//为false时本次切到后台不提示
    public static String sync_avatar_path;
    public static String init_avatar_path;
    /**
     * setContactsDataEntity refills this object's lists in place instead of swapping the object,
     * so references held elsewhere see the new contacts.
     */
    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;//用户的所有好友
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;//用户的所有群聊
    public static JudgeNewGiftEntity.DataEntity judgeNewData;//判定新人礼的实体
    public static String rewardTxt;//悬赏的标题
    /**
     * Set to the one-click login activity each time it starts. It is not cleared here, so it can
     * outlive that activity.
     */
    public static Context umAuthContext; // 一键登录授权页

    /**
     * Assigned in onCreate. Static helpers such as getSiteId, getUmid and initMapSdk read it, so
     * they fail if called before onCreate sets it.
     */
    public static Context mContext;
    /**
     * Created empty in onCreate. addAllForumData refills it, and restartToMainTab and
     * restartToLogin empty it when account data is cleared.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;//论坛分类的顶级目录

    /**
     * Clears and refills the same list object rather than replacing it, so code holding the
     * reference from getParentForumsList sees the new forums. The argument must not be null,
     * because ArrayList.addAll throws on null after the list has already been cleared.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> further) {
        parentForumsList.clear();
        parentForumsList.addAll(further);
    }

    // 修改缓存中某个版块的关注状态
    public static void followForumPlate(String fid, int isfavor) {
        // Searches each top-level forum's sub-forums in order and updates only the first sub-forum
        // whose fid matches, then returns. Top-level entries are never compared. For example, fid
        // "12" with isfavor 1 sets the favor flag of the first sub-forum with fid "12" to 1 and
        // writes a log line. If no sub-forum matches, nothing changes. Any exception during the
        // search, such as a sub-forum with a null fid, ends the search silently.
        try{
            synchronized(MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity entity : parentForumsList) {
                    // Top-level forums with no sub-forum list, or an empty one, are skipped rather
                    // than searched.
                    if (entity.getSubforum() == null || entity.getSubforum().size() == 0) {
                        continue;
                    }
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subEntity : entity.getSubforum()) {
                        if (subEntity.getFid().equals(fid)) {
                            subEntity.setIsfavor(isfavor);
                            LogUtils.e(TAG+"_followForumPlate","find the follow plate,forumPlateId: "+fid);
                            return;
                        }
                    }
                }
            }
        }catch (Exception e){

        }
    }
    /**
     * Maps a xuid to a chat id. addId writes to it and getHxId reads from it. It is a plain
     * HashMap, and this class takes no lock around it.
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * Stores the last state set for each dialog route. Missing routes read as false in
     * getDialogState.
     */
    public static final Map<String, Boolean> dialogStateMap = new HashMap<>();
    /**
     * Incremented at the end of onActivityStarted and decremented in onActivityStopped, so 0 marks
     * the boundary between background and foreground. Example: A starts (0 to 1), then B starts
     * before A stops (1 to 2), then A stops (2 to 1), and nothing fires. Pressing home stops B (1
     * to 0), which runs the background branch.
     */
    public int activityCount = 0;//已启动的Activity数量


    /**
     * Creates the shared EventBus on first use, without locking. initEventBus routes DefaultBus
     * through this method, so both paths reach the same instance.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    public static EventBus bus;
    /**
     * Set when a resumed activity carries a "bg_msg_notify" extra, and reset to 0 once the stored
     * link has been routed.
     */
    public long lastBgMsgNotifyTime = 0L; // 记录上次收到后台消息的时间

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    /**
     * Stored only in memory, so the value goes back to false on every process start.
     */
    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    //是否存在栏目编辑
    public static boolean hasColumnEdit = false;

    //分享口令, from init/share-words at the start
    public static List<String> shareWords = new ArrayList<>();

    public static List<String> getShareWords() {
        return shareWords;
    }

    /**
     * Replaces the list reference itself, so a list fetched earlier through getShareWords no
     * longer reflects later sets.
     */
    public static void setShareWords(List<String> shareWords) {
        MyApplication.shareWords = shareWords;
    }

    /**
     * Holds -1 until setIsHasSearch runs in this process. After that it holds the last value
     * written.
     */
    public static int cachedSearchFlag = NO_VALUE;

    /**
     * Loaded in onCreate from the "open_umeng_push" preference, with true as the default.
     */
    public static boolean pushStatus = false;//推送状态
    public static String pushErrStr = "";
    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;

    public static String status_check_post_string;

    public static List<TagsData> mTags = new ArrayList<>();
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();//上传失败的帖子
    public static List<String> imagPathInPhone = new ArrayList<>();
    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();
    public static boolean playVideoAnyway = false;
    /**
     * Starts at 1, so the first addchannelAuth call returns 2.
     */
    public static int channelAuthCount = 1;
    public static int queryDotState = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Runs once per process, before any activity. The order matters: storage first, then
     * constants, then hooks, then database work, then lifecycle callbacks. Consent-gated SDKs are
     * started last through lateInit.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // First: the preferences (over MMKV) and AppConstants below reach the app through these.
        ActivityStackUtils.init(this);
        MMKV.initialize(this);
        // Before any web view is made, so a share poster can draw a whole page, not only its
        // visible part.
        WebView.enableSlowWholeDocumentDraw();
        try {
            // If the preference was never written, push is treated as on.
            MyApplication.pushStatus = PreferenceHelper.getInstance().getBoolean("open_umeng_push",true);
            // All values come from resources. has_find_password becomes true only when its string
            // is exactly "true". A missing resource throws Resources.NotFoundException, which
            // jumps past everything left in this try block, including the router, bus and
            // lifecycle setup, straight to startSafeGuard below.
            AppConstants.init(getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name),
                    getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    ResUtils.getString(R.string.package_name),
                    ResUtils.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    ResUtils.getString(R.string.forum_key),
                    ResUtils.getString(R.string.upload_key),
                    ResUtils.getString(R.string.app_private_key_left),
                    ResUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id),
                    UrlRouter.getChannelName(), AppBuildInfo.getBuildFlavor());

            BaseLibraryInit.init();
            // 屏幕适配
            AutoSize.initCompatMultiProcess(this);

            // This consent flag decides, at the end of onCreate, whether lateInit runs now. It
            // defaults to false when no answer is stored.
            BaseSettingUtils.privacyAgreed = PreferenceHelper.getInstance().getBoolean("checkIsAgreePrivacyPolicy",false);
            CrashHandler.getInstance().init(this);


            // Installed early so that Rx errors raised during the rest of start-up reach this
            // handler.
            initRxErrorHandler();

            // Each of these calls places an app implementation into a library-side holder. They
            // must finish before any screen uses Router, the forum adapter creator, DefaultBus,
            // DisplayRulesProxy or RetrofitTemp.
            initRouter();
            initForumPlateAdapter();
            initEventBus();
            initForumPlateLog();
            initDisplayRules();
            initRetrofit();
            // From here on, mContext is non-null for the static helpers and the image loader
            // below.
            mContext = this;
            parentForumsList = new ArrayList<>();
            mContext = this;
            // A pool of four threads, used in this method only to run initLogging.
            Executor guardExecutors = Executors.newFixedThreadPool(4);
            // Read from the default MMKV instance, so MMKV.initialize must already have run. The
            // value is false when nothing is stored.
            AppGlobals.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode",false);
            // The database is prepared before migrateDatabase, which reads both the legacy and the
            // current user tables.
            DatabaseManager.init(this);
            // 在这个位置进行新的数据库的升级和相关操作
            migrateDatabase();
            NetworkConfig.initHttpClient();

            initExtras();

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            // The same color resource is passed for both color arguments of the image loader.
            ImageLoader.INSTANCE.init(mContext,R.color.color_f2f2f2,R.color.color_f2f2f2);
            HashMap<String, String> headers = new HashMap<>();
            // Every space is stripped from the user agent before it is used as an image request
            // header. For example, "App 1.0 Android" becomes "App1.0Android".
            headers.put("User-Agent", AppConstants.userAgent.replaceAll(" ", ""));
            ImageLoader.INSTANCE.setHeaders(headers);

            // Logging is set up on the pool thread, so onCreate does not wait for it.
            guardExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    initLogging();
                }
            });

            // These callbacks run on the main thread for every activity in the process and hold
            // the foreground and background logic.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                    // The third-party web view activity is matched by its class-name string, so no
                    // compile-time link to that class is needed.
                    String className = activity.getClass().getName();
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(className)) {
                        StatusBarHelper.setImmersive(activity);
                    }
                    activity.toString();
                }

                // The API 20 annotation matches requestApplyInsets, which is used in the
                // authorization-page branch below.
                @Override
                @RequiresApi(api = 20)
                public void onActivityStarted(@NonNull Activity activity) {
                    // The floating view is attached on every start and detached in
                    // onActivityStopped, so it follows whichever activity is visible.
                    FloatViewManager.getInstance().attachToActivity(activity);
                    // Every activity start cancels all chat notifications, whether or not the app
                    // was in the background.
                    MessageNotifier.INSTANCE.cancelAllNotifications();
                    Objects.toString(activity);
                    if (showAd) {
                        // activityCount has not yet been incremented for this activity, so 0 here
                        // means the app is coming from the background or starting for the first
                        // time.
                        if (activityCount == 0) {
                            // Each stored id must be an integer string, because Integer.parseInt
                            // throws on anything else. A null or empty set cancels nothing.
                            Set<String> hs = PreferenceHelper.getInstance().getStringSet("msgId", null);// 前台清除所有离线推送的消息
                            if (hs != null && hs.size() > 0) {
                                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                                for (String id : hs) {
                                    notificationManager.cancel(Integer.parseInt(id));
                                }
                            }
                            // IM login is attempted again each time the app returns to the
                            // foreground.
                            ImCore.INSTANCE.autoLogin();
                            LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);

                            // Example: the config was last loaded 4 hours ago, which is 14,400,000
                            // ms and more than 10,800,000, and the activity is not StartActivity,
                            // so the user goes to StartActivity with update_config set. Otherwise,
                            // including the first config read, the start ad is checked.
                            if (!mIsConfigFirstConfig && System.currentTimeMillis() - mConfigLastUpdateTime > 3 * 60 * 60 * 1000 && !(activity instanceof StartActivity)) {
                                // 不是第一次读取配置，上次读取配置时间超过3个小时，并且当前Activity不是启动页，则跳到启动页进行自动更新
                                Logger.d("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                showStartAd(activity);
                            }
                        }
                    } else {
                        // Reached only when showAd was false. Resetting it means the next
                        // foreground start behaves normally.
                        showAd = true;
                    }
                    // On the authorization web page, the first child of the content view is made
                    // to fit system windows, so its content is laid out below the status bar once
                    // the bar becomes immersive.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup contentViews = getDecorView(activity);
                        contentViews = (ViewGroup) contentViews.findViewById(android.R.id.content);
                        contentViews.getChildAt(0).setFitsSystemWindows(true);
                        contentViews.getChildAt(0).requestApplyInsets();
                        //设置授权界面的沉浸式状态栏
                        StatusBarHelper.setImmersive(activity);
                    }
                    else if (activity instanceof LoginAuthActivity) {
                        // MATCH_PARENT for both width and height. The activity is kept
                        // as umAuthContext and is not cleared when it is destroyed.
                        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }
                    // Chat sync starts only when all of these hold: the activity is not the launch
                    // screen, sync is already initialized or this is ChatActivity, the user is
                    // logged in, and no other-device check is running.
                    if (!(activity instanceof StartActivity)) {
                        if (ChatSyncManager.INSTANCE.isInitialized() || activity instanceof ChatActivity) {
                            if (UserManager.getInstance().isLogin() && !MyApplication.otherDeviceLoggingIn) {//登录状态且不在验证其他设备登录中
                                ChatSyncManager.INSTANCE.startSync();
                            }
                        }
                    }
                    // The count is raised last, so the checks above see the count from before this
                    // start.
                    activityCount++;
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    Objects.toString(activity);
                    // Set to 0 on every resume, whichever activity it is.
                    ForegroundState.value = 0;
                    MessageNotifier.INSTANCE.updateUnreadBadge();
                    // The live notification is cancelled unless the top of the stack is the
                    // start-live screen.
                    if (!Router.isSameClass(ActivityStackUtils.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        LiveRoomDialogs.INSTANCE.cancelLiveNotification(MyApplication.mContext);
                    }
                    // The conflict flag is set by restartToMainTab. While it stays set, every
                    // resume launches MainTabActivity again with CLEAR_TOP, starting from the
                    // current activity if there is one and from the app context otherwise.
                    if (AppGlobals.isConflict()) {
                        Logger.d("onActivityResumed:isConflict");
                        Intent intent = new Intent(ActivityStackUtils.getContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (ActivityStackUtils.getCurrentActivity() != null) {
                            ActivityStackUtils.getCurrentActivity().startActivity(intent);
                        } else {
                            ActivityStackUtils.getContext().startActivity(intent);
                        }
                    }
                    // The link from a background message is moved into preferences with a
                    // timestamp. The extra is then blanked so that resuming the same activity
                    // again does not store it a second time.
                    if (activity.getIntent() != null) {
                        String data = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(data)) {
                            lastBgMsgNotifyTime = System.currentTimeMillis();
                            PreferenceHelper.getInstance().putString("bg_msg_notify", data);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }
                    // The stored link is used only within 3 * 60 * 1000 = 180,000 ms of its
                    // arrival, and never while the launch screen is on top. It is cleared after
                    // one use. The intent built here is started from the resumed activity.
                    if (!(ActivityStackUtils.getCurrentActivity() instanceof StartActivity) && System.currentTimeMillis() - lastBgMsgNotifyTime < 3 * 60 * 1000) { // 3分钟以内
                        Intent routeIntent = UrlRouter.createRouteIntent(activity, "" + PreferenceHelper.getInstance().getString("bg_msg_notify", null), null);
                        PreferenceHelper.getInstance().putString("bg_msg_notify", null);
                        // Resetting to 0 closes the window: currentTimeMillis minus 0 is far above
                        // 180,000, so later resumes skip this branch until a new extra arrives.
                        lastBgMsgNotifyTime = 0L;
                        if (routeIntent != null) {
                            activity.startActivity(routeIntent);
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {
                    Objects.toString(activity);
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    Objects.toString(activity);
                    FloatViewManager.getInstance().detachFromActivity(activity);
                    // After the decrement, 0 means the last started activity has stopped, so the
                    // app has gone to the background.
                    activityCount--;
                    if (activityCount == 0) {
                        // The background toast is shown only for these four site ids, and
                        // showHackHint can suppress it once.
                        int site = activity.getResources().getInteger(R.integer.site_id);
                        if (site == 534 || site == 575 || site == 3765 || site == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, ResUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台 " + " lifecycle");
                        // Records when the app went to the background. showStartAd subtracts this
                        // time from the time of return.
                        PreferenceHelper.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    Objects.toString(activity);
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    Objects.toString(activity);
                }
            });

            // Before each activity is adapted, AutoSizeHelper adjusts it and the system font scale
            // is excluded, so the user's font-size setting does not change the adapted sizes.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    AutoSizeHelper.adapt(activity);
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }
                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                }
            });
            try {
                // The cursor window size is a private static field, so it is set through
                // reflection with a null target. 100 * 1024 * 1024 = 104,857,600 bytes. If the
                // field is missing or cannot be accessed, the exception is swallowed and start-up
                // continues with the default size.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
            } catch (Exception e) {
            }
        }catch (Resources.NotFoundException e){
        }
        //开启反调试检测
        startSafeGuard();
        // lateInit runs here only with consent. The check comes after startSafeGuard, so the
        // debugger check runs either way.
        if (BaseSettingUtils.privacyAgreed) {
            lateInit();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.d("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.d("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Empty routes are ignored. A later call for the same route overwrites the earlier state.
     */
    public static void setCustomDialogState(String route, boolean state) {
        if (StringUtils.isEmpty(route)) {
            return;
        }
        if (dialogStateMap != null) {
            dialogStateMap.put(route, state);
        }
    }

    /**
     * 获取自定义弹框 某一类的状态
     */
    public static boolean getDialogState(String route) {
        // A stored false and a route that was never set both return false, as does an empty route.
        if (!StringUtils.isEmpty(route)) {
            if (dialogStateMap.containsKey(route)) {
                return dialogStateMap.get(route);
            }
        }
        return false;
    }

    /**
     * Sends every DefaultBus register, unregister, post and postSticky call to the bus from
     * getBus. Modules that only know DefaultBus and app code that uses getBus therefore share
     * subscribers and sticky events.
     */
    public final void initEventBus() {
        DefaultBus.Companion.setListener(new DefaultBus.EventBusListener() {
            @Override
            public void register(@NonNull Object o) {
                getBus().register(o);
            }

            @Override
            public void unregister(@NonNull Object o) {
                getBus().unregister(o);
            }

            @Override
            public void post(@NonNull Object o) {
                getBus().post(o);
            }

            @Override
            public void postSticky(@org.jetbrains.annotations.NotNull Object o) {
                getBus().postSticky(o);
            }
        });
    }

    public final void initForumPlateAdapter() {
        // Each callback casts to ForumPlateTopDelegateAdapter, so only adapters made by
        // createAdapter below may be passed in. Any other adapter throws ClassCastException.
        ForumPlateTopAdapterCreator.INSTANCE.setDelegate(new ForumPlateTopAdapterCreator.ForumPlateTopDelegate() {
            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(data);
            }

            @NonNull
            @Override
            public DelegateAdapterHolder createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager vlm) {
                ForumPlateTopDelegateAdapter adapter = new ForumPlateTopDelegateAdapter(context, viewPool, vlm, 0);
                // Pairs the outer adapter with its list of child adapters so the caller can add
                // both to the virtual layout.
                return new DelegateAdapterHolder(adapter, adapter.getAdapters());
            }
        });
    }

    public final void initDisplayRules() {
        DisplayRulesProxy.setListener(new DisplayRulesProxy.DisplayRulesProxyListener() {
            //通过全名获取
            @Override
            public String getPicPathFromName(@NonNull String name) {
                // Scans every expression category in order and returns the local path of the first
                // expression whose full name matches exactly, or "" when none matches. Example:
                // categories [a, b] and [c] with the name "c" check a, b and c in turn, then
                // return c's path.
                List<ExpressionClassification> expressionList = ExpressionDataManager.getInstance().getCategories();
                for (ExpressionClassification expressionClassification : expressionList) {
                    List<EveryExpression> emojis = expressionClassification.allExpression;

                    for (EveryExpression everyExpression : emojis) {
                        if (everyExpression.getName().equals(name)) {
                            return everyExpression.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }

            //通过简称获取
            @Override
            public Emojicon getEmojiFromName(@NonNull String name) {
                // Short names, type lookups and the full map are passed straight to DisplayRules.
                // Only lookup by full name uses the expression data loaded above.
                return DisplayRules.getEmojiFromName(name);
            }

            //通过类型获取
            @Override
            public List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }
        });
    }

    /**
     * The adapter is added only if logging is on at this moment. isLoggable then checks LogSwitch
     * again for each line, so switching logging off later silences output, but switching it on
     * later adds no adapter if it was off at start-up.
     */
    public final void initLogging() {
        if (LogSwitch.isEnabled()) {
            // Each entry shows two stack frames and skips one frame of offset, with no thread
            // line, and is printed through LogPrinter under the tag "QF Log".
            FormatStrategy config = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)      // 不显示线程信息
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new LogPrinter())    // 自定义打印方式
                    .tag("QF Log")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(config) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return LogSwitch.isEnabled();
                }
            });
        }
    }

    /**
     * Prints each line with a one-digit prefix on the tag, and the digit always differs from the
     * previous line's, so consecutive lines never share a tag.
     */
    public class LogPrinter implements LogStrategy {
        public int lastRandomDigit;

        @Override
        public void log(int priority, @Nullable String tag, @NonNull String message) {
            String valueOf = nextRandomDigitString();
            // Example: with the digit 7 and the tag "QF Log", the line is printed under "7QF Log"
            // at the original priority.
            Log.println(priority, valueOf + tag, message);
        }

        /**
         * 获取下一个随机数字的字符串表示。
         * 确保这个数字不等于上一次生成的数字。
         * @return 作为字符串的下一个随机数字
         */
        public final String nextRandomDigitString() {
            // A draw equal to the last digit is moved up by one, wrapping at 10. If the last digit
            // was 3 and the draw is 3, the result is 4; if the last was 9 and the draw is 9, the
            // result is 0. lastRandomDigit starts at 0, so a first draw of 0 becomes 1.
            int nextRandomDigit = (int) (Math.random() * 10);
            if (nextRandomDigit == lastRandomDigit) {
                nextRandomDigit = (nextRandomDigit + 1) % 10;
            }
            lastRandomDigit = nextRandomDigit;
            return String.valueOf(nextRandomDigit);
        }
    }

    /**
     * 初始化IM SDK相关部分
     */
    public final void initImChat() {
        // The message listener is registered before ImCore.init and the event listener after it.
        // Received messages drive notifications and command handling, and connection events mostly
        // go to the chat log.
        ImCore.INSTANCE.addMessageListener(new ImCore.ImMessageListener() {
            @Override
            public void onMessageReCall(@org.jetbrains.annotations.NotNull QfMessage qfMessage) {

            }

            @Override
            public void onUnReadMessageCountChanged() {

            }

            @Override
            public void onMessageRead(@org.jetbrains.annotations.NotNull QfMessage qfMessage) {

            }

            @Override
            public void onMessageReceived(@org.jetbrains.annotations.NotNull QfMessage msg) {
                // Messages sent from this user's own IM account produce no notification. Messages
                // from others are notified, and those with chat_type 1 also go to the
                // custom-message handler.
                if (!msg.getFrom().equals(UserManager.getInstance().getImAccount())) {
                    MessageNotifier.INSTANCE.handleNewMessage(msg);
                    if (msg.getChat_type() == 1) {
                        ChatUtils.handleCustomMessage(msg, mContext);
                    }
                }
                // A message from the configured daily-hot account clears the daily topic whoever
                // is logged in. The check is skipped when no such account is set.
                if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getTodayHotAccount()) && msg.getFrom().equals(BaseSettingUtils.getInstance().getTodayHotAccount())) {
                    ChatUtils.clearDailyTopic();
                }
            }

            @Override
            public void onCmdMessageReceived(@org.jetbrains.annotations.NotNull QfMessage msg) {
                String action = msg.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // userinfo, logout and uploadlog, along with any unknown action, return from
                // inside the switch. Only module and affair break out to the module check below.
                switch (action) {
                    case "userinfo":
                        String username = msg.getStringExt("username");
                        String avatar = msg.getStringExt("faceurl");
                        String phone = msg.getStringExt("phone");
                        String sign = msg.getStringExt("sign");
                        int gender = msg.getIntExt("gender");
                        String birthday = msg.getStringExt("birthday");
                        String email = msg.getStringExt("email");
                        // The profile is rebuilt from the command's extras and saved through
                        // UserManager. gender is read with getIntExt, while the other fields are
                        // strings.
                        UserDataEntity entity = new UserDataEntity();
                        entity.setUsername(username);
                        entity.setAvatar(avatar);
                        entity.setPhone(phone);
                        entity.setSign(sign);
                        entity.setGender(gender);
                        entity.setBirthday(birthday);
                        entity.setEmail(email);
                        UserManager.getInstance().updateUserData(entity);
                        // The UpdateUserInfoEvent is posted on the UI thread of the current
                        // activity, so subscribers run there. With no activity on the stack, the
                        // profile is still saved but no event is posted.
                        if (ActivityStackUtils.getTopActivity() != null) {
                            ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        return;
                    case "logout":
                        String logoutMessage = msg.getStringExt("text");
                        // The logout text is shown only when it is non-empty and an activity can
                        // host the toast. Logout itself happens below either way.
                        if (!TextUtils.isEmpty(logoutMessage) && ActivityStackUtils.getTopActivity() != null) {
                            ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ActivityStackUtils.getTopActivity(), logoutMessage, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Logout runs on the UI thread when an activity exists. Otherwise it is
                        // called directly, and logoutToLoginPage posts to the main thread itself.
                        if (ActivityStackUtils.getTopActivity() != null) {
                            ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    logoutToLoginPage();
                                }
                            });
                        } else {
                            logoutToLoginPage();
                        }
                        return;
                    default:
                        return;
                    case "module":
                        break;
                    case "affair":
                        // The data extra is JSON with hasaffair, affair (itself a JSON string) and
                        // expire_at in seconds. It is handled only while the current time in
                        // seconds is at or before expire_at. Example: now = 5,000 s with expire_at
                        // 5,100 is handled, but expire_at 4,900 is dropped.
                        String affairJsonStr = msg.getStringExt("data");
                        if (!TextUtils.isEmpty(affairJsonStr)) {
                            com.alibaba.fastjson.JSONObject affairJson = JSON.parseObject(affairJsonStr);
                            int hasAffair = affairJson.getInteger("hasaffair");
                            String affair = affairJson.getString("affair");
                            long expireAt = affairJson.getLong("expire_at");
                            if (System.currentTimeMillis() / 1000 <= expireAt && !TextUtils.isEmpty(affair)) {
                                AffairHandler.handleAffair(hasAffair, JSON.parseObject(affair, AffairEntity.class));
                            }
                        }
                        break;
                    case "uploadlog":
                        // A server command can make this device upload its stored crash logs at
                        // once.
                        CrashHandler.getInstance().uploadCrashLogs(true);
                        return;
                }
                // 只有 module 和 affair 指令会继续处理模块更新
                if (msg.containsKey("module")) {
                    try {
                        // The module extra must hold a data field with a JSON string. That string
                        // is parsed into a ModuleItemEntity and posted as UpdateModuleEvent. A
                        // JSONException drops the update silently.
                        JSONObject module = msg.getJsonObjectExt("module");
                        if (module != null && module.has("data")) {
                            String data = module.getString("data");
                            ModuleItemEntity moduleItemEntity = JSON.parseObject(data, ModuleItemEntity.class);
                            if (moduleItemEntity != null) {
                                getBus().post(new UpdateModuleEvent(moduleItemEntity));
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        });
        // Only when the package name equals one fixed value is the IM host read from MMKV key
        // "im_host", with the first chat_api entry as the fallback. Every other package uses the
        // first chat_api entry directly.
        boolean flag = ResUtils.getString(com.zallalix.forum.R.string.package_name).equals("com.qianfanyidong.forum");
        String[] domains = getResources().getStringArray(R.array.chat_api);
        String domain = domains[0];
        if (flag) {
            domain = MMKV.defaultMMKV().decodeString("im_host", getResources().getStringArray(R.array.chat_api)[0]) + "";
        }
        // The IM app key is "quadalio_" followed by the site id. For example, site_id 120 gives
        // "quadalio_120".
        ImCore.INSTANCE.init(this, domain, "quadalio_" + getResources().getInteger(R.integer.site_id), new ImCore.AccountProvider() {
            // Each getter reads UserManager when called, so the IM core receives the current
            // account, password and avatar rather than values captured at init.
            @Override
            @org.jetbrains.annotations.NotNull
            public String getFaceUrl() {
                return UserManager.getInstance().getAvatar();
            }

            @Override
            @org.jetbrains.annotations.NotNull
            public String getAccount() {
                return UserManager.getInstance().getImAccount();
            }

            @Override
            @org.jetbrains.annotations.NotNull
            public String getPassword() {
                return UserManager.getInstance().getImPassword();
            }

            @Override
            @org.jetbrains.annotations.NotNull
            public String getUsername() {
                return UserManager.getInstance().getUserName();
            }

            @Override
            public String getUid() {
                // The numeric uid is turned into a string by concatenation.
                return UserManager.getInstance().getUid() + "";
            }
        }, false);
        ImCore.INSTANCE.addEventListener(new ImCore.ImEventListener() {
            @Override
            public void onLoginSuccess() {
                // After an IM login, chat history and the chat list are both told to refresh.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                ChatLogManager.INSTANCE.logWithTag("event:onLoginSuccess", "登录成功");
            }

            @Override
            public void onLoginFailure(@org.jetbrains.annotations.NotNull String error) {

            }

            @Override
            public void onSendToken(@org.jetbrains.annotations.NotNull String token) {
                String e = "event:onSendToken\ntoken:" + token;
                ChatLogManager.INSTANCE.logWithTag(e, "发送token");
            }

            @Override
            public void onTokenInvalid(int code, @org.jetbrains.annotations.NotNull String transToken) {
                String e = "event:onTokenInvalid\ncode:" + code + "\nreason:" + transToken;
                ChatLogManager.INSTANCE.logWithTag(e, "token失效");
                // For any code other than 404, the server is asked whether this device is still
                // logged in. Status 1 fetches a new IM token and restarts sync. Any other status
                // clears the account through restartToLogin. Code 404 is only logged.
                if (code != 404) {
                    UserService service = ApiClient.getInstance().create(UserService.class);
                    ApiRxHelper.wrap(ObservableTransformers.applySchedulers(service.getToken(UmengId.getUmid()))).subscribe(new ApiSubscriber<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity data) {
                            String t2 = "event:onTokenInvalid，通过验证当前登录状态,onSuccess\n" + "Login_status:" + data.getLogin_status();
                            ChatLogManager.INSTANCE.logWithTag(t2, "token失效");
                            if (data.getLogin_status() == 1) {
                                ImAccountVerifier.INSTANCE.fetchToken();
                                ChatSyncManager.INSTANCE.startSync();
                            } else {
                                restartToLogin();
                            }
                        }

                        @Override
                        public void onFail(Throwable error, int errorCode) {
                            String text = "event:onTokenInvalid，通过验证当前登录状态,onFail\n" + "httpCode:" + errorCode;
                            ChatLogManager.INSTANCE.logWithTag(text, "token失效");
                        }

                        @Override
                        public void onOtherRet(BaseEntity data, int ret) {
                            String text = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\n" + "ret:" + ret;
                            ChatLogManager.INSTANCE.logWithTag(text, "token失效");
                        }

                        @Override
                        public void onAfter() {
                            // Runs after success, failure or other ret alike, so the other-device
                            // flag is always cleared once the request finishes.
                            MyApplication.setOtherDeviceLoggingIn(false);
                        }
                    });
                }
            }

            @Override
            public void onOtherDeviceLogin(int code, @org.jetbrains.annotations.NotNull String reason) {
                String title = "event:onOtherDeviceLogin\ncode:" + code + "\nreason:" + reason;
                ChatLogManager.INSTANCE.logWithTag(title, "其他设备登录");
                // The flag goes up before the request, so activity starts during the check do not
                // restart chat sync.
                MyApplication.setOtherDeviceLoggingIn(true);//其他设备登录正在获取token
                UserService service = ApiClient.getInstance().create(UserService.class);
                ApiRxHelper.wrap(ObservableTransformers.applySchedulers(service.getToken(UmengId.getUmid()))).subscribe(new ApiSubscriber<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity data) {
                        String title = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\n" + "Login_status:" + data.getLogin_status();
                        ChatLogManager.INSTANCE.logWithTag(title, "其他设备登录");
                        // Status 1 keeps the session by fetching a new IM token and resuming sync.
                        // Any other status goes to restartToMainTab, which also raises the
                        // conflict flag that onActivityResumed reacts to.
                        if (data.getLogin_status() == 1) {//还是正常登录状态
                            ImAccountVerifier.INSTANCE.fetchToken();//获取IM Token
                            ChatSyncManager.INSTANCE.startSync();
                        } else {
                            restartToMainTab();
                        }
                    }

                    @Override
                    public void onFail(Throwable error, int errorCode) {
                        String text = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\n" + "httpCode:" + errorCode;
                        ChatLogManager.INSTANCE.logWithTag(text, "其他设备登录");
                    }

                    @Override
                    public void onOtherRet(BaseEntity data, int ret) {
                        String text = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\n" + "ret:" + ret;
                        ChatLogManager.INSTANCE.logWithTag(text, "其他设备登录");
                    }

                    @Override
                    public void onAfter() {
                        //验证成功或者失败都算验证完毕
                        MyApplication.setOtherDeviceLoggingIn(false);
                    }
                });
            }

            @Override
            public void onMessageSend(@org.jetbrains.annotations.NotNull String localId) {
                String v = "event:onMessageSend\ntext:" + localId;
                ChatLogManager.INSTANCE.logWithTag(v, "发送消息");
            }

            @Override
            public void onMessageSendSuccess(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull QfMessage msg, @androidx.annotation.NonNull @org.jetbrains.annotations.NotNull String remoteId) {
                // Send success is passed to the send tracker with the server-side id of the
                // message.
                MessageSendTracker.INSTANCE.onSendSuccess(msg, remoteId);
            }

            @Override
            public void onMessageSendFailure(int code, @org.jetbrains.annotations.NotNull String reason) {
                String e = "event:onMessageSendFailure\ncode:" + code + "\nreason:" + reason;
                ChatLogManager.INSTANCE.logWithTag(e, "消息发送失败");
            }

            @Override
            public void onReceiveMessageParseFailure(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull String text, @androidx.annotation.NonNull @org.jetbrains.annotations.NotNull String exception) {
                String e = "event:onMessageParseFailure\nreason:" + text + "\ntext:" + exception;
                ChatLogManager.INSTANCE.logWithTag(e, "消息解析失败");
            }

            @Override
            public void onMessage(@org.jetbrains.annotations.NotNull String text) {
                String e = "event:onMessage\ntext:" + text;
                ChatLogManager.INSTANCE.logWithTag(e, "收到消息");
            }

            @Override
            public void onMessageMarkRead(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull QfMessage qfMessage) {

            }

            @Override
            public void onClosing(int code, @org.jetbrains.annotations.NotNull String reason) {
                String e = "event:onClosing\ncode:" + code + "\nreason:" + reason;
                ChatLogManager.INSTANCE.logWithTag(e, "连接正在关闭");
            }

            @Override
            public void onClosed(int code, @org.jetbrains.annotations.NotNull String reason) {
                String e = "event:onClosed\ncode:" + code + "\nreason:" + reason;
                ChatLogManager.INSTANCE.logWithTag(e, "连接关闭");
            }

            @Override
            public void onOpen(@org.jetbrains.annotations.NotNull Response response) {
                String text = "event:onOpen\nresponse:" + response;
                ChatLogManager.INSTANCE.logWithTag(text, "连接开启");
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull Throwable error, @org.jetbrains.annotations.Nullable Response data) {
                String e = "event:onFailure\nreason:" + error.getMessage();
                ChatLogManager.INSTANCE.logWithTag(e, "连接报错");
            }

            @Override
            public void onConversationInitLocalStart() {
                String e = "event:onConversationInitLocalStart\nstartTime:" + System.currentTimeMillis();
                ChatLogManager.INSTANCE.logWithTag(e, "初始化会话消息");
            }

            @Override
            public void onConversationInitLocalEnd() {
                String e = "event:onConversationInitLocalEnd\nendTime:" + System.currentTimeMillis();
                ChatLogManager.INSTANCE.logWithTag(e, "初始化会话消息");
            }

            @Override
            public void onGetTokenFailure(@org.jetbrains.annotations.NotNull String transToken, @org.jetbrains.annotations.NotNull String error, @org.jetbrains.annotations.NotNull String message) {
                String t3 = "event:onGetTokenFailure\nreason:" + transToken + "\n" + error + "\n" + message;
                ChatLogManager.INSTANCE.logWithTag(t3, "");
            }

            @Override
            public void onMuteUpdate() {
                // A change in mute settings asks the unread badges to recount through
                // UpdateUnreadLabelEvent.
                getBus().post(new UpdateUnreadLabelEvent());
            }
        });
    }

    /**
     * 判断当前应用程序是否可调试
     */
    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit in the installed app's flags, which the build sets in the
        // manifest.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Moves every row from the legacy user table to the current one: it loads them all, deletes
     * them from the legacy table, then inserts the loaded list. Example: 3 legacy rows log "3" and
     * are inserted. On later starts the legacy table is empty, so only the "no data" log runs.
     */
    public final void migrateDatabase() {
        long timeStart = System.currentTimeMillis();
        List t = DaoSessionManager.getLegacyUserDao().loadAll();
        if (t != null && !t.isEmpty()) {
            LogUtils.e("updateSql", "数据存在，正在迁移");
            //执行删除操作
            DaoSessionManager.getLegacyUserDao().deleteAll();
            LogUtils.e("updateSql", t.size() + "");
            // 写入新表
            DaoSessionManager.getUserDao().insertList(t);
        } else {
            LogUtils.e("updateSql", "数据不存在");
        }
        long timeEnd = System.currentTimeMillis();
    }


    public final ViewGroup getDecorView(Activity activity) {
        // The window's decor view is the root ViewGroup. The start callback then looks up
        // android.R.id.content inside it.
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public final void initExtras() {
    }

    public final void initForumPlateLog() {
        // Sets the shared scheme holder to "ForumPlateActivity" once at start-up.
        SchemeHolder.INSTANCE.setScheme("ForumPlateActivity");
    }

    public final void initBuryPoint() {
        // Analytics starts with the site host name, the uid as a string at the moment lateInit
        // runs, the Umeng id, the version name and the key from SecretKeyUtils.
        String qfSecretKey = SecretKeyUtils.getSecretKey();
        BuryPointManager.getInstance().init(mContext, ResUtils.getString(R.string.site_hostname),
                UserManager.getInstance().getUid() + "", UmengId.getUmid(), ResUtils.getString(R.string.versionName),
                qfSecretKey);
    }

    /**
     * Returns at once in any process other than the main one. In the main process it prepares
     * directories and siteId, then third-party, web view and map SDKs, the optional provider, IM
     * chat, analytics, the black-box helper when a partner code is set, the content SDKs and the
     * default refresh header.
     */
    public void lateInit() {
        if (!AppUtils.isMainProcess(mContext)) {
            return;
        }
        AppConstants.initDirectories();
        AppConstants.siteId = getResources().getInteger(R.integer.site_id);
        ThirdPartyInit.init(this);
        X5WebViewInit.initPlatformSdks(getApplicationContext(), false);
        initMapSdk();
        // 默认的空实现不需要初始化
        if (!(PrineVoHolder.getProviderOrDefault() instanceof PrineVoProviderStub)) {
            PrineVoHolder.getProviderOrDefault().sdkInitV2(
                    this,
                    getString(R.string.prinevo_appid),
                    getString(R.string.prinevo_area),
                    getString(R.string.versionName),
                    UrlRouter.getChannelName(),
                    UserManager.getInstance().getUid() + ""
            );
        }

        initImChat();
        initBuryPoint();
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            // Only a non-empty partner-code resource enables this call. What is passed is
            // BlackBoxHelper.primaryToken, not the resource string.
            initTongdun(BlackBoxHelper.primaryToken);
        }
        try {
            // cloud_content_open chooses the content SDKs: 0 or less starts none, 1 starts the
            // novel SDK, 2 starts the content-fragment SDK, and any other positive value (for
            // example 3) starts both. Each also needs the asset JSON to be non-empty with an
            // "init" object that holds app_id and site_id.
            int provider = getResources().getInteger(R.integer.cloud_content_open);
            String json = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");

            if (provider > 0) {
                if (!TextUtils.isEmpty(json)) { //读取本地的json配置
                    JSONObject jsonObject = new JSONObject(json).getJSONObject("init");
                    String app_id = jsonObject.getString("app_id");
                    String site_id = jsonObject.getString("site_id");
                    if (provider == 1) {
                        // versionCode is read as a string resource and parsed with
                        // Integer.parseInt, so a non-numeric value throws into the catch below.
                        NovelProviderHolder.getProvider().initNovelSDK(this, app_id, BaseSettingUtils.privacyAgreed,site_id
                                , ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                    } else if (provider == 2) {
                        ContentFragmentProvider.getProviderOrDefault().initSDK(this, app_id, BaseSettingUtils.privacyAgreed,site_id
                                , ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                    } else {
                        ContentFragmentProvider.getProviderOrDefault().initSDK(this, app_id, BaseSettingUtils.privacyAgreed,site_id
                                , ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                        NovelProviderHolder.getProvider().initNovelSDK(this, app_id, BaseSettingUtils.privacyAgreed,site_id
                                , ResUtils.getString(R.string.app_name), ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                    }
                }
            }
            // Every SmartRefreshLayout without its own header gets a QfRefreshHeader, and its
            // rebound duration is set to 1000 ms. Because this sits in the same try block, any
            // exception in the SDK setup above also skips it.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * 地图SDK的初始化
     */
    public void initMapSdk() {
        // The key depends on lbs_type: each of the three known types picks its own key resource,
        // and any other value leaves the key as "". An exception from initSdk is logged and
        // start-up continues.
        String key = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.d("gaode 初始化");
            key = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.d("百度 初始化");
            key = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtils.d("huawei 初始化");
            key = mContext.getString(R.string.huawei_map_api_key);
        }
        try {
            LocationManager2.getInstance().initSdk(
                    getApplicationContext(), key,
                    getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            LogUtils.d("地图初始化异常");
        }
    }

    public final void initRxErrorHandler() {
        // RxJava sends errors that have no subscriber to handle them to this handler, and by
        // default it would rethrow them and crash the process. The empty body drops them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 忽略所有未处理的 Rx 异常
            }
        });


    }

    public final void initRouter() {
        // Connects the router to app classes. onGetClass maps each router enum value to its class,
        // with null for unmapped values. The jump methods hand paths and type codes to UrlRouter
        // and MapLauncher.
        Router.registerJumpListener(new OnJumpListener() {
            @Override
            public Class onGetClass(QfRouterClass qfRouterClass) {
                switch (qfRouterClass) {
                    case Login:
                        return LoginActivity.class;
                    case PersonDetailActivity:
                        return PersonDetailActivity.class;
                    case ChatActivity:
                        return ChatActivity.class;
                    case PersonHomeActivity:
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case GiftListActivity:
                        return GiftListActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;
                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;
                    case PopularityListActivity:
                        return PopularityListActivity.class;
                    case ForumPublishActivity:
                        return ForumPublishActivity.class;
                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case StartActivity:
                        return StartActivity.class;
                    case SearchCityActivity:
                        return SearchCityActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case ForumSearchActivity:
                        return ForumSearchActivity.class;
                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity:
                        return PaiTagActivity.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;
                    case PayActivity:
                        return PayActivity.class;
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;
                    case SelectContactsActivity:
                        return SelectContactsActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewPhotoActivity:
                        return NewPhotoActivity.class;
                    case NewCameraActivity:
                        return NewCameraActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;
                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;
                    case EditPicActivity:
                        return EditPicActivity.class;
                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case SetBakNameActivity:
                        return SetBakNameActivity.class;
                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;
                    case PaiDetailActivity:
                        return PaiDetailActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    // This entry returns a Fragment class, not an Activity, so callers must not
                    // start it as an activity.
                    case ChannelFragment:
                        return ChannelFragment.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case GuideActivity:
                        return GuideActivity.class;
                    case StartLiveActivity:
                        return StartLiveActivity.class;
                    case MainTabActivity:
                        return MainTabActivity.class;
                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;
                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case CaptureActivity:
                        return CaptureActivity.class;
                    case DebugInfoActivity:
                        return DebugInfoActivity.class;
                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity:
                        return PaiPublishActivity.class;
                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;
                    default:
                        return null;
                }
            }

            @Override
            public Intent onGetIntent(@NonNull Context context, String path, Bundle bundle) {
                // The intent is built with the application context mContext, not the caller's
                // context. Activity-specific launch behavior therefore has to come from the flags
                // the caller adds.
                return UrlRouter.createRouteIntent(mContext, path, bundle);
            }

            @Override
            public void onJump(@NonNull Context context, String path, int requestCode, int flag) {
                UrlRouter.openPostOrLink(context, path, requestCode, flag);
            }

            @Override
            public int onJump(@NonNull Context context, String path, @Nullable Boolean finish) {
                // A null finish argument is treated as false.
                return UrlRouter.openLinkWithLogin(context, path, finish != null && finish);
            }

            @Override
            public void toTypeIntent(@NonNull Context context, int type, @NonNull String link, @NonNull String name, String shareUrl, int siteId, @NonNull String time) {
                UrlRouter.openByTypeCode(context, type, link, name, shareUrl, siteId, time);
            }

            @Override
            public void startWithCallBackForNavigate(@NonNull Context context, @Nullable String address, @Nullable String longitude, @Nullable String latitude, boolean isMapNavType, @NonNull String pageSource, @NonNull GetDataListener<MapAddressResultData> activityResultDataGetDataListener) {
                MapLauncher.startAddressSelection(context, address, longitude, latitude, isMapNavType, pageSource, activityResultDataGetDataListener);
            }
        });
    }

    /**
     * 全局更新retrofit的异常处理
     */
    public final void initRetrofit() {
        // Sends library-level Retrofit failures to ErrorToaster and server ret codes to
        // NetErrorHandler, so every API call shares one way of handling errors.
        RetrofitTemp.INSTANCE.registerListener(new RetrofitTemp.RetrofitTempListener() {
            @Override
            public void handleFailure(@org.jetbrains.annotations.NotNull String text, @org.jetbrains.annotations.NotNull String url) {
                ErrorToaster.showFailure(text, url);
            }

            @Override
            public void netErrorHandler(int ifNewSuperOwnerGetVilege, String errorMsg, @org.jetbrains.annotations.NotNull String errorCode) {
                NetErrorHandler.handleRet(ifNewSuperOwnerGetVilege,errorMsg,errorCode);
            }
        });
    }

    public final void initTongdun(String code) {
        BlackBoxHelper.initialize(mContext, code);
    }

    /**
     * 检测是否附加调试器
     */
    public final boolean isTracerPidSet() {
        // Reads /proc/<pid>/status and looks for the TracerPid line. "TracerPid:\t0" splits on ':'
        // into two parts, trims to 0 and counts as not traced. "TracerPid:\t1234" returns true.
        // Lines that split into any other number of parts, and any read or parse error, give
        // false.
        String statusPath = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File statusFile = new File(statusPath);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(statusFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] parts = line.split(":");
                    if (parts.length == 2) {
                        int tracerPid = Integer.parseInt(parts[1].trim());
                        if (tracerPid != 0) {
                            // TracerPid为非0，说明附加了调试器
                            return true;
                        }
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 安全守护线程
     */
    public final void startSafeGuard() {
        // 检测是否在调试状态
        if (isDebuggable()) {
            // A build marked debuggable exits here at start-up, before lateInit can run.
            System.exit(0);
        }
        // 检测是否附加调试器
        if (isTracerPidSet()) {
            System.exit(0);
        }
        // 启动一个线程持续检测调试状态
        Thread guardThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(100);
                        // 检测是否有调试器连接
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        // 检测是否有进程跟踪
                        if (isTracerPidSet()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {

                    }
                }
            }
        }, "SafeGuardThread");
        guardThread.start();
    }

    public final void logoutToLoginPage() {
        // Always posts to the main looper, so callers on any thread can use it. The
        // onCmdMessageReceived path with no activity depends on this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccountManager.logout(true, new AccountManager.LogoutCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        // LoginActivity opens only if an activity is still on the stack. Otherwise
                        // the user is logged out with no screen shown.
                        if (ActivityStackUtils.getActivityCount() > 0) {
                            Intent intent = new Intent(ActivityStackUtils.getCurrentActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityStackUtils.getCurrentActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(ActivityStackUtils.getTopActivity(), "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 回到前台时按配置重新展示启动广告
     */
    public final void showStartAd(Activity activity) {
        // How long the app stayed in the background, using the time stored at the last background
        // move. If nothing was ever stored, the default 0 makes this the full current time, which
        // passes the check below.
        long backgroundTime = System.currentTimeMillis() - PreferenceHelper.getInstance().getLong("new_foreground_time", 0L);
        // All three must hold: an ad is stored, re-showing is set to 1, and the background time
        // exceeds the configured seconds times 1000. Example: a 30-second setting with 45,000 ms
        // in the background shows the ad, but 20,000 ms does not.
        if (PreferenceHelper.getInstance().getString("start_ad", null) != null && BaseSettingUtils.getInstance().getStartAdShowAgain() == 1
                && backgroundTime > BaseSettingUtils.getInstance().getStartAdShowAgainTime() * 1000) {
            HomeSpecialTopicActivity.needShowFullAd = true;
            // The home topic screen is matched by its simple class name. It is told through
            // HomeFullAdEvent(0) to show the ad itself instead of opening StartActivity, and
            // needShowFullAd is set before either path.
            if (ActivityStackUtils.getTopActivity().getClass().getSimpleName().equals("HomeSpecialTopicActivity")) {
                getBus().post(new HomeFullAdEvent(0));
                return;
            }
            Intent intent = new Intent(activity, StartActivity.class);
            intent.putExtra("again_open_ad", true);
            activity.startActivity(intent);
            // Passing 0 and 0 removes the transition animation, so the ad screen appears without a
            // slide.
            activity.overridePendingTransition(0, 0);
        }
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static int getSiteId() {
        // Reads the resource on every call, so mContext must have been set in onCreate.
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
        MyApplication.groupEntityList = groupEntityList;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity contact) {
        // A non-null argument has its fixed and list entries copied into the kept entity after the
        // old entries are cleared. Example: 5 stored friends replaced by 3 leave the same object
        // holding 3. A null argument drops the cached entity altogether.
        if (contact != null) {
            if (contactsDataEntity != null) {
                if (contactsDataEntity.getFixed() != null) {
                    contactsDataEntity.getFixed().clear();
                }
                if (contactsDataEntity.getList() != null) {
                    contactsDataEntity.getList().clear();
                }
            } else {
                contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            }
            contactsDataEntity.getFixed().addAll(contact.getFixed());
            contactsDataEntity.getList().addAll(contact.getList());
        } else {
            contactsDataEntity = null;
        }
    }

    public static boolean isOtherDeviceLoggingIn() {
        return otherDeviceLoggingIn;
    }

    public static void setOtherDeviceLoggingIn(boolean otherDeviceLoggingIn) {
        MyApplication.otherDeviceLoggingIn = otherDeviceLoggingIn;
    }

    public static String getHxId(String xuid) {
        // Returns "" for an empty xuid or one never added with addId.
        if (!StringUtils.isEmpty(xuid)) {
            if (hxIdMap.containsKey(xuid)) {
                return hxIdMap.get(xuid);
            }
        }
        return "";
    }

    public static void addId(String xuid, String hxId) {
        // Only pairs with both strings non-empty are stored. A later pair for the same xuid
        // replaces the earlier one.
        if (!StringUtils.isEmpty(xuid) && !StringUtils.isEmpty(hxId)) {
            if (hxIdMap != null) {
                hxIdMap.put(xuid, hxId);
            }
        }
    }

    public static boolean getPlayVideoAnyway() {
        // For site id 1672 this is always true, whatever the flag holds.
        return playVideoAnyway || AppConstants.siteId == 1672;
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway_) {
        playVideoAnyway = playVideoAnyway_;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    /**
     * Until setIsHasSearch runs in this process, the value comes from preferences, or 0 if never
     * stored. After that the memory copy is returned, so a preference written by other code is no
     * longer seen.
     */
    public static int getIsHasSearch() {
        //1.当该值不为-1时,直接返回缓存的值
        if (cachedSearchFlag != -1) {
            return cachedSearchFlag;
        }
        //2.否则读取本地持久化的值
        return PreferenceHelper.getInstance().getInt("hasSearch", 0);
    }

    public static void setIsHasSearch(int isHasSearch) {
        //1.更新内存中缓存的值
        cachedSearchFlag = isHasSearch;
        //2.更新持久化的值
        PreferenceHelper.getInstance().putInt("hasSearch", cachedSearchFlag);
    }

    /**
     * Synchronized on the class, so concurrent callers each get a distinct number. The count
     * starts at 1, so the first call returns 2.
     */
    public static synchronized int addchannelAuth() {
        return ++channelAuthCount;
    }

    public static String getUmid() {
        // The id cached in preferences comes first. Otherwise the id is requested from UMConfigure
        // and stored only if non-empty, so an empty answer returns "" and the next call asks
        // again.
        String result = "";
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("umid", ""))) {
            result = PreferenceHelper.getInstance().getString("umid", "");
        } else {
            String umid = UMConfigure.getUMIDString(mContext);
            if (TextUtils.isEmpty(umid)) {
                return result;
            } else {
                result = umid;
                PreferenceHelper.getInstance().putString("umid", result);
            }
        }
        return result;
    }

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        // Recreates the list if something set it to null, so callers always get a non-null list.
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            uploadFailedThreadList = new ArrayList<>();
            return uploadFailedThreadList;
        }
    }

    public static List<AddImgTextEntity> getForumPTList() {
        // Same lazy re-creation as the upload-failed list: the caller never receives null.
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        } else {
            forumPhotoTextList = new ArrayList<>();
            return forumPhotoTextList;
        }
    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    public static void setImagPathInPhone(List<String> imagPathInPhone) {
        MyApplication.imagPathInPhone = imagPathInPhone;
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    public static void setVideoFile(List<FileEntity> videoFile) {
        MyApplication.mVideoFilePathList = videoFile;
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    /**
     * 重新启动到Tab主页，并清理当前账号数据
     */
    public final void restartToMainTab() {
        // Raises the conflict flag, which makes every later resume reopen MainTabActivity. Account
        // data, login info and the forum cache are cleared only when the user table has rows. The
        // intent starts from the current activity if there is one and from the app context
        // otherwise.
        Intent intent = new Intent(ActivityStackUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        AppGlobals.setConflict(true);
        if (DaoSessionManager.getUserDao().loadAll().size() > 0) {
            AccountManager.clearAccountData(UserManager.getInstance().getUid());
            UserManager.getInstance().clearLoginInfo();
            getParentForumsList().clear();
        }
        if (ActivityStackUtils.getCurrentActivity() != null) {
            ActivityStackUtils.getCurrentActivity().startActivity(intent);
        } else {
            ActivityStackUtils.getContext().startActivity(intent);
        }
    }

    public final void restartToLogin() {
        // Unlike restartToMainTab, this adds the account_removed extra, leaves the conflict flag
        // alone and always starts from the app context, which relies on FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(ActivityStackUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("account_removed", true);
        if (DaoSessionManager.getUserDao().loadAll().size() > 0) {
            AccountManager.clearAccountData(UserManager.getInstance().getUid());
            UserManager.getInstance().clearLoginInfo();
            getParentForumsList().clear();
        }
        ActivityStackUtils.getContext().startActivity(intent);
    }
}
