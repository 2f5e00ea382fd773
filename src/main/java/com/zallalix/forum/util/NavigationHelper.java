/*
 * Static helpers that start activities for publishing, posts, tags, forums, user pages, chat and
 * URLs, plus small ID and hashing helpers. The publishing paths read SettingManager to choose a
 * page. startPublishWithInit first refreshes those settings when auth tokens are missing. URL
 * opening goes through UrlRouter and returns an int code: 0 when an intent was started, 1 when the
 * user was sent to log in, 2 when there was nothing to open. openUrlWithFlag and openTopicOrPost
 * pass that code through unchanged. The channel name is cached in a static field, and the user ID
 * is kept in preferences.
 */
package com.zallalix.forum.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.config3.AppConfig2;
import app.config4.BaseSettingListener;
import app.config4.SettingManager;
import app.dialog.ProgressDialogFactory;
import app.route.UrlRouter;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.ForumPublishActivity;
import com.zallalix.forum.activity.Forum.ForumPublishSelectActivity;
import com.zallalix.forum.activity.Forum.Forum_AllActivity;
import com.zallalix.forum.activity.Forum.HomeHotActivity;
import com.zallalix.forum.activity.Forum.SelectTypeActivity;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.HomeSpecialTopicActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.My.myFriends.MyFriendActivity;
import com.zallalix.forum.activity.NewFriendMeetActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.activity.Pai.PaiFriendActivity;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.newforum.activity.NewForumPublishActivity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.InstallUtil;
import com.miterix.utilslibrary.StringUtils;
import user.UserManager;
import channel.ChannelUtil;
import security.SignUtils;
import preference.PreferenceHelper;

import java.util.Random;

/** * 导航工具类，处理应用内各种页面跳转和权限检查 */
public class NavigationHelper {
    public static float unsetFloat = -1f;
    /**
     * This is the cache for getChannelName, where empty means not yet resolved. Because
     * getChannelName always substitutes a fixed name for an empty channel, once set it stays
     * non-empty.
     */
    public static String channelName = "";

    /** * 打开发布页面 * @param context 上下文 */
    public static void openPublishPage(Context context) {
        openPublishPageWithSid(context, 0);
    }

    /** * 打开指定sid的发布页面 * @param context 上下文 * @param sid 发布类型ID */
    public static void openPublishPageWithSid(Context context, int sid) {
        // The branch order decides the page. Self-select set to 1 wins. Next, getDefaultFidIsSort
        // 0 publishes straight into the default forum. Anything else opens SelectTypeActivity so
        // the user picks a type first.
        if (SettingManager.getInstance().getSelfSelect() == 1) {
            Intent intent = new Intent(context, ForumPublishSelectActivity.class);
            intent.putExtra("sid", sid);
            context.startActivity(intent);
        } else if (SettingManager.getInstance().getDefaultFidIsSort() == 0) {
            // Integer.valueOf throws NumberFormatException when the stored default fid is not
            // numeric, and nothing in this method catches it.
            int defaultFid = Integer.valueOf(SettingManager.getInstance().getDefaultFid());
            // 根据发布模式决定跳转到哪个页面
            if (SettingManager.getInstance().getPublishMode() == 0) {
                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;
                Intent intent = new Intent(context, ForumPublishActivity.class);
                intent.putExtra("fid", defaultFid);
                context.startActivity(intent);
            } else if (SettingManager.getInstance().getPublishMode() == 1) {
                NewForumPublish2Activity.navToActivityWithFid(context, defaultFid, "", sid);
            } else {
                NewForumPublishActivity.navToActivityWithFid(context, defaultFid);
            }
        } else {
            context.startActivity(new Intent(context, SelectTypeActivity.class));
        }
    }

    /** * 拼接盐值后编码 */
    public static String encryptWithSalt(String input) {
        // Appends a fixed salt to the input and hashes the result with SignUtils.md5. A null input
        // throws NullPointerException from concat.
        return SignUtils.md5(input.concat("northwindnb"));
    }

    /** * 获取应用渠道名称 * @return 渠道名称 */
    public static String getChannelName() {
        // Resolved only while the cache is empty. It tries ChannelUtil first, then a string
        // resource, then a fixed name when both are empty, and stores the result for later calls.
        if (TextUtils.isEmpty(channelName)) {
            String channel = ChannelUtil.getChannel(ActivityStackUtils.getAppContext());
            if (TextUtils.isEmpty(channel)) {
                channel = ActivityStackUtils.getAppContext().getResources().getString(R.string.umeng_channel);
            }
            if (TextUtils.isEmpty(channel)) {
                channelName = "Harborline";
            } else {
                channelName = channel;
            }
        }
        return channelName;
    }

    /** * 对 AppConfig2.getAppKey() 的值编码 */
    public static String getEncryptedDeviceId() {
        // The result depends only on AppConfig2.getAppKey(), so every call returns the same value
        // for the same key.
        return SignUtils.md5(AppConfig2.getAppKey());
    }

