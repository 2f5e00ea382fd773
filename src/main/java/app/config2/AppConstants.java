/*
 * Holds the app's process-wide settings as static fields that other code reads directly. One of
 * the two init overloads fills identity, account, push and share values, and derives the user
 * agent and notification channel names. initDirectories then builds every cache and media path
 * under the root directory. It reads appId, so it belongs after init. The screen sizes are fixed
 * once, when the class is first initialized. getShareTargets turns the remotely configured share
 * order into the labels to show.
 */
package app.config2;

import android.content.Context;
import android.os.Build;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 静态常量类 <br/>
 */
public class AppConstants {
    /***
     * app id 不可更改
     */
    public static String appId;
    /**
     * The site number (R.integer.site_id), set by MyApplication at start.
     */
    public static int siteId;
    /**
     * Switches of optional modules: when set, the novel module and the quavomex content module
     * give empty providers (NovelProviderHolder, ContentFragmentProvider).
     */
    public static boolean disableNovel;
    public static boolean enableWatermark;
    /**
     * 圈子名称
     */
    public static String appName;

    public static String baseDir;

    public static String mockUrl;
    /**
     * 圈子请求头
     */
    public static String userAgent;
    /**
     * 市场
     */
    public static String market;

    public static int apkCode;
    /**
     * 设备唯一标识
     */
    public static String uuid;
    /**
     * user_token
     */
    public static String token;
    /**
     * 用户昵称
     */
    public static String nickname;
    /**
     * 用户头像
     */
    public static String headImg;
    /**
     * 推送token
     */
    public static String pushToken;
    /**
     * 调试环境
     */
    public static boolean isDebug;
    /**
     * 升级版本号
     */
    public static int versionCode;
    /**
     * 别名
     */
    public static final String marketAlias = "541";
    /**
     * 渠道别名
     */
    public static final String channelAlias = "541";
    /**
     * 微信WXAPPID
     */
    public static String wxId;
    public static final String versionName = "5.4.1";
    /**
     * These final sizes are computed during static initialization through
     * ActivityStackUtils.getContext(), so that context must already exist when anything first
     * touches this class. The values are final and never change afterwards.
     */
    public static final int screenWidth = DensityUtils.getScreenWidth(ActivityStackUtils.getContext());
    /**
     * This is the width in dp as text, made by concatenating the number with an empty string.
     */
    public static final String screenWidthDp = "" + DensityUtils.px2dp(ActivityStackUtils.getContext(), screenWidth);
    public static final int screenHeight = DensityUtils.getScreenHeight(ActivityStackUtils.getContext());
    public static final String imageSuffix = ".jpeg";//图片后缀
    public static String appRootDir; // 应用根目录
    public static String videoImageCacheDir, httpErrorDir, commentCompressVideosDir, editCompressVideosDir, videoRecordDir, takePhotoDir, videoLocalDir, videoCoverCacheDir, videoCoverDir, tempDir, imagesDir, saveVideosDir;
    public static String tempImageDir,voiceDir,apkDir,logTextDir,externalCacheDir,shareImagePath,faceImagePath,zxingImagePath,liveCoverImagePath,qrcodeImagePath,videoCacheDir,offlinePackDir,chatChannelName,chatChannelId,channelGroupName,notificationChannelName,notificationChannelId,channelDescription, pushAlias, pushTags, pushChannel, shareUrl;
    public static String adCachePath;   //启动页广告缓存
    public static String AVATAR_DIR, DEFAULT_AVATAR_FILE, DOWNLOAD_DIR, COMPRESS_DIR, EDIT_TEMP_DIR, SHARE_IMAGE_DIR;
    public static boolean showForgetPassword = true; // 登录页显示“忘记密码”
    public static int sourceType;   //登录渠道
    public static boolean isLogin;   //是否已登录
    public static boolean enableEditMedia;   //是否开启编辑媒体
    public static boolean enableWaterMarkMedia;   //是否开启水印
    public static int shareFlag;   //分享选项
    public static String scheme;   //跳转APP scheme
    public static int flag = 1;
    public static int forwardType;
    public static int uiStyle;
    public static int contentType;   //栏目内容类型 (ext.content_type of the column last loaded)
    public static int noLoginChatStyle; // 未登录时聊天页的样式（2、3 为两种引导页）
    public static int topicModuleStyle;

