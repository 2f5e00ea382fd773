/*
 * Gathers static helpers that build and start Android intents for the forum app: web pages, chat,
 * posts, publishing, registration, login, media files and the app store. Most web destinations go
 * through openWebPage, which turns a URL into an intent via UrlIntentResolver and adds
 * FLAG_ACTIVITY_NEW_TASK so it can start from any Context. openPaiPublishWith and openRecentChat
 * check UserManager login state and SettingManager values before navigating, and send users who
 * are not logged in to LoginActivity. Intent factories that target an app activity but take no
 * Context get one from ActivityStackUtils, so they rely on that stack already being tracked.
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
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.NavigationUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtil;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import codec.Base64;
import app.config4.BaseSettingListener;
import app.config4.SettingManager;
import app.dialog.ProgressDialogFactory;
import network.ApiClient;
import app.upload.FileResultCallback;
import app.upload.MediaUploader;
import user.UserManager;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class IntentRouter {

    /**
     * Opens the wallet notice page with the show_clear_wallet_notice flag. When SettingManager
     * already holds auth tokens, the URL is read at once. Otherwise a spinner shows while the
     * settings refresh, and the page opens only if the refresh succeeds; if it fails, a failure
     * toast appears instead.
     */
    public static void openWalletClearNotice(Context context) {
        LogUtil.log("timeout----->" + ApiClient.getInstance().getClient().callTimeoutMillis());
        if (SettingManager.getInstance().hasAuthTokens()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_clear_wallet_notice", true);
            openWebPage(context, SettingManager.getInstance().getWalletNoticeUrl(), bundle);
        } else {
            final ProgressDialog progressDialog = ProgressDialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("数据加载中...");
            progressDialog.show();
            SettingManager.getInstance().refresh(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    if (isSuccess) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("show_clear_wallet_notice", true);
                        openWebPage(context, SettingManager.getInstance().getWalletNoticeUrl(),
                                bundle);
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after either branch, so the spinner is dismissed whether the refresh
                    // succeeded or failed.
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Starts contact selection with the tag and cursor position, then applies a
     * slide-in-from-bottom enter animation to the top activity; overridePendingTransition only
     * affects the transition when it is called right after startActivity.
     */
    public static void openSelectContacts(Context context, String tag, int cursorIndex) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("cursor_index", cursorIndex);
        context.startActivity(intent);
        if (ActivityStackUtils.getTopActivity() != null) {
            ActivityStackUtils.getTopActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    public static Intent createGetContentIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * Shows a two-button dialog whose confirm button calls LoginNavigator.openAppSettings. It
     * returns early for a null or finishing activity, because a dialog cannot attach to a window
     * that is going away. The dialog is not cancelable, so only its two buttons close it.
     */
    public static void showGoSettingsDialog(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setCancelable(false);
        dialog.showInfo(message, "去设置", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LoginNavigator(activity).openAppSettings();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Routes a link through the main task. Links containing "gominiprogram" first bring up the
     * main screen and then, 500 ms later, call UrlIntentResolver.buildIntentFromUrl; the intent it
     * returns is not used here. Any other link has its intent built at once and passed to
     * startMainTaskWith.
     */
    public static void openMiniProgramLink(final Activity activity, final String url, final Bundle bundle) {
        if (url.contains("gominiprogram")) {
            // 小程序链接：先打开首页，延迟后再处理链接
            startMainTaskWith(activity, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlIntentResolver.buildIntentFromUrl(activity, url, bundle);
                }
            }, 500);
        } else {
            startMainTaskWith(activity, UrlIntentResolver.buildIntentFromUrl(activity, url, bundle));
        }
    }

    /**
     * Starts nextIntent so that back navigation leads to the main screen. If MainTabActivity is
     * already in the tracked stack, nextIntent starts as it is, and a null one does nothing.
     * Otherwise a non-null intent starts through TaskStackBuilder in a new task together with its
     * declared parent chain, and a null intent just launches MainTabActivity in a new task.
     */
    public static void startMainTaskWith(Context context, Intent nextIntent) {
        if (ActivityStackUtils.isActivityExist(MainTabActivity.class)) {
            if (nextIntent != null) {
                context.startActivity(nextIntent);
            }
            return;
        }
        if (nextIntent != null) {
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntentWithParentStack(nextIntent);
            taskStackBuilder.startActivities();
        } else {
            Intent intentMain = new Intent(context, MainTabActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentMain);
        }
    }

    /**
     * Starts all the given intents at once as one back stack, with the last one on top; a null or
     * empty array does nothing. Each element must be non-null, because each one gets
     * FLAG_ACTIVITY_NEW_TASK added.
     */
    public static void startActivitiesWithBackStack(Context context, Intent[] intents) {
        if (intents != null && intents.length > 0) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            for (Intent intent : intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                taskStackBuilder.addNextIntent(intent);
            }
            taskStackBuilder.startActivities();
        }
    }

    /**
     * Opens an image in an external viewer through a content URI. The authority is the package
     * name plus ".fileprovider", which must match a declared FileProvider whose paths cover
     * filepath, or getUriForFile throws. The read grant lets the viewer open the URI, and the
     * resolveActivity check skips the start when no app can handle it.
     */
    public static void openImageFile(Context context, String filepath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filepath)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void openVideoFile(Context context, String filepath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filepath)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static String appendAppNamePinyin(String content) {
        return (ResUtils.getString(R.string.app_name_pinyin) + content);
    }

    /**
     * Builds a ChannelActivity intent. id + "" turns a null id into the text "null". Extras from
     * bundle are copied in after cid, so a "cid" key in bundle replaces it.
     */
    public static Intent createChannelIntent(Context context, String id, Bundle bundle) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("cid", id + "");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Uses the tracked context, which is why FLAG_ACTIVITY_NEW_TASK is added. The title goes under
     * the key "pagettitle", the same key createPaiDetailIntent uses.
     */
    public static Intent createForumAllIntent(String pagetitle) {
        Intent detailIntent = new Intent(ActivityStackUtils.getContext(), Forum_AllActivity.class);
        detailIntent.putExtra("pagettitle", pagetitle);
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return detailIntent;
    }

    /**
     * Builds a PaiDetailActivity intent. id, replyId and pagetitle go through + "", so a null
     * arrives as "null". scenario is added only when isFromScenario is true, and toComment is
     * passed unchanged, so it may be null.
     */
    public static Intent createPaiDetailIntent(String id, String replyId,
                                               String scenario,
                                               boolean isFromScenario,
                                               String pagetitle, String toComment) {
        Intent detailIntent = new Intent(ActivityStackUtils.getContext(), PaiDetailActivity.class);
        detailIntent.putExtra("id", id + "");
        detailIntent.putExtra("reply_id", replyId + "");
        if (isFromScenario) {
            detailIntent.putExtra("scenario", scenario + "");
        }
        detailIntent.putExtra("pagettitle", pagetitle + "");
        detailIntent.putExtra("toComment", toComment);
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return detailIntent;
    }

    public static String getShareContent(Activity activity) {
        String content = activity.getIntent().getStringExtra("content");
        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction()) && activity.getIntent().getData() != null) {
            String paramContent = getContentParam(activity.getIntent().getData());
            if (!TextUtils.isEmpty(paramContent)) {
                content = paramContent;
            }
        }
        LogUtil.log("mayouli: content-->" + content);
        return content;
    }

    public static String getContentParam(Uri uri) {
        return uri.getQueryParameter("content");
    }

    /**
     * Turns toComment into a boolean: only the exact string "1" gives true, while null, "0" or
     * "true" give false.
     */
    public static Intent createSystemPostIntent(String id, String replyId, String toComment) {
        Intent detailIntent = new Intent(ActivityStackUtils.getContext(), SystemPostActivity.class);
        detailIntent.putExtra("tid", id + "");
        detailIntent.putExtra("reply_id", replyId + "");
        detailIntent.putExtra("toComment", "1".equals(toComment));
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return detailIntent;
    }

    /**
     * Returns null for an empty URL, so callers must check the result before starting it. Bundle
     * extras are merged after "url" and can override it.
     */
    public static Intent createWebviewIntent(Context context, String url, Bundle bundle) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url + "");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Builds a web view intent from a deep link's query parameters. The plain "url" parameter
     * wins, and "url_base64" is decoded only when "url" is empty. animate and isHome default to
     * false when absent, and a missing model becomes "null". For ?url=a&animate=true, url is "a",
     * animate is true and isHome is false.
     */
    public static Intent createWebviewIntentFromUri(Uri data) {
        final String model = data.getQueryParameter("model");
        final String type = data.getQueryParameter("type");
        boolean animate = data.getBooleanQueryParameter("animate", false);
        boolean isHome = data.getBooleanQueryParameter("isHome", false);
        String urlFirst = data.getQueryParameter("url");
        String urlBase64 = data.getQueryParameter("url_base64");
        String url = TextUtils.isEmpty(urlFirst) ? new String(Base64.decode(urlBase64)) : urlFirst;

        Intent detailIntent = new Intent(ActivityStackUtils.getContext(), SystemWebviewActivity.class);
        detailIntent.putExtra("model", model + "");
        detailIntent.putExtra("type", type);
        detailIntent.putExtra("url", url + "");
        detailIntent.putExtra("animate", animate);
        detailIntent.putExtra("isHome", isHome);
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return detailIntent;
    }

    /**
     * Starts login from the tracked context; FLAG_ACTIVITY_NEW_TASK is needed when that context is
     * not an activity.
     */
    public static void openLogin() {
        Intent intent = new Intent(ActivityStackUtils.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStackUtils.getContext().startActivity(intent);
    }

    public static void noOp() {
    }

    /**
     * Sends uid as a string extra, so 42 becomes "42".
     */
    public static void openChat(Context context, int uid, String nickname, String headimagename) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", uid + "");
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", headimagename);
        context.startActivity(intent);
    }

    /**
     * Opens the fixed disclaimer page with the webview_from_mianze_notice flag; openPrivacyPolicy,
     * openServicePolicy and openSdkInstructions set the same flag.
     */
    public static void openDisclaimer(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebPage(context, "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", bundle);
    }

    public static void openLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebPage(context, context.getString(R.string.privacy_policy), bundle);
    }

    /**
     * Shorthand for openPaiPublishWith with no extra bundle.
     */
    public static void openPaiPublish(Activity activity) {
        openPaiPublishWith(activity, null);
    }

    /**
     * Starts publishing only for a logged-in user who passes the phone-binding check and the
     * face-auth limit check, both for scene 2; if either check fails, the method returns without
     * navigating. Media selection then allows up to 9 items without direct upload, and the chosen
     * list goes to PaiPublishActivity. Users who are not logged in go to LoginActivity.
     */
    public static void openPaiPublishWith(Activity activity, Bundle extraBundle) {
        if (UserManager.getInstance().isLogin()) {
            if (!BindPhoneUtils.checkBindPhone(activity, 2)) {
                return;
            }
            if (activity != null) {
                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                    return;
                }
                MediaUploader.create().setMediaType(-1).setMaxCount(9).setDirectUpload(false).
                        startSelection(new FileResultCallback() {
                            @Override
                            public void onResult(List<FileEntity> fileEntities) {
                                Intent intent = new Intent(activity, PaiPublishActivity.class);
                                // The cast needs the returned list to be Serializable, as
                                // ArrayList is, for it to travel as the BEFORESELECTLIST extra.
                                intent.putExtra("BEFORESELECTLIST", (Serializable) fileEntities);
                                activity.startActivity(intent);
                            }
                        });
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Reads the service terms URL from the skin config's copywriting settings; an empty value
     * makes openWebPage return without navigating.
     */
    public static void openServicePolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebPage(context, ConfigProvider.getInstance(context)
                .getConfig().getOther_setting()
                .getCopywriting().getService_provision_content(), bundle);
    }

    /**
     * After a 1 s delay, asks over the current top activity whether to leave for the app called
     * name. The allow button fires ACTION_VIEW for url from the top activity, and any exception,
     * such as no app handling the link, shows a not-installed toast. The no-argument Handler binds
     * to the calling thread's looper, so this must be called from a thread that has one.
     */
    public static void confirmLeaveToApp(final String name, final String url) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
                custom2btnDialog.showInfo("即将离开" + ResUtils.getString(R.string.app_name) + "，前往\"" + name + "\"", "允许", "取消");

                custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            ActivityStackUtils.getTopActivity().startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ActivityStackUtils.getTopActivity(), name + "app未安装", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        custom2btnDialog.dismiss();
                    }
                });

            }
        }, 1000);
    }

    /**
     * Builds the page address on HostManager.HOST, so it follows the configured host.
     */
    public static void openSdkInstructions(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("webview_from_mianze_notice", true);
        openWebPage(context, HostManager.HOST + "wap/download/third-party-sdk-instruction", bundle);
    }

    public static void openWebUrl(Context context, String url) {
        openWebPage(context, url, null);
    }

    /**
     * Acts as the main web entry point. Empty URLs are ignored, UrlIntentResolver turns the URL
     * into an intent, and a null result means no navigation. FLAG_ACTIVITY_NEW_TASK lets callers
     * pass a non-activity context.
     */
    public static void openWebPage(Context context, String url, Bundle bundle) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = UrlIntentResolver.buildIntentFromUrl(context, url, bundle);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static Boolean openMarketPage(Context context) {

        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // 无应用市场等情况
            return false;
        }
    }

    /**
     * Sends pid as an int extra, unlike the string ids used by the other helpers here.
     */
    public static void openRedPacketDetail(final Context context, final int id) {
        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
        intent.putExtra("pid", id);
        context.startActivity(intent);
    }

    /**
     * Picks the registration screen from the phone-registration setting. Values 1 and 2 lead to
     * OneClickRegisterActivity when NavigationUtil allows one-click login, and to
     * RegistIdentifyPhoneActivity otherwise. Any other value opens RegistUserInfoActivity with
     * canStPrivacy set to true.
     */
    public static void openRegister(Context context) {
        if (SettingManager.getInstance().getOpenPhoneReg() == 1 ||
                SettingManager.getInstance().getOpenPhoneReg() == 2) {
            if (NavigationUtil.canUseOneClickLogin(context)) {
                context.startActivity(new Intent(context, OneClickRegisterActivity.class));
            } else {
                context.startActivity(new Intent(context, RegistIdentifyPhoneActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }

    }

    /**
     * Sends a share entity to the recent chat list for logged-in users. When getIsForbid() is 1, a
     * toast shows the forbid reason instead, and + "" makes a null reason appear as "null". Users
     * who are not logged in go to LoginActivity.
     */
    public static void openRecentChat(Context context, ShareEntity entity) {
        if (UserManager.getInstance().isLogin()) {
            if (SettingManager.getInstance().getIsForbid() == 1) {
                Toast.makeText(context, SettingManager.getInstance().getForbidReason() + "", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ChatRecentlyActivity.class);
                intent.putExtra("entity", entity);
                context.startActivity(intent);
            }

        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
