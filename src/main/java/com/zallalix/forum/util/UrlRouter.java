/*
 * Routing and identity helpers for the forum app. Publishing picks a compose screen from
 * BaseSettingUtils values. publishWithBindCheck first requires a login, a bound phone and loaded
 * settings. Link openers hand URLs to app.route.UrlRouter and return 0 when a screen was started,
 * 1 when the user was sent to login and 2 when nothing could be opened. Numeric-type openers map
 * codes to fixed activities with string extras. The class also caches the channel name in static
 * state read by AppContextHolder, and produces a locally persisted user id, a hashed device id and
 * salted MD5 signatures.
 */
package com.zallalix.forum.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.config2.AppGlobals;
import channel.ChannelReader;
import app.dialog.ProgressDialogFactory;
import security.SignUtils;
import preference.PreferenceHelper;
import user.UserManager;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.ActivityLauncher;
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
import com.miterix.utilslibrary.InstallUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.Random;

public class UrlRouter {
    public static float cachedFloatValue = -1.0F;

    public static void publish(Context context) {
        publishWithSid(context, 0);
    }

    public static void publishWithSid(Context context, int sid) {
        // Self-select takes precedence. Next, a default fid with issort 0 chooses by publish mode:
        // 0 opens the classic screen, 1 opens NewForumPublish2Activity and any other value opens
        // NewForumPublishActivity. Otherwise the type chooser opens. Example: selfSelect 0, issort
        // 0, mode 1 gives NewForumPublish2Activity with the fid, "" and sid. sid is forwarded only
        // on the self-select and mode 1 paths.
        if (BaseSettingUtils.getInstance().getSelfSelect() == 1) {
            Intent intent = new Intent(context, ForumPublishSelectActivity.class);
            intent.putExtra("sid", sid);
            context.startActivity(intent);
        } else if (BaseSettingUtils.getInstance().getDefaultFidIssort() == 0) {
            int fid = Integer.valueOf(BaseSettingUtils.getInstance().getDefaultFid());
            if (BaseSettingUtils.getInstance().getPublishMode() == 0) {
                // Only the mode 0 path checks the face-auth limit, and a limited user is stopped
                // silently with no screen opened.
                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                    return;
                }
                Intent intent = new Intent(context, ForumPublishActivity.class);
                intent.putExtra("fid", fid);
                context.startActivity(intent);
            } else if (BaseSettingUtils.getInstance().getPublishMode() == 1) {
                NewForumPublish2Activity.navToActivityWithFid(context, fid, "", sid);
            } else {
                NewForumPublishActivity.navToActivityWithFid(context, fid);
            }
        } else {
            ActivityLauncher.start(context, SelectTypeActivity.class);
        }
    }

    /**
     * MD5 of plain followed by a fixed suffix; plain must be non-null, because concat is called on
     * it.
     */
    public static String signWithSalt(String plain) {
        return SignUtils.md5(plain.concat("YOUR_SALT_HERE"));
    }

    /**
     * Filled lazily by getChannelName; an empty value means it has not been resolved yet.
     */
    public static String channelName = "";

    public static String getChannelName() {
        // Resolution order is ChannelReader, then the umeng_channel resource, then the literal
        // "Harbor". The result is cached, so the lookup runs only while channelName is empty.
        if (TextUtils.isEmpty(channelName)) {
            String channeltag = ChannelReader.getChannel(ActivityStackUtils.getContext(), null);
            if (TextUtils.isEmpty(channeltag))
                channeltag = ActivityStackUtils.getContext().getResources().getString(R.string.umeng_channel);

            if (!TextUtils.isEmpty(channeltag))
                channelName = channeltag;
            else
                channelName = "Harbor";
        }
        return channelName;
    }

    public static String getDeviceId() {
        // Returns the MD5 of the device id rather than the raw id.
        return SignUtils.md5(AppGlobals.getDeviceId());
    }

    public static Intent createFriendListIntent(Context context) {
        // 我的好友
        Intent intent = new Intent(context, MyFriendActivity.class);
        intent.putExtra("toFans", true);
        return intent;
    }

    public static Intent createRouteIntent(Context context, String url, Bundle bundle) {
        return app.route.UrlRouter.INSTANCE.route(context, url, bundle);
    }

    /**
     * 拼接两个字符串后倒序返回
     *
     * @param p1 数据一
     * @param p2 数据二
     * @return 倒序后的字符串
     */
    public static String reverseConcat(String p1, String p2) {
        String combined = p1 + p2;
        StringBuffer reversed = new StringBuffer(combined);
        return reversed.reverse().toString();
    }

    public static String getOrCreateUserId() {
        //生成和获取本地存储用户的登录user_id
        PreferenceHelper sharedUtil = PreferenceHelper.getInstance();
        // The empty string marks "no id yet". The first call generates and stores an id, and later
        // calls return the stored one.
        String user_id = sharedUtil.getString("KEY_USER_ID", "");

        if ("".equals(user_id)) {
            user_id = generateUserId();
            sharedUtil.putString("KEY_USER_ID", user_id);
        }
        return user_id;
    }

    public static String generateUserId() {
        Random random = new Random();
        long time = System.currentTimeMillis();
        // The id is the current millis followed by a random 0–998 without padding, so its length
        // varies. Different pairs can produce the same id: time 1000 with x 71 and time 10007 with
        // x 1 both give "100071".
        int x = random.nextInt(999);
        return "" + time + x;
    }

    public static void startActivityIfLoggedIn(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        // Login is judged by getUserDataEntity() being null, not by isLogin(). When login is
        // required, the bundle is not forwarded to the login screen.
        if (needLogin && UserManager.getInstance().getUserDataEntity() == null) {
            startLoginActivity(context, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, cls);
            intent.putExtras(bundle == null ? new Bundle() : bundle);
            context.startActivity(intent);
        }
    }

    public static void startLoginActivity(Context context, Bundle bundle) {
        Intent intent = new Intent();
        // NEW_TASK lets this start the login screen from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        bundle = bundle == null ? new Bundle() : bundle;
        intent.setClass(context, LoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only code 1 with a non-empty url opens the web page. Exceptions are swallowed and reported
     * as false, so callers fall back to their own screen, as type 4 in openByTypeCode does.
     */
    public static boolean openWebIfNeeded(Context context, int code, String url) {
        try {
            if (code == 1 && !StringUtils.isEmpty(url)) {
                NavigationUtils.openWebPage(context, url, null);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }



    public static int openLink(Context context, String url, int loginFlag) {
        // A loginFlag of 1 requires login; any other value skips the check.
        return openLinkInternal(context, url, loginFlag == 1, null, false);
    }

    public static int openPostOrLink(Context context, String url, int code, int tid) {
        // With an empty url, tid 0 returns 2; any other tid opens SystemPostActivity with the tid
        // as a string and returns 0. A non-empty url is routed, with login required when code is
        // 1.
        if (StringUtils.isEmpty(url)) {
            if (tid == 0)
                return 2;
            Intent intent = new Intent(context, SystemPostActivity.class);
            intent.putExtra("tid", tid + "");
            context.startActivity(intent);
            return 0;
        } else {
            return openLinkInternal(context, url, code == 1, null, false);
        }
    }

    public static int openLinkWithLogin(Context context, String url, boolean loginState) {
        return openLinkInternal(context, url, loginState, null, false);
    }

    public static int openLinkInternal(Context context, String url, boolean loginState, Bundle bundle, boolean pop) {
        // The login gate returns 1 before the URL is resolved; a null intent from the router then
        // returns 2.
        if (loginState && !UserManager.getInstance().isLogin()) {
            ActivityLauncher.start(context, LoginActivity.class);
            return 1;
        }
        Intent intent = app.route.UrlRouter.INSTANCE.route(context, url, bundle);
        if (intent != null) {
            if (pop) {
                // pop adds isGoToMain; every caller in this class passes false.
                intent.putExtra("isGoToMain", true);
            }
            context.startActivity(intent);
            // A truthy animate query parameter swaps in a slide-in-from-bottom transition on the
            // top activity. For example, "?animate=1" slides, while "?animate=0" or a missing
            // parameter keeps the default. Parse errors are ignored because the screen has already
            // started.
            if (!TextUtils.isEmpty(url)) {
                try {
                    Uri uri = Uri.parse(url);
                    if (uri.getBooleanQueryParameter("animate", false)) {
                        ActivityStackUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
                    }
                } catch (Exception e) {
                }
            }
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Types 1, 2, 4 and 5 are mapped; any other type opens nothing. id feeds types 1 and 2, uid
     * feeds types 4 and 5, and nickname and headimagename are used only by type 5.
     */
    public static void openTargetByType(Context context, int type, int id, int uid, String nickname, String headimagename) {
        Intent intent = null;
        if (type == 1) {
            // 纯数据跳转
            intent = new Intent(context, SystemPostActivity.class);
            intent.putExtra("tid", id + "");
        } else if (type == 2) {
            // 纯数据跳转
            intent = new Intent(context, PaiDetailActivity.class);
            intent.putExtra("id", id + "");
        } else if (type == 4) {
            intent = new Intent(context, PersonHomeActivity.class);
            intent.putExtra("uid", uid + "");
        } else if (type == 5) {
            // 纯数据跳转
            intent = new Intent(context, ChatActivity.class);
            intent.putExtra("chatType", 1);
            // 对方uid
            intent.putExtra("uid", uid + "");
            // 对方昵称
            intent.putExtra("nickname", nickname);
            intent.putExtra("headimagename", headimagename);
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 带登录、绑定手机校验的发布动作
     *
     * @param context
     */
    public static void publishWithBindCheck(final Context context, final int sid) {
        // Checks run in order: login, then bound phone, then loaded settings. A failed phone check
        // returns without publishing.
        if (UserManager.getInstance().isLogin()) {
            if (!BindPhoneUtils.checkBindPhone(context, 1)) {
                return;
            }

            // When settings are not ready, a spinner shows and publishing runs from the observer
            // callback instead. Failure shows a toast, and the spinner is dismissed in both cases.
            if (!BaseSettingUtils.getInstance().isSessionReady()) {
                //如果还没有加载发布数据则展示loading
                final ProgressDialog pd = ProgressDialogFactory.createProgressDialog(context);
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.setMessage("数据加载中...");
                pd.show();

                BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean success) {
                        if (success) {
                            publishWithSid(context, sid);
                        } else {
                            Toast.makeText(context, "数据初始化失败", Toast.LENGTH_SHORT).show();
                        }
                        pd.dismiss();
                    }
                });
            } else {
                publishWithSid(context, sid);
            }
        } else {
            ActivityLauncher.start(context, LoginActivity.class);
        }
    }

    public static void openFriendList(Context context) {
        Intent intent = createFriendListIntent(context);
        context.startActivity(intent);
    }

    /**
     * Each type maps to a fixed screen, with id and other passed as strings, so a null becomes
     * "null". Types 3 and 6 act directly without an intent. Type 4 opens the web page when code is
     * 1 and pageurl is non-empty, and otherwise the forum plate screen. Unlisted types do nothing.
     */
    public static void openByTypeCode(Context context, int type, String id, String other, String url, int code, String pageurl) {
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(context, SystemPostActivity.class);
                intent.putExtra("tid", id + "");
                break;
            case 2:
                intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id", id + "");
                intent.putExtra("tag_name", other + "");
                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("title", other + "");
                NavigationUtils.openWebPage(context, url, bundle);
                break;
            case 4:
                if (!openWebIfNeeded(context, code, pageurl)) {
                    intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", id + "");
                    intent.putExtra("FNAME", other + "");
                }
                break;
            case 5:
                intent = new Intent(context, PaiDetailActivity.class);
                intent.putExtra("id", id + "");
                break;
            case 6:
                InstallUtil.installApk(context, "" + url);
                break;
            case 7:
                // 首页热门
                intent = new Intent(context, HomeHotActivity.class);
                break;
            case 17:
                //拼友
                intent = new Intent(context, PaiFriendActivity.class);
                break;
            case 18:
                intent = new Intent(context, NewFriendMeetActivity.class);
                break;
            case 19:
                // 我的圈子 Forum_AllActivity
                intent = new Intent(context, Forum_AllActivity.class);
                break;
            case 22:
                // 跳转到专题列表
                intent = new Intent(context, HomeSpecialTopicActivity.class);
                Bundle bundle1 = new Bundle();
                // Integer.parseInt throws NumberFormatException for a non-numeric or null id, so
                // type 22 needs a numeric id such as "12".
                bundle1.putInt("sid", Integer.parseInt(id));
                intent.putExtras(bundle1);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void openWebUrlPlain(Context context, String url) {
        NavigationUtils.openWebPage(context, url, null);
    }
}