    /**
     * Returns display labels in the order the remote config lists share keys. A key with no entry
     * in the map below is dropped, and a key listed twice gives its label twice. For example, the
     * order weChat, unknown, qq yields the weChat label and then the qq label.
     */
    public static String[] getShareTargets(Context context) {
        String[] share_order = ConfigProvider.getInstance(context).getConfig().getOther_setting().getSystem()
                .getShare_order();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("qq", context.getString(R.string.share_qq));
        hashMap.put("qq_zone", context.getString(R.string.share_qq_zone));
        hashMap.put("weChat", context.getString(R.string.share_wechat));
        hashMap.put("weChatMoment", context.getString(R.string.share_wechat_monent));
        hashMap.put("sinaWeibo", context.getString(R.string.share_sina_weibo));
        hashMap.put("browser", context.getString(R.string.open_in_browser));
        hashMap.put("qyWeChat", context.getString(R.string.share_wxwork));
        // Only when apkCode is 3774 is the chat entry left out of the map. A configured chat key
        // is then skipped like any unknown key.
        if (apkCode != 3774) {//该应用不显示聊天分享
            hashMap.put("chat", context.getString(R.string.share_chat));
        }

        List<String> listShareTargets = new ArrayList<>();
        for (int i = 0; i < share_order.length; i++) {
            if (hashMap.containsKey(share_order[i])) {//仅保留支持的分享方式
                listShareTargets.add(hashMap.get(share_order[i]));
            }

        }
        return listShareTargets.toArray(new String[]{});
    }

    /**
     * PathConstants.init must run first, because every path below is built from its rootDir. Each
     * directory value ends with a slash, so a file name can be appended directly.
     */
    public static void initDirectories() {
        path.PathConstants.init();
        appRootDir = path.PathConstants.rootDir + "/";
        videoImageCacheDir = appRootDir + "video_image_cache" + "/";
        httpErrorDir = appRootDir + "http_error" + "/";
        commentCompressVideosDir = appRootDir + "comment_compress_videos" + "/";
        editCompressVideosDir = appRootDir + "edit_compress_videos" + "/";
        videoRecordDir = appRootDir + "video_record" + "/";
        takePhotoDir = appRootDir + "take_photo" + "/";
        videoLocalDir = appRootDir + "video_local" + "/";
        videoCoverCacheDir = appRootDir + "video_cover_cache" + "/";
        videoCoverDir = appRootDir + "video_cover" + "/";
        tempDir = appRootDir + "temp" + "/";
        imagesDir = appRootDir + "images" + "/";
        saveVideosDir = appRootDir + "save_videos" + "/";
        // tempImageDir points at the same folder as tempDir.
        tempImageDir = appRootDir + "temp" + "/";
        voiceDir = appRootDir + "voice/";

        // The apk, log and external cache locations come from the context's external storage, and
        // the video cache comes from internal cache, not from appRootDir.
        apkDir = ActivityStackUtils.getContext().getExternalFilesDir("apk") + "/";
        logTextDir = ActivityStackUtils.getContext().getExternalCacheDir()+ "/" +"log_text"+"/"; //本地文本格式log
        externalCacheDir = ActivityStackUtils.getContext().getExternalCacheDir() + "/";
        // These file names embed appId, so init must run before this method. With siteId 12, the
        // face image is tempImageDir followed by 12_face.jpg.
        faceImagePath = tempImageDir + appId + "_face.jpg";
        zxingImagePath = tempImageDir + appId + "_zxing.jpg";
        liveCoverImagePath = tempImageDir + appId + "_liveCover.jpg";
        videoCacheDir = ActivityStackUtils.getContext().getCacheDir() + "/" + "videoCache" + "/"; //视频缓存地址
        offlinePackDir = appRootDir + "offline_pack" + "/";//本地离线包保存位置
        adCachePath = appRootDir + "ad_cache" + "/";
        AVATAR_DIR = appRootDir + "avatar/";
        DEFAULT_AVATAR_FILE = AVATAR_DIR + "default_avatar.jpg";
        DOWNLOAD_DIR = appRootDir + "download/";
        COMPRESS_DIR = appRootDir + "compress/";
        EDIT_TEMP_DIR = appRootDir + "edit_temp/";
        SHARE_IMAGE_DIR = appRootDir + "share_image/";
    }