    /** * 创建跳转到粉丝列表的Intent * @param context 上下文 * @return 粉丝列表页面的Intent */
    public static Intent getFansListIntent(Context context) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        intent.putExtra("toFans", true);
        return intent;
    }

    /** * 根据URL构建跳转Intent * @param context 上下文 * @param url 目标URL * @param extras 传递的额外数据 * @return 构建好的Intent */
    public static Intent buildIntentFromUrl(Context context, String url, Bundle extras) {
        // The router's result is returned as is; openUrlInternal treats a null result as code 2.
        return UrlRouter.INSTANCE.route(context, url, extras);
    }

    /** * 字符串拼接并反转 * @param str1 字符串1 * @param str2 字符串2 * @return 拼接后反转的字符串 */
    public static String reverseConcat(String str1, String str2) {
        // For example, "ab" and "cd" give "dcba". A null argument joins as the text "null", so
        // null and "x" give "xllun".
        StringBuffer buffer = new StringBuffer(str1 + str2);
        return buffer.reverse().toString();
    }

    /** * 获取或生成用户ID * @return 用户ID字符串 */
    public static String getUserId() {
        // The ID is generated on the first call and stored under KEY_USER_ID, so later calls
        // return the same value until that preference is cleared.
        String userId = PreferenceHelper.getInstance().getString("KEY_USER_ID", "");
        if ("".equals(userId)) {
            userId = generateRandomId();
            PreferenceHelper.getInstance().putString("KEY_USER_ID", userId);
        }
        return userId;
    }

    /** * 启动活动（带Bundle参数和登录检查） * @param context 上下文 * @param cls 目标Activity类 * @param bundle 传递的参数 * @param needLogin 是否需要登录 */
    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        // Login here means a non-null user entity, whereas the URL and publish paths use
        // isLogin(). When blocked, cls and bundle are dropped and the login page opens with an
        // empty bundle.
        if (needLogin && UserManager.getInstance().getUserDataEntity() == null) {
            navigateToLogin(context, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, cls);
            // A null bundle is replaced with an empty one so putExtras always gets a value.
            if (bundle == null) bundle = new Bundle();
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /** * 导航到登录页面 * @param context 上下文 * @param bundle 登录页面的参数 */
    public static void navigateToLogin(Context context, Bundle bundle) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle == null) bundle = new Bundle();
        intent.setClass(context, LoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** * 尝试打开网页 * @param context 上下文 * @param destid 目标ID * @param url 网页URL * @return 是否成功打开 */
    public static boolean tryOpenWebPage(Context context, int destid, String url) {
        boolean result = false;
        try {
            // A page opens only when destid is 1 and the URL is not empty. An exception while
            // opening is printed and reported as false, so navigateByType then builds its forum
            // intent instead. For example, destid 1 with url "" returns false.
            if (destid == 1 && !StringUtils.isEmpty(url)) {
                openWebPage(context, url);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** * 根据登录标志打开URL * @param context 上下文 * @param url URL地址 * @param loginFlag 登录标志 * @return 操作结果代码 */
    public static int openUrlWithFlag(Context context, String url, int loginFlag) {
        // A loginFlag of 1 means login is required; any other value, including 0, opens without
        // checking.
        return openUrl(context, url, loginFlag == 1);
    }

    /** * 打开话题或帖子 * @param context 上下文 * @param url URL地址 * @param loginFlag 登录标志 * @param tid 帖子ID * @return 操作结果代码 */
    public static int openTopicOrPost(Context context, String url, int loginFlag, int tid) {
        // With no URL, tid 0 returns 2 and nothing opens; any other tid opens the system post and
        // returns 0. With a URL, tid is ignored.
        if (StringUtils.isEmpty(url)) {
            if (tid == 0) return 2;
            Intent intent = new Intent(context, SystemPostActivity.class);
            intent.putExtra("tid", tid + "");
            context.startActivity(intent);
            return 0;
        } else {
            return openUrl(context, url, loginFlag == 1);
        }
    }

    /** * 打开URL * @param context 上下文 * @param url URL地址 * @param loginFlag 登录标志 * @return 操作结果代码 */
    public static int openUrl(Context context, String url, boolean loginFlag) {
        return openUrlInternal(context, url, loginFlag, null, false);
    }

    /** * 内部打开URL的实现 * @param context 上下文 * @param url URL地址 * @param loginFlag 登录标志 * @param extras 额外数据 * @param toMainPage 是否跳转到主页 * @return 操作结果代码 */
    public static int openUrlInternal(Context context, String url, boolean loginFlag, Bundle extras, boolean toMainPage) {
        // When login is required and missing, the login page opens and the requested URL is not
        // opened or remembered.
        if (loginFlag && !UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return 1;
        } else {
            Intent intent = buildIntentFromUrl(context, url, extras);
            if (intent != null) {
                if (toMainPage) intent.putExtra("isGoToMain", true);
                context.startActivity(intent);
                // An optional animate query parameter, as in "...?animate=true", applies a
                // slide-in-from-bottom transition to the activity that ActivityStackUtils reports
                // as top. Parse errors are printed and ignored. The navigation has already
                // happened by then, so 0 is still returned.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        boolean shouldAnimate = Uri.parse(url).getBooleanQueryParameter("animate", false);
                        if (shouldAnimate) {
                            ActivityStackUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            } else {
                return 2;
            }
        }
    }

    /** * 根据类型跳转到相应内容 * @param context 上下文 * @param type 内容类型 * @param id 内容ID * @param uid 用户ID * @param nickname 用户昵称 * @param avatar 用户头像 */
    public static void startTargetByType(Context context, int type, int id, int uid, String nickname, String avatar) {
        // Only types 1, 2, 4 and 5 build an intent; any other type, including 3, starts nothing.
        // Types 1 and 2 use id, types 4 and 5 use uid, and only chat uses nickname and avatar.
        Intent intent = null;
        switch (type) {
            case 1: // 系统帖子
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + id);
                break;
            case 2: // 帖子详情
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + id);
                break;
            case 4: // 用户主页
                intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + uid);
                break;
            case 5: // 聊天页面
                intent = new Intent(context, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("uid", "" + uid);
                intent.putExtra("nickname", nickname);
                intent.putExtra("headimagename", avatar);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** * 启动发布流程并初始化必要数据 * @param context 上下文 * @param sid 发布类型ID */
    public static void startPublishWithInit(Context context, int sid) {
        // The checks run in order. Not logged in opens the login page. A failed phone-binding
        // check stops here. Missing auth tokens trigger a settings refresh behind a spinner before
        // the publish page opens.
        if (UserManager.getInstance().isLogin()) {
            if (!BindPhoneUtils.checkBindPhone(context, 1)) return;
            if (!SettingManager.getInstance().hasAuthTokens()) {
                ProgressDialog dialog = ProgressDialogFactory.createProgressDialog(context);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("数据加载中...");
                dialog.show();
                // The spinner is dismissed in the callback whether or not the refresh succeeded.
                // On failure a toast shows and no page opens.
                SettingManager.getInstance().refresh(new BaseSettingListener() {
                    @Override
                    public void onBaseSettingReceived(boolean success) {
                        if (success) {
                            NavigationHelper.openPublishPageWithSid(context, sid);
                        } else {
                            Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                openPublishPageWithSid(context, sid);
            }
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /** * 启动粉丝列表页面 * @param context 上下文 */
    public static void startFansList(Context context) {
        context.startActivity(getFansListIntent(context));
    }

    /** * 根据类型跳转到相应目标 * @param context 上下文 * @param type 操作类型 * @param targetId 目标ID * @param title 标题 * @param url URL地址 * @param destType 目标类型 * @param packageName 网页URL（destType为1时打开） */
    public static void navigateByType(Context context, int type, String targetId, String title, String url, int destType, String packageName) {
        // Types 3 and 6 act at once and leave intent null. Type 4 tries the web page first and
        // builds the forum intent only when that returns false. Types not listed do nothing.
        Intent intent = null;
        switch (type) {
            case 1: // 系统帖子
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", "" + targetId);
                break;
            case 2: // 标签
                intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", "" + targetId);
                intent.putExtra("tag_name", "" + title);
                break;
            case 3: // 网页
                Bundle bundle = new Bundle();
                bundle.putString("title", "" + title);
                IntentRouter.openWebPage(context, url, bundle);
                break;
            case 4: // 论坛板块
                if (!tryOpenWebPage(context, destType, packageName)) {
                    intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", "" + targetId);
                    intent.putExtra("FNAME", "" + title);
                }
                break;
            case 5: // 帖子详情
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", "" + targetId);
                break;
            case 6: // 安装应用
                InstallUtil.installApk(context, "" + url);
                break;
            case 7: // 热门页面
                intent = new Intent(context, HomeHotActivity.class);
                break;
            case 17: // 圈子
                intent = new Intent(context, PaiFriendActivity.class);
                break;
            case 18: // 交友
                intent = new Intent(context, NewFriendMeetActivity.class);
                break;
            case 19: // 全部论坛
                intent = new Intent(context, Forum_AllActivity.class);
                break;
            case 22: // 专题
                intent = new Intent(context, HomeSpecialTopicActivity.class);
                Bundle topicBundle = new Bundle();
                // This is the only case that passes the ID as an int. Integer.parseInt throws
                // NumberFormatException for a non-numeric targetId such as "abc".
                topicBundle.putInt("sid", Integer.parseInt(targetId));
                intent.putExtras(topicBundle);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** * 打开网页 * @param context 上下文 * @param url 网页URL */
    public static void openWebPage(Context context, String url) {
        IntentRouter.openWebPage(context, url, null);
    }

    /** * 生成随机ID * @return 生成的随机ID字符串 */
    public static String generateRandomId() {
        String id = "";
        Random random = new Random();
        // Appends a random int from 0 to 998 to the current milliseconds. For example, time 123456
        // and 42 give "12345642". The random part is not zero-padded, so the length varies by up
        // to two digits.
        id = id + System.currentTimeMillis() + random.nextInt(999);
        return id;
    }
}
