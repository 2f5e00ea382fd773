/*
 * Static helpers that build and launch Android intents for the app's screens: web pages, posts,
 * chat, login and registration, publishing, file viewers and external apps. Most web-style entry
 * points funnel into openWebPage, which passes the URL and an optional Bundle to UrlRouter and
 * starts the intent it returns with FLAG_ACTIVITY_NEW_TASK. Helpers without a Context parameter
 * take one from ActivityStackUtils, so they depend on that tracker holding a current context.
 * Several paths check shared singletons first, UserManager login state and BaseSettingUtils
 * settings, and fall back to the login screen, a toast or a wait for settings to arrive. Methods
 * whose names start with create only return an intent, and the caller must start it.
 */
package com.zallalix.forum.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.ActivityLauncher;
import com.zallalix.forum.activity.ChannelActivity;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatRecentlyActivity;
import com.zallalix.forum.activity.Forum.Forum_AllActivity;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.SelectContactsActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.activity.Pai.PaiPublishActivity;
import com.zallalix.forum.activity.login.OneClickRegisterActivity;
import com.zallalix.forum.activity.login.RegistIdentifyPhoneActivity;
import com.zallalix.forum.activity.login.RegistUserInfoActivity;
import com.zallalix.forum.activity.redpacket.RedPacketDetailsActivity;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import codec.UrlEncoder;
import network.ApiClient;
import app.dialog.ProgressDialogFactory;
import logging.Logger;
import user.UserManager;

/**
 * 全局路由
 */
public class NavigationUtils {

