/*
 * Runs the app's settings screen: a list of rows that each open another screen, plus the
 * login/logout, cache, chat-history, night-mode and update actions. init binds the views and joins
 * the app event bus, then builds the rows either at once or after the base settings arrive. The
 * build order is refreshSettingVisibility, then setupToolbarAndViews, then initListener, and
 * clicks on most rows come back to the single onClick switch. Checking for updates asks the
 * server, then offers install, download, browser or app-market actions based on the reply.
 * Clearing the cache wipes WebView and image data, then hands file deletion to a worker thread
 * that reports back through messageHandler.
 */
package com.zallalix.forum.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebViewDatabase;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import user.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ApiCallback;
import callback.FileDownloadCallback;

import im.cache.ImMessageCache;

import com.bumptech.glide.Glide;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PrivateProtectActivity;
import com.zallalix.forum.activity.My.SetPrivateInfoActivity;
import com.zallalix.forum.activity.Setting.DarkThemeActivity;
import com.zallalix.forum.activity.Setting.ExplainActivity;
import com.zallalix.forum.activity.Setting.ManagerAccountActivity;
import com.zallalix.forum.activity.Setting.SettingAccountActivity;
import com.zallalix.forum.activity.Setting.SettingAppFontSizeActivity;
import com.zallalix.forum.activity.Setting.SettingEMChatActivity;
import com.zallalix.forum.activity.Setting.SettingNotificationActivity;
import com.zallalix.forum.activity.Setting.SettingOlderModeActivity;
import com.zallalix.forum.activity.Setting.SettingRewardActivity;
import com.zallalix.forum.activity.Setting.SettingVideoActivity;
import com.zallalix.forum.activity.Setting.help.HelpActivity;
import com.zallalix.forum.activity.Setting.young.YoungModeActivity;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.ApkFileHelper;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.ToggleButton;
import com.quadalio.qfim.core.ImMessageStore;
import com.cyrofen.base.apiservice.OtherService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CheckVersionEntity;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.InstallUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.StringUtils;

import app.config2.AppConstants;
import app.config2.AppGlobals;

import app.dialog.ProgressDialogFactory;

import event.AccountCancelledEvent;
import event.NightModeChangedEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import network.ApiClient;

import okhttp3.Request;

import preference.PreferenceHelper;

import retrofit2.Call;

import path.PathConstants;

import app.util.DirectoryUtils;