    /**
     * The app's own values, read from its resources when it starts (MyApplication): the scheme
     * (the pinyin name), its name, site id, WeChat app id, channel and whether the login page
     * offers "forgot password"; the user agent is built from them as in the other init. The other
     * values are read from the same resources by the parts that use them.
     */
    public static void init(String appNamePinyin, String appName, String paiName, String forumName, String versionName,
                            int siteId, String versionCode, String branch, String commitId, String innerVersion,
                            String packageName, String host, boolean hasFindPassword, int im, String forumKey,
                            String uploadKey, String privateKeyLeft, String privateKeyRight, String wxAppId, int iconRes,
                            boolean openGdt, int styleId, String channel, String flavor) {
        // appId becomes the decimal text of siteId, so siteId 12 gives 12. This overload leaves
        // apkCode, token and the other account fields untouched. Both overloads write scheme,
        // appName, appId, wxId and market, so whichever runs last decides them.
        AppConstants.scheme = appNamePinyin;
        AppConstants.appName = appName;
        AppConstants.siteId = siteId;
        AppConstants.appId = String.valueOf(siteId);
        AppConstants.wxId = wxAppId;
        AppConstants.market = channel;
        AppConstants.showForgetPassword = hasFindPassword;
        // The fields are joined by semicolons and every space is stripped afterwards. A model "AB
        // 12" with brand "xyz" on SDK 34 therefore contributes AB12xyz34 to the fourth segment.
        userAgent = ("Orbit" + ";" + AppConstants.appId + ";" + "Android" + ";" + Build.MODEL + Build.BRAND + Build.VERSION.SDK_INT + ";" + AppConstants.market).replace(" ", "");
    }

    /**
     * Copies each argument into its matching static field, then derives the user agent the same
     * way as the other overload.
     */
    public static void init(String appId, String appName, String baseDir, String mockUrl, String market, int apkCode, String wxId, String uuid, String token,
                            String nickname, String headImg, String pushToken, boolean isDebug,int versionCode,String scheme,
                            String pushAlias,String pushTags,String pushChannel,String shareUrl,int sourceType,boolean is_login,int shareFlag,
                            boolean EnableEditoMedia,boolean EnableWaterMarkMedia) {
        AppConstants.appId = appId;
        AppConstants.appName = appName;
        AppConstants.baseDir = baseDir;
        AppConstants.mockUrl = mockUrl;
        AppConstants.market = market;
        AppConstants.apkCode = apkCode;
        AppConstants.wxId = wxId;
        AppConstants.uuid = uuid;
        AppConstants.token = token;
        AppConstants.nickname = nickname;
        AppConstants.headImg = headImg;
        AppConstants.pushToken = pushToken;
        AppConstants.isDebug = isDebug;
        AppConstants.versionCode = versionCode;
        AppConstants.scheme=scheme;
        AppConstants.shareUrl= shareUrl;
        AppConstants.sourceType= sourceType;
        isLogin =is_login;

        userAgent = "Orbit" + ";" + AppConstants.appId + ";" + "Android" + ";" + Build.MODEL + Build.BRAND + Build.VERSION.SDK_INT + ";" + AppConstants.market;
        userAgent = userAgent.replace(" ", "");

        // The chat channel id is fixed. The general channel's id and names follow appId and
        // appName, so appId 12 gives 12_notification.
        chatChannelId = "qf_chat";
        chatChannelName = "聊天消息";
        channelGroupName = AppConstants.appName;
        notificationChannelName = AppConstants.appName + "通知";
        notificationChannelId = AppConstants.appId + "_notification";
        channelDescription = AppConstants.appName;
        AppConstants.pushAlias=pushAlias;
        AppConstants.pushTags=pushTags;
        AppConstants.pushChannel=pushChannel;
        AppConstants.shareFlag=shareFlag;
        enableEditMedia=EnableEditoMedia;
        enableWaterMarkMedia=EnableWaterMarkMedia;
    }

}