    /**
     * 打开钱包提现公告
     *
     * @param context
     */
    public static void openWalletNotice(Context context) {
        // Logs the HTTP client's call timeout before anything else; the logged value has no effect
        // on which branch runs.
        Logger.d("timeout----->" + ApiClient.getInstance().getClient().callTimeoutMillis());
        // When base settings are already loaded, the wallet notice URL is available and the page
        // opens at once; otherwise the URL has to wait for the settings callback.
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            Bundle bundle = new Bundle();
            // The flag reaches the web page as an extra in the bundle handed to the router.
            bundle.putBoolean("show_clear_wallet_notice", true);
            NavigationUtils.openWebPage(context, BaseSettingUtils.getInstance().getWalletNoticeUrl(), bundle);
        } else {
            // The spinner covers the wait while settings load, and the callback dismisses it in
            // both the success and the failure branch.
            ProgressDialog progressDialog = ProgressDialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            // The observer reads the URL only after the settings arrive; on failure it shows a
            // toast instead of opening a page.
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        NavigationUtils.openWebPage(context, BaseSettingUtils.getInstance().getWalletNoticeUrl(), bundle);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissing after the branch closes the dialog even when openWebPage starts
                    // nothing, for example because the URL is empty.
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * 打开选择联系人
     *
     * @param context
     * @param tag     标签
     */
    public static void openSelectContacts(Context context, String tag, int cursor_index) {
        // tag and cursor_index are passed through unchanged as extras for the contacts screen.
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursor_index);
        context.startActivity(intent);
        // overridePendingTransition is called right after startActivity, which is when it applies,
        // so the screen slides in from the bottom; the transition is skipped when no top activity
        // is tracked.
        if (ActivityStackUtils.getTopActivity() != null) {
            // 添加上过渡动画
            ActivityStackUtils.getCurrentActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    /**
     * Create intent for a file picker activity. Note that the caller is responsible
     * for sending the intent.
     */
    public static Intent createContentPickIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * 前往进入设置对话框
     *
     * @param activity
     */
    public static void showGoToSettingsDialog(Activity activity, String message) {
        // Returns early so that no dialog is attached to a missing or closing window.
        if (activity == null || activity.isFinishing()) return;
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.showInfo(message, "去设置", "取消");
        dialog.positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the app settings screen through the given activity before dismissing the
                // dialog.
                LoginNavigator permissionHelper = new LoginNavigator(activity);
                permissionHelper.openAppSettings();
                dialog.dismiss();
            }
        });
        dialog.negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开链接或小程序
     *
     * @param activity
     * @param url
     */
    public static void openUrlOrMiniProgram(Activity activity, String url, Bundle b) {
        // A URL containing gominiprogram first makes sure the main tab screen is running, then
        // waits 500 ms on the calling thread's Looper before passing the same URL and bundle to
        // UrlRouter.
        if (url.contains("gominiprogram")) {
            startMainWithIntent(activity, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlRouter.createRouteIntent(activity, url, b);
                }
            }, 500);
        } else {
            // Any other URL becomes a route intent, and startMainWithIntent launches it with the
            // main tab screen underneath when that screen is not already on the stack.
            Intent intent = UrlRouter.createRouteIntent(activity, url, b);
            startMainWithIntent(activity, intent);
        }
    }

    /**
     * 设置home首页路由时，确保MainTabActivity已经在栈中
     *
     * @param context
     * @param intent
     */
    public static void startMainWithIntent(Context context, Intent intent) {
        // There are four cases: main screen present with an intent starts that intent alone;
        // present without an intent does nothing; absent without an intent starts the main screen
        // in a new task; absent with an intent starts the intent along with its declared parent
        // chain.
        if (ActivityStackUtils.isActivityExist(MainTabActivity.class)) {
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            if (intent == null) {
                Intent act = new Intent(context, MainTabActivity.class);
                act.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(act);
            } else {
                // NEW_TASK is required because context may be an application context rather than
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                // addNextIntentWithParentStack inserts the parent activities declared in the
                // manifest ahead of the target, so Back walks through them instead of leaving the
                // app.
                stackBuilder.addNextIntentWithParentStack(intent);
                stackBuilder.startActivities();
            }
        }
    }

    /**
     * 打开多个Activity页面
     *
     * @param context
     * @param intents
     */
    public static void startActivitiesWithBack(Context context, Intent[] intents) {
        // A null or empty array starts nothing.
        if (intents != null && intents.length > 0) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Intents are stacked in array order, so the first ends up at the bottom and the last
            // is shown; for example, {main, post} opens post, and Back returns to main.
            for (Intent intent : intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stackBuilder.addNextIntent(intent);
            }
            stackBuilder.startActivities();
        }
    }

    /**
     * 打开图片文件
     *
     * @param context
     * @param path
     */
    public static void openImageFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the FileProvider declared in the manifest, and getUriForFile
        // throws IllegalArgumentException for a path outside that provider's configured roots.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        intent.setDataAndType(contentUri, "image/*");
        // The read grant lets the receiving viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no installed app handles the MIME type, the method returns without any feedback.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 打开视频文件
     *
     * @param context
     * @param path
     */
    public static void openVideoFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        intent.setDataAndType(contentUri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 获取汉字拼音的appname
     *
     * @param appName
     * @return
     */
    public static String getPinyinAppName(String appName) {
        // Prefixes the given name with the app_name_pinyin string resource; no character
        // conversion happens here.
        return ResUtils.getString(R.string.app_name_pinyin) + appName;
    }

    /**
     * 专区
     *
     * @param cid
     * @return
     */
    public static Intent createChannelIntent(Context context, String cid, Bundle b) {
        Intent intent = new Intent(context, ChannelActivity.class);
        // "" + cid turns a null id into the string "null" instead of leaving the extra out.
        intent.putExtra("cid", "" + cid); // 唯一标识
        if (b != null) {
            // Bundle extras are copied after cid, so a cid key inside b replaces it.
            intent.putExtras(b);
        }
        return intent;
    }

    /**
     * 版块
     *
     * @param pagettitle
     * @return
     */
    public static Intent createForumAllIntent(String pagettitle) {
        // Uses the tracked context, which may not be an Activity, hence the NEW_TASK flag below.
        Intent intent = new Intent(ActivityStackUtils.getContext(), Forum_AllActivity.class);
        intent.putExtra("pagettitle", pagettitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 拍拍详情页
     *
     * @param tid
     * @return
     */
    public static Intent createPaiDetailIntent(String tid, String reply_id, String scenario, boolean isShowScenario, String pagettitle, String toComment) {
        Intent intent = new Intent(ActivityStackUtils.getContext(), PaiDetailActivity.class);
        // tid is stringified, so a null tid arrives as "null".
        intent.putExtra("id", "" + tid); // 唯一标识
        intent.putExtra("reply_id", reply_id);
        // scenario is added only when isShowScenario is true; otherwise the detail screen receives
        // no scenario extra at all.
        if (isShowScenario) {
            intent.putExtra("scenario", "" + scenario);
        }
        intent.putExtra("pagettitle", "" + pagettitle);
        // toComment is passed as a string here, whereas createPostIntent turns it into a boolean.
        intent.putExtra("toComment", toComment);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns the launching intent's content extra, overridden by the content query parameter when
     * the activity was opened by an ACTION_VIEW link whose parameter is non-empty; for example, an
     * extra of "a" with a link query content=b gives "b", while an empty content= keeps "a".
     */
    public static String getSharedContent(Activity mActivity) {
        String content = mActivity.getIntent().getStringExtra("content");
        if (Intent.ACTION_VIEW.equals(mActivity.getIntent().getAction())) {
            if (mActivity.getIntent().getData() != null) {
                Uri uri = mActivity.getIntent().getData();
                String c = getContentParam(uri);
                if (!TextUtils.isEmpty(c)) {
                    content = c;
                }
            }
        }
        Logger.d("tester: content-->" + content);
        return content;
    }

    /**
     * data must be non-null; the result is null when the query has no content key.
     */
    public static String getContentParam(Uri data) {
        return data.getQueryParameter("content");
    }

    /**
     * 帖子详情页
     *
     * @param tid
     * @return
     */
    public static Intent createPostIntent(String tid, String reply_id, String toComment) {
        Intent intent = new Intent(ActivityStackUtils.getContext(), SystemPostActivity.class);
        intent.putExtra("tid", "" + tid); // 唯一标识
        // A null reply_id becomes the string "null".
        intent.putExtra("reply_id", "" + reply_id);
        // Only the exact string "1" sets toComment to true; null, "0" or "true" all give false.
        intent.putExtra("toComment", "1".equals(toComment));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 页面
     *
     * @param url
     * @return
     */
    public static Intent createWebIntent(Context context, String url, Bundle b) {
        // A null or empty URL yields null, so callers must check the result before starting it.
        if (StringUtils.isEmpty(url)) return null;
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        if (b != null) {
            // Extras in b are added after url and can replace it.
            intent.putExtras(b);
        }
        return intent;
    }

    /**
     * 通过URL地址获取页面
     *
     * @param uri
     * @return
     */
    public static Intent createWebIntentFromUri(Uri uri) {
        // Every setting comes from the query string of uri; animate and isHome default to false
        // when absent.
        String model = uri.getQueryParameter("model");
        String type = uri.getQueryParameter("type");
        boolean animate = uri.getBooleanQueryParameter("animate", false);
        boolean isHome = uri.getBooleanQueryParameter("isHome", false);

        String url = uri.getQueryParameter("url");
        String url_base64 = uri.getQueryParameter("url_base64");


        // 没有url时使用base64编码的地址
        if (TextUtils.isEmpty(url)) {
            url = new String(UrlEncoder.decode(url_base64));
        }

        Intent intent = new Intent(ActivityStackUtils.getContext(), SystemWebviewActivity.class);
        // model is stringified, so null becomes "null", while type is put as is and may be null.
        intent.putExtra("model", "" + model);
        intent.putExtra("type", type);
        intent.putExtra("url", "" + url); // URL
        intent.putExtra("animate", animate); // ANIM
        intent.putExtra("isHome", isHome); // home model 打开
        // NEW_TASK because the tracked context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts login from the tracked context, so callers need no Context of their own, and NEW_TASK
     * is added for the same reason.
     */
    public static void openLogin() {
        Intent intent = new Intent(ActivityStackUtils.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStackUtils.getContext().startActivity(intent);
    }

    /**
     * 什么都不干
     */
    public static void noop() {

    }

    public static void openChat(Context context, int uid, String nickname, String headimgname) {
        Intent intent = new Intent(context, ChatActivity.class);
        // uid is stored as a String extra, not an int.
        intent.putExtra("uid", "" + uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headimgname);
        context.startActivity(intent);
    }

    /**
     * 打开免责声明
     *
     * @param context
     */
    public static void openDisclaimer(Context context) {
        Bundle bundle = new Bundle();
        // The same webview_from_mianze_notice flag also marks the privacy policy, service policy
        // and SDK document pages opened by the methods below.
        bundle.putBoolean("webview_from_mianze_notice", true);
        NavigationUtils.openWebPage(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
    }

    /**
     * 开启登录页
     *
     * @param context
     */
    public static void openLoginPage(Context context) {
        ActivityLauncher.start(context, LoginActivity.class);
    }

    /**
     * 打开隐私协议
     *
     * @param context
     */
    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The page address comes from the privacy_policy string resource.
        NavigationUtils.openWebPage(context, context.getString(R.string.privacy_policy), bundle);
    }

    /**
     * 打开拍拍发布页面
     *
     * @param context
     */
    public static void openPublish(Activity context) {
        // Delegates with a null bundle.
        openPublish(context, null);
    }

    /**
     * 打开拍拍发布页面
     *
     * @param context
     * @param bundle
     */
    public static void openPublish(final Activity context, Bundle bundle) {

        // Checks run in this order: login, then phone binding (checkBindPhone returning false
        // stops here), then the context null check, then the face-auth limit; any failure ends the
        // call before the picker opens.
        if (UserManager.getInstance().isLogin()) {

            if (!BindPhoneUtils.checkBindPhone(context, 2)) {
                return;
            }

            if (context == null) return;

            if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) return;

            // The chosen files go to the publish screen as a Serializable extra under
            // BEFORESELECTLIST; the cast throws ClassCastException if the list implementation is
            // not Serializable.
            OnResultCallbackListener resultCallbackListener = new OnResultCallbackListener() {
                @Override
                public void onResult(List<FileEntity> fileEntityList) {
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    intent.putExtra("BEFORESELECTLIST", (Serializable) fileEntityList);
                    context.startActivity(intent);
                }
            };
            // Allows up to 9 files and turns uploading off, so the publish screen receives the
            // local selection.
            PictureSelector.obtain().setMode(-1).setMaxNum(9).setNeedUpload(false).select(resultCallbackListener);

        } else {
            // Signed-out users are sent to the login screen instead of the picker.
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }

    }

    /**
     * 打开服务协议
     *
     * @param context
     */
    public static void openServicePolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        // The address is read from the skin config's copywriting settings; an empty value makes
        // openWebPage return without opening anything.
        NavigationUtils.openWebPage(context, ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getService_provision_content(), bundle);
    }

    /**
     * 弹出离开本app、跳转到其他app的确认对话框
     *
     * @param appname
     * @param appurlString
     */
    public static void showLeaveAppDialog(final String appname, final String appurlString) {
        // The dialog is built 1000 ms later on the calling thread's Looper, against whichever
        // activity is on top at that moment rather than at call time.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                final Custom2btnDialog dialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
                dialog.showInfo("即将离开" + ResUtils.getString(R.string.app_name) + "，前往\"" + appname + "\"", "允许", "取消");
                dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转提示
                        dialog.dismiss();
                        // Parsing and starting the VIEW intent share one try block, so any
                        // failure, such as no app handling the URL scheme, is reported as the
                        // target app not being installed.
                        try {
                            Uri uri = Uri.parse(appurlString);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            ActivityStackUtils.getTopActivity().startActivity(it);
                        } catch (Exception e) {
                            Toast.makeText(ActivityStackUtils.getTopActivity(), appname + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.negativeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, 1000);
    }


    /**
     * 打开SDK文档
     *
     * @param context
     */
    public static void openThirdPartySdkDoc(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        NavigationUtils.openWebPage(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    /**
     * 打开 URL
     *
     * @param context
     * @param url
     */
    public static void openWebUrl(Context context, String url) {
        // Opens with no extra bundle.
        NavigationUtils.openWebPage(context, url, null);
    }

    /**
     * 打开页面
     *
     * @param context
     * @param url
     */
    public static void openWebPage(Context context, String url, Bundle bundle) {
        // Null or empty URLs are ignored.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // The router chooses the target screen; a null result means nothing is started.
        Intent intent = UrlRouter.createRouteIntent(context, url, bundle);
        if (intent != null) {
            // NEW_TASK lets this work from application contexts as well as from activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开系统市场
     *
     * @param context 上下文
     * @return true: 有应用市场 false:无应用市场
     */
    public static Boolean openAppMarket(Context context) {
        // Returns true once startActivity succeeds; any exception, such as
        // ActivityNotFoundException when no store app handles market links, gives false.
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent marketintent = new Intent(Intent.ACTION_VIEW, uri);
            marketintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketintent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openRedPacket(Context context, int pid) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        // pid is passed as an int extra.
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    /**
     * 打开注册
     *
     * @param context
     */
    public static void openRegister(Context context) {
        // A setting of 1 or 2 leads to phone registration: the one-click screen when
        // PhoneBindNavigator reports it available, otherwise phone verification; any other value
        // opens the user-info form with canStPrivacy set.
        if (BaseSettingUtils.getInstance().getOpenPhoneReg() == 1 || BaseSettingUtils.getInstance().getOpenPhoneReg() == 2) {
            if (PhoneBindNavigator.isOneClickAvailable(context)) {
                ActivityLauncher.start(context, OneClickRegisterActivity.class);
            } else {
                ActivityLauncher.start(context, RegistIdentifyPhoneActivity.class);
            }
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    public static void openChatShare(Context context, ShareEntity entity) {
        // Signed-out users go to login; signed-in users with getIsForbid() == 1 get a toast with
        // the reason and no share screen; all others reach the recent-chats screen with the share
        // entity.
        if (UserManager.getInstance().isLogin()) {//判断登录
            if (BaseSettingUtils.getInstance().getIsForbid() == 1) {
                // "" + reason shows "null" when no reason is set.
                Toast.makeText(context, "" + BaseSettingUtils.getInstance().getForbidReason(), Toast.LENGTH_SHORT).show();
            } else {
                Intent i = new Intent(context, ChatRecentlyActivity.class);
                i.putExtra("entity", entity);
                context.startActivity(i);
            }
        } else {
            ActivityLauncher.start(context, LoginActivity.class);//登录
        }
    }

}