/**
 * Also serves as the shared click listener: every row registered with setOnClickListener(this) is
 * routed by view id through onClick below.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag for the update and download messages in this class.
     */
    public static final String TAG = SettingActivity.class.getSimpleName();
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Not annotated for ButterKnife; init fills it with findViewById after bind, so it is null
     * until init has run.
     */
    public RelativeLayout rlAppExplain;
    @BindView(R.id.setting_font)
    RelativeLayout setting_font;
    @BindView(R.id.setting_update)
    RelativeLayout setting_update;
    /**
     * Hidden during setup; its text is only ever written by the handler's what-0 branch.
     */
    @BindView(R.id.setting_cache_num)
    TextView setting_cache_num;
    @BindView(R.id.setting_clear_cache)
    RelativeLayout setting_clear_cache;
    @BindView(R.id.setting_message)
    RelativeLayout setting_message;
    @BindView(R.id.setting_notification)
    RelativeLayout setting_notification;
    @BindView(R.id.setting_feed_back)
    RelativeLayout setting_feed_back;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.setting_read_history)
    RelativeLayout setting_read_history;
    @BindView(R.id.setting_app_info)
    RelativeLayout setting_app_info;
    @BindView(R.id.rl_setting_login_or_logout)
    RelativeLayout rl_setting_login_or_logout;
    @BindView(R.id.tv_setting_login_or_logout)
    TextView tv_setting_login_or_logout;
    @BindView(R.id.rl_setting_private)
    RelativeLayout rl_setting_private;
    @BindView(R.id.rl_setting_reward)
    RelativeLayout rl_setting_reward;
    @BindView(R.id.rl_setting_account)
    RelativeLayout rl_setting_account;
    @BindView(R.id.rl_manage_account)
    RelativeLayout rl_manager_account;
    @BindView(R.id.setting_clear_chat)
    RelativeLayout setting_clear_chat;//清空离线聊天记录
    @BindView(R.id.rl_setting_video)
    RelativeLayout rl_setting_video; //视频播放设置
    @BindView(R.id.rl_setting_private_protect)
    RelativeLayout rl_setting_private_protect; //隐私保护指引
    @BindView(R.id.setting_permission_des)
    RelativeLayout rlSettingPermissionDes;     //权限说明
    @BindView(R.id.setting_sdk_collect_info)
    RelativeLayout rlSdkCollectInfo;           //第三方sdk与个人信息收集清单
    @BindView(R.id.setting_app_collect_info)
    RelativeLayout rlAppCollectInfo;           //应用权限与个人信息收集清单

    @BindView(R.id.setting_dark_mode)
    RelativeLayout rlSettingDarkMode;
    /**
     * Its starting state comes from the "isShowNight" preference (false when never stored), and
     * every toggle writes the new value back to that key.
     */
    @BindView(R.id.tb_night)
    ToggleButton tb_night;

    @BindView(R.id.setting_young_mode)
    RelativeLayout rlSettingYoungMode;
    @BindView(R.id.setting_older_mode)
    RelativeLayout settingOlderMode;

    @BindView(R.id.rl_setting_help)
    RelativeLayout rlSettingHelp;

    /**
     * Built in refreshSettingVisibility, shown by the clear-cache confirm button and dismissed by
     * the handler's MSG_CACHE_CLEARED branch.
     */
    public ProgressDialog deleteProgressDialog;
    /**
     * Built in refreshSettingVisibility, or lazily by checkForUpdate if that has not happened yet.
     */
    public ProgressDialog checkUpdateDialog;
    /**
     * Overwritten each time the clear-cache confirm button is pressed, so it refers only to the
     * latest worker.
     */
    public Thread cacheClearThread;
    /**
     * Handler message code for "cache clearing finished"; code 0 carries a cache-size string
     * instead.
     */
    public static final int MSG_CACHE_CLEARED = 1;
    public static final int MODE_NONE = 0;
    /**
     * Read from the "IS_JOIN_MEET" intent extra in init, 0 when the extra is absent.
     */
    public int isJoinMeet;
    /**
     * Replaced with a new builder each time a server reply calls for an update dialog.
     */
    public android.app.AlertDialog.Builder updateDialogBuilder;
    /**
     * Replaced with a new builder on each debug-only tap of the title.
     */
    public androidx.appcompat.app.AlertDialog.Builder signInfoDialogBuilder;

    /**
     * What 0 does is set the cache-size label from the "size" string in the message data. MSG_CACHE_CLEARED
     * only dismisses the delete spinner. It assumes deleteProgressDialog has been created, which
     * happens only in refreshSettingVisibility.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Reads the "size" key of the message's Bundle; a missing key gives null.
                    String size = msg.getData().getString("size");
                    setting_cache_num.setText(size);
                    break;
                case MSG_CACHE_CLEARED:
                    // A MSG_CACHE_CLEARED message arriving before refreshSettingVisibility has run would
                    // hit a null dialog here. The only sender in this class posts it after the
                    // clear-cache flow, which needs the dialog shown first.
                    if (deleteProgressDialog.isShowing()) {
                        deleteProgressDialog.dismiss();
                    }
                    break;
            }

        }
    };

    /**
     * Entry point that loads the layout and fills the rows. Several rows depend on base settings,
     * so when the session is not ready the loading view stays up and the rows are built only once
     * the observer fires. The observer's result flag is ignored, so the rows are built on success
     * and on failure alike.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // Has to follow setContentView, because binding looks the @BindView ids up in the layout
        // just set.
        ButterKnife.bind(this);
        rlAppExplain = findViewById(R.id.setting_app_explain);
        setSlideBack();
        isJoinMeet = getIntent().getIntExtra("IS_JOIN_MEET", 0);
        // Paired with the unregister in onDestroy; while registered, the bus can deliver
        // AccountCancelledEvent to onEvent.
        MyApplication.getBus().register(this);
        // Drops the toolbar's default start and end insets so its custom content reaches the
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            refreshSettingVisibility();
        } else {
            // mLoadingView comes from the base class and is dismissed inside the observer callback
            // before the rows are built.
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean result) {
                    mLoadingView.dismissLoadingView();
                    refreshSettingVisibility();
                }
            });
        }
    }

    /**
     * Builds the row state once the base settings are available. It creates both progress dialogs,
     * so the clear-cache spinner and the handler's dismiss path depend on this having run. Row
     * visibility here mixes login state with values from BaseSettingUtils.
     */
    private void refreshSettingVisibility() {
        setupToolbarAndViews();
        initSignInfoListener();
        // Until this line runs, deleteProgressDialog is null, and the clear-cache confirm button
        // would call show() on null.
        deleteProgressDialog = ProgressDialogFactory.createProgressDialog(this);
        deleteProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        deleteProgressDialog.setMessage("正在删除...");
        checkUpdateDialog = ProgressDialogFactory.createProgressDialog(this);
        checkUpdateDialog.setMessage(getString(R.string.check_update));
        if (BaseSettingUtils.getInstance().getOpenReward() == 1) {
            if ("1".equals(BaseSettingUtils.getInstance().getSettingMode())) {
                rl_setting_reward.setVisibility(View.GONE);
            } else {
                rl_setting_reward.setVisibility(View.VISIBLE);
            }
        } else {
            rl_setting_reward.setVisibility(View.GONE);
        }
        if (BaseSettingUtils.getInstance().getInReview() == 0) {
            rl_setting_reward.setVisibility(View.VISIBLE);
        } else {
            rl_setting_reward.setVisibility(View.GONE);
        }
        // The manage-account row is shown only to logged-in users, which is why its onClick case
        // does no login check of its own.
        if (UserManager.getInstance().isLogin()) {
            rl_manager_account.setVisibility(View.VISIBLE);
        } else {
            rl_manager_account.setVisibility(View.GONE);
        }
        // Setting mode "1" hides the clear-chat row; any other value, including null, shows it.
        if ("1".equals(BaseSettingUtils.getInstance().getSettingMode())) {
            setting_clear_chat.setVisibility(View.GONE);
        } else {
            setting_clear_chat.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets up the toolbar and the rows whose state is read once. The login/logout row is wired
     * here instead of in initListener. The row texts reflect login state at build time only;
     * onResume does nothing extra, so they are not refreshed on return from another screen.
     */
    private void setupToolbarAndViews() {
        rl_setting_login_or_logout.setOnClickListener(this);
        // setSupportActionBar must come first, so that getSupportActionBar on the next line
        // returns this toolbar and not null.
        setSupportActionBar(toolbar);

        // Turns off the built-in title; tv_setting is the visible title and also the debug tap
        // target.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setting_cache_num.setVisibility(View.GONE);

        if (UserManager.getInstance().isLogin()) {
            tv_setting_login_or_logout.setText("退出当前账号");
        } else {
            tv_setting_login_or_logout.setText("登录");
        }

        // The dark-mode row appears only on Android 10 (API 29, VERSION_CODES.Q) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rlSettingDarkMode.setVisibility(View.VISIBLE);
        } else {
            rlSettingDarkMode.setVisibility(View.GONE);
        }

        // The update row is hidden when the site_from_oversea boolean resource is true; otherwise
        // it keeps its layout visibility.
        if (getResources().getBoolean(R.bool.site_from_oversea)) {
            setting_update.setVisibility(View.GONE);
        }

        //记录初始时夜间模式的状态
        boolean isShowNight = PreferenceHelper.getInstance().getBoolean("isShowNight", false);
        tb_night.setToggleState(isShowNight, false);
        setUniversalTitle(tv_setting);
        // Runs last, after every bound row is set up, because it attaches listeners to those rows.
        initListener();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Reports the logout with the current uid before the account is cleared, while the uid is
        // still available.
        AdStatisticsUtils.reportLogout(mContext, UserManager.getInstance().getUid());
        // On success it refreshes the user info, posts LoginOutEvent so other screens can react,
        // and closes this screen. Failures only show a toast and leave the screen open.
        AccountManager.logout(true, new AccountManager.LogoutCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                AccountManager.refreshUserInfo();
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Wraps the toast in runOnUiThread, so it is shown on the main thread whichever
                // thread delivers the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: msg "timeout" gives "退出登录失败,timeout"; a null or empty msg gives
                        // the fixed "退出登录失败...".
                        String toastMsg = TextUtils.isEmpty(msg)
                                ? "退出登录失败..." : "退出登录失败," + msg;
                        Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

    }


    /**
     * 查看公钥信息
     */
    private void initSignInfoListener() {
        LogUtils.e("setQfAdapters", "setData了了了了了了");
        LogUtils.e("setData", "setData了了了了了了");
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppGlobals.isDebug()) {
                    String keyInfo = AppUtils.getPublicKeyInfo(mContext);
                    if (!TextUtils.isEmpty(keyInfo)) {
                        signInfoDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                        signInfoDialogBuilder.setTitle("公钥信息");
                        signInfoDialogBuilder.setMessage("" + keyInfo);
                        signInfoDialogBuilder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE. Any
                                    // exception while copying is swallowed, so the dialog is
                                    // dismissed either way.
                                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
                                    ClipData tClipDate = ClipData.newPlainText("SignLabel", "" + keyInfo);
                                    clipboardManager.setPrimaryClip(tClipDate);
                                } catch (Exception e) {
                                }
                                dialogInterface.dismiss();
                            }
                        });
                        signInfoDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        signInfoDialogBuilder.setCancelable(true);
                        signInfoDialogBuilder.create().show();
                    }
                }
            }
        });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setting_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SettingAppFontSizeActivity.class);
                startActivity(intent);
            }
        });
        setting_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkForUpdate();
            }
        });
        // Logged in, it asks for confirmation before wiping chat data; logged out, it opens login
        // and closes this screen.
        setting_clear_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SettingActivity.this);
                    String msg = "将清空所有聊天记录";
                    builder.setMessage(msg);
                    builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Clears both in-memory chat caches and the stored messages, then
                            // posts RefreshChatEvent so screens showing chats can reload.
                            ImMessageCache.INSTANCE.clearConversations();
                            ImMessageCache.INSTANCE.clearMessages();
                            ImMessageStore.INSTANCE.clearAll();
                            MyApplication.getBus().post(new RefreshChatEvent());
                            dialogInterface.dismiss();
                        }
                    });
                    // A null listener still closes the dialog on tap, and setCancelable(false)
                    // means back or an outside tap cannot close it, so only a button ends it.
                    builder.setNegativeButton("取消", null);
                    builder.setCancelable(false);
                    builder.create().show();
                } else gotoLoginActivity();
            }
        });

        settingOlderMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SettingOlderModeActivity.class));
            }
        });

        // 阅读历史入口，指定站点隐藏
        if (AppConstants.siteId == 3774) {
            setting_read_history.setVisibility(View.GONE);
        } else {
            setting_read_history.setVisibility(View.VISIBLE);
        }


        rlAppExplain.setOnClickListener(this);
        setting_app_info.setOnClickListener(this);
        setting_clear_cache.setOnClickListener(this);
        setting_feed_back.setOnClickListener(this);
        setting_read_history.setOnClickListener(this);
        setting_notification.setOnClickListener(this);
        setting_message.setOnClickListener(this);
        rl_setting_reward.setOnClickListener(this);
        rl_setting_video.setOnClickListener(this);
        rl_setting_private.setOnClickListener(this);
        rl_setting_private_protect.setOnClickListener(this);
        rl_setting_account.setOnClickListener(this);
        rl_manager_account.setOnClickListener(this);
        rlSettingHelp.setOnClickListener(this);
        rlSettingDarkMode.setOnClickListener(this);
        rlSettingYoungMode.setOnClickListener(this);
        rlAppCollectInfo.setOnClickListener(this);
        rlSdkCollectInfo.setOnClickListener(this);
        rlSettingPermissionDes.setOnClickListener(this);
        // Each toggle first saves the new value, then plays the matching day or night animation,
        // then posts NightModeChangedEvent(0) so other screens learn of the change.
        tb_night.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean isCheckedButton) {
                PreferenceHelper.getInstance().putBoolean("isShowNight", isCheckedButton);
                if (isCheckedButton) {
                    showNightAnimator();
                } else {
                    showDayAnimator();
                }

                MyApplication.getBus().post(new NightModeChangedEvent(0));
            }
        });
    }

    /**
     * Dispatches by view id. Rows that need an account (feedback, account, reward, message,
     * private) open LoginActivity when logged out and keep this screen open. The logout row and
     * clear-chat row instead use gotoLoginActivity, which also finishes it. Ids not listed fall to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_app_explain:
                startActivity(new Intent(this, ExplainActivity.class));
                break;
            case R.id.setting_app_info:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.setting_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.setting_feed_back:
                if (UserManager.getInstance().isLogin()) {
                    // An empty or null feedback target shows a toast instead of opening a link.
                    String feedbackId = BaseSettingUtils.getInstance().getDefaultFeedbackDirect();
                    if (!TextUtils.isEmpty(feedbackId)) {
                        UrlRouter.openLinkWithLogin(mContext, feedbackId, true);
                    } else {
                        Toast.makeText(mContext, "请先设置意见反馈板块", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.setting_read_history:
                Intent intent1 = new Intent(this, ViewHistoryActivity.class);
                this.startActivity(intent1);
                break;

            // Logged in, it opens account settings; logged out, it opens login and this screen
            // stays open.
            case R.id.rl_setting_account:
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingAccountActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.setting_notification://消息通知
                startActivity(new Intent(this, SettingNotificationActivity.class));
                break;
            case R.id.rl_setting_reward:
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingRewardActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;


            // No login check here: this row is visible only when refreshSettingVisibility saw a
            // logged-in user.
            case R.id.rl_manage_account:
                startActivity(new Intent(mContext, ManagerAccountActivity.class));
                break;

            case R.id.setting_message://环信聊天通知
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(this, SettingEMChatActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //视频播放设置
            case R.id.rl_setting_video:
                startActivity(new Intent(mContext, SettingVideoActivity.class));
                break;
            case R.id.rl_setting_private:
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SetPrivateInfoActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_setting_private_protect:
                startActivity(new Intent(mContext, PrivateProtectActivity.class));
                break;
            case R.id.rl_setting_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.rl_setting_login_or_logout:
                if (UserManager.getInstance().isLogin()) {
                    // Confirm calls logout and closes the dialog at once; logout finishes the
                    // screen later, and only if it succeeds.
                    final Custom2btnDialog dialog = new Custom2btnDialog(this);
                    dialog.showInfo("确定要退出登录吗？", "确定", "取消");
                    dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logout();
                            dialog.dismiss();
                        }
                    });
                    dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    gotoLoginActivity();
                }
                break;
            case R.id.setting_dark_mode:
                startActivity(new Intent(mContext, DarkThemeActivity.class));
                break;

            case R.id.setting_young_mode:
                startActivity(new Intent(mContext, YoungModeActivity.class));
                break;

            // 应用权限与个人信息收集清单跳转
            case R.id.setting_app_collect_info:
                // Opens a bundled asset page in the in-app WebView screen.
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "",
                        false, false, true, 0, false, "");
                break;
            // SDK权限与个人信息收集清单跳转
            case R.id.setting_sdk_collect_info:
                // Built from HostManager.HOST, so this page follows whichever host that field
                // holds.
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "",
                        false, false, true, 0, false, "");
                break;
            // 权限说明
            case R.id.setting_permission_des:
                // Site ids 35 and 4880 get their own bundled page; every other site uses the
                // default asset.
                String appPerUrl = "file:///android_asset/apppermissiondes.html";
                if (AppConstants.siteId == 35) {
                    appPerUrl = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConstants.siteId == 4880) {
                    appPerUrl = "file:///android_asset/apppermissiondes_4880.html";
                }
                SystemWebviewActivity.jump(this, appPerUrl, "",
                        false, false, true, 0, false, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Calls finish directly instead of the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Finishing here means the back key on the login screen skips this settings screen.
     */
    public final void gotoLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    /**
     * 获取缓存大小，文件夹大小，单位为字节
     */
    public final long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        FileInputStream fis = new FileInputStream(fileList[i]);
                        size = size + fileList[i].length();
                        fis.close();
                        LogUtils.i("file", "size:" + size);
                    }
                }
            }
        } catch (IOException e) {
        }
        return size;
    }

    /**
     * 检查更新数据
     */
    private void checkForUpdate() {
        // Covers a tap before refreshSettingVisibility has created the dialog.
        if (checkUpdateDialog == null) {
            checkUpdateDialog = ProgressDialogFactory.createProgressDialog(this);
            checkUpdateDialog.setMessage(mContext.getString(R.string.check_update));
        }
        checkUpdateDialog.show();

        String versionName = ResUtils.getString(R.string.versionName);
        ApiClient.getInstance().create(OtherService.class)
                .getVersionInfo(
                        versionName,
                        DensityUtils.isTablet() ? 1 : 0,
                        DensityUtils.getBrand().toLowerCase()
                ).enqueue(new ApiCallback<BaseEntity<CheckVersionEntity.VersionInfoEntity>>() {

            @Override
            public void onAfter() {
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> call, Throwable t,
                               int errorType) {
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CheckVersionEntity.VersionInfoEntity> entity,
                                   int ret) {
                // On ret 10001 the server's text is shown as a toast; other non-success codes only
                // dismiss the spinner.
                if (entity.getRet() == 10001) {
                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                } else {
                    if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                        checkUpdateDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<CheckVersionEntity.VersionInfoEntity> entity) {
                if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                    checkUpdateDialog.dismiss();
                }
                final int updateType;
                final String label;
                final String upUrl;
                final String micro;
                final String mversionName;

                // The URL and version name are prefixed with "" so a null turns into the text
                // "null" and never into null itself. Content and reminder map null to an empty
                // string, so the isEmpty check below passes when they are absent or empty.
                upUrl = "" + entity.getData().getUrl();
                micro = entity.getData().getContent() == null ? "" : "" + entity.getData().getContent();
                mversionName = "" + entity.getData().getVersion_name();
                String forceUpGradeReminder = entity.getData().getForce_upgrade_reminder() == null
                        ? "" : "" + entity.getData().getForce_upgrade_reminder();
                // The update dialog only opens when the force-upgrade reminder or the content is
                // non-empty. Otherwise the reply is treated as "no update" and only logged.
                updateType = entity.getData().getUpgrade_type();
                if (TextUtils.isEmpty(forceUpGradeReminder) && TextUtils.isEmpty(micro)) {
                    LogUtils.i(TAG, "无需升级的版本");
                } else {
                    updateDialogBuilder =
                            new android.app.AlertDialog.Builder(SettingActivity.this);
                    updateDialogBuilder.setTitle("发现新版本");
                    updateDialogBuilder.setMessage("" + entity.getData().getContent());
                    // Upgrade type 1 always means the app market. For other types an APK url leads
                    // to install or download, and any other url to the browser. Example: type 0,
                    // an APK url and a stored local file whose version name is unchanged give
                    // "去安装", which installs the saved file.
                    if (updateType == 1) {
                        label = "去更新";
                    } else {
                        ApkFileHelper apkUpdate = ApkFileHelper.INSTANCE;
                        if (apkUpdate.isApkUrl(upUrl)) {
                            if (!StringUtils.isEmpty(apkUpdate.getLocalAppPath()) && !apkUpdate.isUpdateNameChanged(mversionName)) {
                                label = "去安装";
                            } else {
                                label = "去下载";
                            }
                        } else {
                            label = "跳转浏览器下载";
                        }
                    }
                    updateDialogBuilder.setPositiveButton(label,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int i) {
                                    try {
                                        int action = -1;
                                        // The label is always one of the four cases, so action
                                        // always leaves -1. "去下载" maps to 3, which has no case of
                                        // its own and reaches downloadApk through default.
                                        switch (label) {
                                            case "去下载":
                                                action = 3;
                                                break;
                                            case "去安装":
                                                action = 0;
                                                break;
                                            case "去更新":
                                                action = 2;
                                                break;
                                            case "跳转浏览器下载":
                                                action = 1;
                                                break;
                                        }
                                        switch (action) {
                                            case 0: // 去安装
                                                File _file =
                                                        new File(ApkFileHelper.INSTANCE.getLocalAppPath());
                                                InstallUtil.installApk(mContext, _file);
                                                break;
                                            case 1:
                                                ApkFileHelper.INSTANCE.openUpdateUrl(mContext, upUrl);
                                                break;
                                            case 2:
                                                // openAppMarket returns false when no market could
                                                // be opened, and a short failure toast is shown.
                                                if (!NavigationUtils.openAppMarket(mContext)) {
                                                    Toast.makeText(mContext, "更新失败", Toast.LENGTH_SHORT).show();
                                                }
                                                break;
                                            default:
                                                downloadApk(upUrl, mversionName);
                                                break;
                                        }

                                    } catch (Exception e) {
                                    }
                                    // Any exception from install, browser, market or download is
                                    // swallowed, and the dialog is closed anyway.
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("取消", null);
                    // Not cancelable: the dialog closes only through its two buttons, and "取消" has
                    // a null listener that just dismisses.
                    updateDialogBuilder.setCancelable(false);
                    updateDialogBuilder.create().show();
                }
            }
        });
    }

    /**
     * 清理对应的缓存数据
     */
    private void showClearCacheDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo("确定要清除缓存？", "确定", "取消");
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgressDialog.show();
                try {
                    // Passing null means no callback is wanted for the cookie removal.
                    CookieManager.getInstance().removeAllCookies(null);
                    WebStorage.getInstance().deleteAllData();
                    WebViewDatabase.getInstance(mContext).clearUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearHttpAuthUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearFormData();
                    WebIconDatabase.getInstance().removeAllIcons();
                    GeolocationPermissions.getInstance().clearAll();
                    // The X5 WebView cache is cleared only when isUseX5Core() is true.
                    if (BaseSettingUtils.getInstance().isUseX5Core()) {
                        QbSdk.clearAllWebViewCache(mContext, true);
                    }
                    Glide.get(mContext).clearMemory();
                } catch (Exception e) {
                }
                // Clears the stored user info and cookies, then the video cache, image cache dir,
                // temp dir, Glide's disk cache and both app cache dirs. It then registers an
                // observer. The spinner stays up until that observer fires, and closes one second
                // after it does.
                cacheClearThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BaseSettingUtils.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        FileUtils.clearVideoCache(mContext);
                        DirectoryUtils.deleteRecursively(new File(PathConstants.IMAGE_CACHE_DIR));
                        DirectoryUtils.deleteRecursively(new File(AppConstants.tempDir));
                        Glide.get(mContext).clearDiskCache();
                        DirectoryUtils.deleteRecursively(mContext.getCacheDir());
                        DirectoryUtils.deleteRecursively(mContext.getExternalCacheDir());


                        BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                            @Override
                            public void onBaseSettingReceived(boolean result) {
                                // Posting through messageHandler moves the dismiss back onto the
                                // main thread, since the observer may be called from another
                                // thread.
                                messageHandler.sendEmptyMessageDelayed(MSG_CACHE_CLEARED, 1000);
                            }
                        });


                    }
                });
                cacheClearThread.start();
                // The confirm dialog closes right away; progress is shown by the spinner while the
                // worker runs.
                dialog.dismiss();
            }
        });
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 下载apk文件
     */
    public final void downloadApk(String url, final String mversionName) {
        if (!StringUtils.isEmpty(url)) {
            FileUtils.downloadFile(mContext, false,
                    url, 2, AppConstants.DOWNLOAD_DIR,
                    new FileDownloadCallback<String>() {
                        @Override
                        public void onFailure(Request request, Exception e, int errorType) {
                            ApkFileHelper.INSTANCE.deleteDownloadedFiles();
                        }

                        @Override
                        public void onSuccess(String path) {
                            try {
                                LogUtils.d("response : " + path);
                                // A result ending ".apk.1" is renamed to the plain ".apk" name,
                                // e.g. "x.apk.1" becomes "x.apk". The rename takes the first entry
                                // listFiles returns, so the download folder is expected to hold
                                // only the new file.
                                if (!StringUtils.isEmpty(path) && path.endsWith(".apk.1")) {
                                    path = path.replace(".apk.1", ".apk");
                                    File _downloads = new File(AppConstants.DOWNLOAD_DIR);
                                    if (_downloads.exists()) {
                                        File[] _fileArray = _downloads.listFiles();
                                        if (_fileArray.length > 0) {
                                            _fileArray[0].renameTo(new File(path));
                                        }
                                    }
                                }
                                // The "downloadFinish" flag is set before installing, and also
                                // when no rename was needed. Exceptions are swallowed, so a failed
                                // install leaves the flag set.
                                PreferenceHelper.getInstance().putBoolean("downloadFinish", true);
                                if (!StringUtils.isEmpty(path)) {
                                    File _file = new File(path);
                                    InstallUtil.installApk(mContext, _file);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }, getString(R.string.app_name_pinyin), mversionName);
        } else {
            LogUtils.e(TAG, "下载地址为空");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register in init, so the bus no longer delivers events to a
        // destroyed activity.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called through the bus registered in init when the account is cancelled, and closes this
     * settings screen.
     */
    public void onEvent(AccountCancelledEvent event) {
        LogUtils.e("===注销成功", "关闭SettingActivity");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
