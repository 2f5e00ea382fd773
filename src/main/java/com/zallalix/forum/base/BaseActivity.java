/*
 * Serves as the common base for the app's screens, wiring skinning, status-bar styling,
 * screen-density adaptation, overlay views, clipboard share-word checks and a timed global ad into
 * the activity lifecycle. onCreate installs a skin-aware inflater factory and calls the subclass's
 * setAppTheme before the platform creates the activity, then styles the status bar, runs the
 * subclass's init, and stacks the loading, debug and night-tint views above the content. The
 * status-bar and loading-view flags are read during onCreate and setContentView, so subclasses
 * must set them before those run. On each resume it reapplies the skin or refreshes data, checks
 * the clipboard after a return from the background, and may fetch a global ad after a delay.
 * isActive and isBackgrounded carry the foreground state from onStop to onResume, and the three ad
 * fields carry fetch results to setAdContent.
 */
package com.zallalix.forum.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.GuideActivity;
import com.zallalix.forum.activity.StartActivity;
import com.zallalix.forum.activity.live.StartLiveActivity;
import com.cyrofen.base.entity.CheckShareWordEntity;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.skinlibrary.SkinFactory;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import network.ApiClient;
import user.UserManager;
import lib.base.util.ActivityCleaner;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClipboardUtil;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;
import preference.PreferenceHelper;
import app.util.date.DateUtils;
import com.cyrofen.base.apiservice.HomeService;
import callback.ApiCallback;
import retrofit2.Call;
import lib.common.core.mode.AppMode;
import lib.common.core.stat.StatisticsManager;
import lib.common.core.util.AdTrackUtils;
import lib.common.core.util.AutoSizeHelper;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.GDTUtils;
import lib.common.core.util.GlobalAdUtils;
import lib.common.core.util.ResourceUtils;
import app.config.AppConfig;
import json.JsonParser;
import welsatix.DevToolTask;
import app.api.MiscApi;
import lib.forum.app.data.skin.SkinInfo;
import lib.forum.app.event.EventManager;
import lib.forum.app.manager.data.DataManager;
import lib.forum.app.skin.SkinListener;
import lib.forum.app.util.FloatWindowUtils;
import com.zallalix.forum.util.UrlRouter;
import lib.forum.app.util.SkinUtils;
import lib.forum.app.util.popup.PopupManager;
import lib.forum.app.widget.CheckShareWordDialog;
import lib.forum.app.widget.DebugView;
import app.dialog.GlobalAdDialog;
import lib.forum.app.widget.switcher.SwitchLayoutListener;
import lib.forum.app.widget.switcher.SwitchLayoutUtils;
import ui.StatusBarHelper;

import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;



/**
 * Subclasses supply setAppTheme, which runs before super.onCreate, and init, which runs after the
 * status bar is set up and is where they are expected to call setContentView.
 */
public abstract class BaseActivity extends AppCompatActivity implements SwitchLayoutListener, SkinListener {

    /**
     * Reassigned to this in onCreate; the anonymous callbacks below use it for dialogs, toasts and
     * colours.
     */
    public Context mContext = this;
    /**
     * Assigned only by setActivityTheme, and only when the stored theme type is 0; otherwise it
     * stays 0.
     */
    public int primary;
    public int secondary;
    /**
     * These three flags are read in onCreate and initExtraViews, so their setters have no effect
     * once those have run.
     */
    private boolean mIsStatusBarDark = true;
    private boolean mIsTransparencyBar = true;
    private boolean mIsAddLoadingView = true;
    /**
     * Read when the swipe happens, not when the listener is built, so a later call to
     * setSlidrCanBackIsGoMain changes what an earlier panel does.
     */
    private boolean isGotoMain = false;
    private boolean mIsUseAutoSize = true;
    public LoadingView mLoadingView;
    public MyApplication myApplication;
    /**
     * Full-screen tint layer that setNightFrame colours and the day/night animators fade;
     * initExtraViews never creates it for StartActivity or GuideActivity, so it stays null there.
     */
    public View nightFrameLayout;
    /**
     * dayView and nightView are created on first use by the animators, added once to the content
     * frame and then only shown or hidden.
     */
    private FrameLayout dayView;
    private FrameLayout nightView;
    private DebugView debugView;
    public boolean isActive = true; //是否在前台
    public boolean isBackgrounded = false; //是否从后台返回前台

    /**
     * Looked up lazily and cached by the keyboard helpers.
     */
    private InputMethodManager manager = null;
    /**
     * The three ad fields are filled by setGlobalAd's callbacks and read by setAdContent; they are
     * never cleared between fetches, so an ad found earlier stays a candidate until a later fetch
     * replaces it.
     */
    public QfAdEntity qfAdEntity = null;
    public GdtAdEntity gdtEntity = null;
    public QfAdEntity cloudAdEntity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate because an inflater accepts only one Factory2, so this
        // one must be in place before AppCompat would install its own.
        LayoutInflater.from(this).setFactory2(new SkinFactory(this));
        // Runs before super.onCreate so that a theme set here applies to the window decor the
        // platform builds.
        setAppTheme();
        super.onCreate(savedInstanceState);
        // Keeps the static resource holder pointing at this activity's Resources; onCreateView
        // refreshes it for each inflation context.
        ResourceUtils.setResources(getResources());
        if (mIsTransparencyBar) {
            StatusBarHelper.setTransparent(this);
            if (mIsStatusBarDark) {
                StatusBarHelper.setDarkIcons(this);
            } else {
                StatusBarHelper.setLightIcons(this);
            }
        }
        // Assumes the application class is MyApplication; any other class would make this cast
        // throw.
        myApplication = (MyApplication) getApplicationContext();
        mContext = this;
        // init normally calls setContentView, which creates the overlay views; addExtraView then
        // adds them to the content frame after the layout, so they sit on top of it.
        init(savedInstanceState);
        if (AppConfig.enabled) {
            PushAgent.getInstance(mContext).onAppStart();
        }
        // If init never called setContentView, the overlays are still null and this adds nothing.
        addExtraView();
        // Reports the deep-link page title, or an empty string for a non-VIEW intent; onDestroy
        // sends the same report.
        StatisticsManager.getInstance().report(String.valueOf(UserManager.getInstance().getUid()),"",getValueFromScheme("pagettitle"),"","0");
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        /* 如果当前屏幕密度等于初始化时的屏幕密度，则重新进行适配 */
        if (mIsUseAutoSize) {
            // AutoSize changes the display density, so a density equal to the initial one means no
            // adaptation is currently in effect; it is reapplied before each view is inflated.
            final float initDensity = AutoSizeConfig.getInstance().getInitDensity();
            float density = getResources().getDisplayMetrics().density;
            if (density == initDensity) {
                AutoSizeHelper.reset();
                AutoSizeHelper.adapt(this);
                AutoSize.autoConvertDensityOfGlobal(this);
            }
        }
        // Points the resource holder at the inflating context, which may differ from the activity
        // for themed or dialog contexts.
        ResourceUtils.setResources(context.getResources());
        return super.onCreateView(parent, name, context, attrs);
    }

    /*
    添加额外的view
     */
    public void addExtraView() {
        // Returns early when the content frame is missing, for example if the window is not set up
        // yet.
        FrameLayout contentView = findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        // Each view is removed and re-added so it moves to the end of the child list and is drawn
        // above everything else; the order here leaves the night tint topmost, over the loading
        // and debug views, and calling this again adds no duplicates.
        if (mLoadingView != null) {
            contentView.removeView(mLoadingView);
            contentView.addView(mLoadingView);
        }
        if (debugView != null) {
            contentView.removeView(debugView);
            contentView.addView(debugView);
        }
        if (nightFrameLayout != null) {
            // The colour is set from the stored preference before the tint is attached, so the
            // first frame already shows the right tint.
            setNightFrame();
            contentView.removeView(nightFrameLayout);
            contentView.addView(nightFrameLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this resource-id overload creates the overlay views; the setContentView(View)
        // overloads are not overridden and do not.
        super.setContentView(layoutResID);
        initExtraViews();
    }

    public abstract void init(Bundle savedInstanceState);


    public abstract void setAppTheme();

    /**
     * Screens that take passwords or codes answer true: they want the tip shown when another app
     * covers them.
     */
    public boolean needAntiHijackTip() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppConfig.enabled) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        // 悬浮窗权限申请的返回
        if (requestCode == 65535) {
            LogUtils.e("BaseActivity", "requestCode===>" + requestCode);
            // Reached only for request code 65535. Below API 23 the overlay check cannot run, so
            // that branch always shows the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                FloatWindowUtils.showFloatWindow(2006);
            } else {
                Toast.makeText(this, "悬浮框权限未开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on every pause, so isBackgrounded is true only for the first resume after a trip
        // to the background and not for later resumes.
        isBackgrounded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppMode.type 1 reapplies the stored skin on every resume; any other value refreshes the
        // shared data instead.
        SkinUtils.resumeCount = 0;
        if (AppMode.type == 1) {
            SkinUtils.applySkin(mContext, SkinInfo.getSkin());
        } else {
            DataManager.refresh();
        }
        if (!isActive) {
            this.isActive = true;
            isBackgrounded = true;
            LogUtils.i("BaseActivity", "程序从后台唤醒,处于前台了");
        }
        // Posted to the decor view so the clipboard is read after onResume returns and the window
        // is in place; any exception from the check is printed and ignored.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                try {
                    checkClip();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // GlobalAdUtils' showing flag is shared by all activities, so only one fetch is scheduled
        // at a time; it is set here and cleared in the fetch's onAfter.
        if (shouldShowGlobalAd() && !GlobalAdUtils.isShowing()) {
            GlobalAdUtils.setShowing(true);
            // The 1500 ms delay lets the screen finish appearing before the ad request starts;
            // this Handler is bound to the main looper because onResume runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setGlobalAd();
                }
            }, 1500);
        }
        // The popup check is skipped while the live-start screen is on top of the stack.
        if (!( ActivityStackUtils.getTopActivity() instanceof StartLiveActivity)){
            PopupManager.instance.check(mContext);
        }
    }

    /**
     * 检测剪切板是否含有指定口令
     *
     * @return true 含有口令，   false 不含
     */
    private boolean checkClip() {
        // Runs only off the start and guide screens, only after a return from the background, and
        // only when the server-supplied word list is non-empty.
        if (!(this instanceof StartActivity) && !(this instanceof GuideActivity)  && isBackgrounded && (!MyApplication.getShareWords().isEmpty())) {
            //只有在后台返回前台时才启动检测口令功能
            String clipBoard = ClipboardUtil.getText(this);
            // The first listed word found anywhere in the copied text starts a server check, and
            // no further words are tried.
            if (!StringUtils.isEmpty(clipBoard)) {
                List<String> verifyPasswordList = MyApplication.getShareWords(); //口令验证
                for (String item : verifyPasswordList) {
                    if (clipBoard.contains(item)) {
                        checkShareWord(clipBoard);
                        return true;
                    }
                }
                if (!ResUtils.getString(R.string.debug).equals("true")) {
                    if (ResUtils.getString(R.string.package_name).equals("com.example.board")) {
                    }
                }
                LogUtils.e("checkClip", "BaseSettingUtils中的口令为空，使用本地口令验证");
                // Fallback match: the clip_verify format string filled with the app name must
                // appear in the copied text for the server check to start.
                if (clipBoard.contains(String.format(getString(R.string.clip_verify)
                        , getResources().getString(R.string.app_name)))) {
                    checkShareWord(clipBoard);//检测口令
                    return true;
                } else {
                    LogUtils.e("checkClip", "口令和本地口令不匹配\n复制的口令=》" + clipBoard + "\n本地的验证口令=》" + String.format(getString(R.string.clip_verify)
                            , getResources().getString(R.string.app_name)));

                    if (!ResUtils.getString(R.string.debug).equals("true")) {
                        if (ResUtils.getString(R.string.package_name).equals("com.example.board")) {
                        }
                    }
                }
            }

        }
        return false;
    }

    private CheckShareWordDialog checkShareWordDialog;

    private void checkShareWord(String shareWord) {
        // The clipboard is cleared before the request, so the same text cannot trigger another
        // check on the next return from the background.
        ClipboardUtil.clear(this);
        ApiClient.getInstance().create(MiscApi.class).checkShareWord(shareWord).enqueue(new ApiCallback<BaseEntity<CheckShareWordEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<CheckShareWordEntity.DataBean> data) {
                if (data.getData() != null) {
                    // One dialog is created lazily and reused for later matches; failure and
                    // other-return callbacks do nothing.
                    if (checkShareWordDialog == null) {
                        checkShareWordDialog = new CheckShareWordDialog(mContext);
                    }
                    checkShareWordDialog.show(data);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CheckShareWordEntity.DataBean>> call, Throwable t, int msgId) {

            }

            @Override
            public void onOtherRet(BaseEntity<CheckShareWordEntity.DataBean> data, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events reach this activity only while it
        // is started.
        EventManager.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // When another of the app's activities takes over, the process stays foreground and
        // isActive stays true; it becomes false only when no foreground process of this package
        // remains.
        if (!isAppOnForeground()) {
            this.isActive = false;
            LogUtils.i("BaseActivity", "程序进入后台");
        }
        EventManager.getInstance().unregister(this);
    }

    /**
     * Returns false outright when AppConfig.enabled is off, so then every onStop marks the app
     * inactive and the next onResume treats it as a return from the background.
     */
    public boolean isAppOnForeground() {
        if (!AppConfig.enabled) {
            return false;
        }
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name counts, so extra processes with
            // suffixed names are ignored.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        try {
            // With no focused view there is no window token, so nothing is hidden.
            if (manager == null) {
                manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    显示键盘
     */
    public void showSoftKeyBoard(View v) {
        try {
            if (manager == null) {
                manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }

            // The view takes focus first, because the input method shows the keyboard for the
            // focused view.
            if (manager != null) {
                v.requestFocus();
                manager.showSoftInput(v, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String title) {
        Toast.makeText(mContext, title, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null fragment is ignored; otherwise the container id is added to the fragment's arguments,
     * creating the Bundle if it has none.
     */
    private void bindContainerId(int containerId, BaseFragment fragment) {
        if (fragment == null) {
            return;
        }

        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // Stored under a fixed key so that BaseFragment can find the container it was placed in.
        arguments.putInt("fragmentation_arg_container", containerId);
    }

    public void loadRootFragment(@IdRes int containerId, BaseFragment toFragment) {
        bindContainerId(containerId, toFragment);
        // replace removes any fragment already in the container; commit schedules the change
        // rather than running it at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, toFragment);
        transaction.commit();
    }

    /*
    滑动返回
     */
    public void setSlideBack() {
        // Both screen edges get a 10 dp swipe zone with the same back icon; a full swipe closes
        // the panel and calls onBackPressed, which in this class finishes the activity.
        SwipePanel swipePanel = new SwipePanel(this);
        swipePanel.setLeftEdgeSize(DensityUtils.dp2px(this, 10.0F));
        swipePanel.setLeftDrawable(R.mipmap.base_back);
        swipePanel.setRightEdgeSize(DensityUtils.dp2px(this, 10.0F));
        swipePanel.setRightDrawable(R.mipmap.base_back);
        swipePanel.attachTo(findViewById(android.R.id.content));

        swipePanel.setOnFullSwipeListener(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel view, int orientation) {
                view.smoothClose(true);
                onBackPressed();
            }
        });
    }

    /**
     * 有一些快捷入口进入的activity 点击返回也能直接返回首页
     */
    public void setSlidrCanBackIsGoMain(boolean goToMain, int position) {
        // The position argument is accepted but not used here.
        isGotoMain = goToMain;
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel view, int orientation) {
                view.smoothClose(true);
                // Decided at swipe time from the field, so the two paths differ only in whether
                // the main screen may be launched first.
                if (isGotoMain) {
                    finishAndGoToMain();
                } else {
                    onBackPressed();
                }

            }
        });
    }

    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        SwipePanel swipePanel = new SwipePanel(this);
        swipePanel.setLeftEdgeSize(DensityUtils.dp2px(this, 10.0F));
        swipePanel.setLeftDrawable(R.mipmap.base_back);
        swipePanel.setRightEdgeSize(DensityUtils.dp2px(this, 10.0F));
        swipePanel.setRightDrawable(R.mipmap.base_back);
        swipePanel.attachTo(findViewById(android.R.id.content));
        swipePanel.setOnFullSwipeListener(listener);
    }

    public void initExtraViews() {
        // Reused across repeated setContentView calls; setIsShowLoadingView(false) must come
        // before the first setContentView to prevent creation.
        if (mLoadingView == null && mIsAddLoadingView) {
            mLoadingView = new LoadingView(mContext);
        }
        // The debug panel exists only in debug builds and never on the start screen, so
        // addDebugFunction does nothing elsewhere.
        if (AppConfig.DEBUG && debugView == null && !(this instanceof StartActivity)) {
            debugView = new DebugView(this);
        }
        // The start and guide screens get no night tint, so setNightFrame and the day/night
        // animators assume they are not called there.
        if (!(this instanceof StartActivity) && !(this instanceof GuideActivity)) {
            if (nightFrameLayout == null) {
                nightFrameLayout = new View(this);
            }
        }
    }

    public void addDebugFunction(DevToolTask tool) {
        if (debugView != null) {
            debugView.addItem(tool);
        }
    }

    public void setIsShowLoadingView(boolean isAddLoadingView) {
        this.mIsAddLoadingView = isAddLoadingView;
    }

    public void setUseAutoSize(boolean isUseAutoSize) {
        this.mIsUseAutoSize = isUseAutoSize;
    }

    public void setStatusBarIconDark(boolean isStatusBarDark) {
        this.mIsStatusBarDark = isStatusBarDark;
    }

    public void setTransparencyBar(boolean isTransparencyBar) {
        this.mIsTransparencyBar = isTransparencyBar;
    }

    @Override
    public void finish() {
        super.finish();
        // Screens opened with the boolean extra "animate" set to true leave by sliding out toward
        // the top; the transition call comes after finish so that it applies to this exit.
        if (this.getIntent().getBooleanExtra("animate", false)) {
            overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top);
        }

    }

    public void finishAndGoToMain() {
        // When this is the only tracked activity, finishing it would leave no screen, so the main
        // tab screen is started first; NEW_TASK lets it start even if this task is going away.
        if (ActivityStackUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void setEnterSwichLayout() {

    }

    @Override
    public void setExitSwichLayout() {
        try {
            // Any exception from the exit layout transition is printed and swallowed.
            SwitchLayoutUtils.exitLayout(this, true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the top activity of the first running task; on newer platforms the list given to an
     * app is limited to its own tasks.
     */
    public String getRunningActivityName() {
        ActivityManager manager = (ActivityManager) (getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getClassName();
    }

    @Override
    public void onDestroy() {
        // The switch-layout cache and the share API are released before super.onDestroy; the view
        // cleanup and stack removal come after it.
        SwitchLayoutUtils.clearCache();
        if (AppConfig.enabled) {
            UMShareAPI.get(this).release();
        }
        super.onDestroy();
        // Animations are cleared only on overlays that are still visible, since hidden ones have
        // finished fading.
        if (null != dayView && dayView.getVisibility() == View.VISIBLE)
            dayView.clearAnimation();
        if (null != nightView && nightView.getVisibility() == View.VISIBLE)
            nightView.clearAnimation();


        // This cleans the handlers and views of this activity.
        ActivityCleaner.cleanHandlers(this);
        // The activity is removed from the stack next; finishAndGoToMain's count depends on
        // destroyed screens leaving it.
        ActivityCleaner.cleanViews(this);
        /***** 重要 *****/
        ActivityStackUtils.removeActivity(this);//关闭时将当前Activity移除当前栈
        StatisticsManager.getInstance().report(String.valueOf(UserManager.getInstance().getUid()),"",getValueFromScheme("pagettitle"),"","0");
    }


    /**
     * Only VIEW intents with a data URI are read; for example a URI whose query contains
     * pagettitle=News yields News, while a missing or empty parameter, another action or any
     * exception yields an empty string.
     */
    public String getValueFromScheme(String name) {
        try {
            if (getIntent() != null) {
                if (!TextUtils.isEmpty(getIntent().getAction()) && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String value = uri.getQueryParameter(name);
                        if (!TextUtils.isEmpty(value)) {
                            return value;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * pagettitle wins over title; if both are empty the text view keeps what it had, and a null
     * view is ignored.
     */
    public void setUniversalTitle(TextView textView) {
        try {
            if (textView != null) {
                String pagettitle = getValueFromScheme("pagettitle");
                if (!TextUtils.isEmpty(pagettitle)) {
                    textView.setText(pagettitle);
                } else {
                    if (!TextUtils.isEmpty(getValueFromScheme("title"))) {
                        textView.setText(getValueFromScheme("title"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivityTheme() {
        // Only theme type 0, the default when the key is missing, is handled; any other stored
        // value leaves both the theme and primary unchanged.
        int type = PreferenceHelper.getInstance().getInt("shared_key_nowtheme", 0);
        if (type == 0) {
            setTheme(R.style.AppTheme);
            primary = ContextCompat.getColor(this, R.color.color_traneeeeee);
        }
    }

    public void setNightFrame() {
        // The stored isShowNight flag picks between the black20 tint and full transparency.
        boolean isShowNight = PreferenceHelper.getInstance().getBoolean("isShowNight", false);
        if (isShowNight) {
            nightFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black20));
        } else {
            nightFrameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent)); //默认透明颜色
        }
    }

    //显示日间模式
    public void showDayAnimator() {
        // The day image is added once at full width and its own height; later calls only make it
        // visible again.
        if (null == dayView) {
            dayView = new FrameLayout(this);
            dayView.setBackgroundResource(R.mipmap.bg_style_day);
            FrameLayout contentView = findViewById(android.R.id.content);
            contentView.addView(dayView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dayView.setVisibility(View.VISIBLE);

        // Both fades last 1 s and run together: the day image goes from alpha 0 to 1 while the
        // black20 night tint goes from 1 to 0.
        ValueAnimator fadeInAnim = ObjectAnimator.ofFloat(dayView, "alpha", 0.0F, 1.0F);

        fadeInAnim.setDuration(1000);//动画持续的时间

        fadeInAnim.start();

        // Leaves the tint layer at alpha 0 once the sequence ends; only showNightAnimator brings
        // it back to 1.
        ValueAnimator fadeInAnim2 = ObjectAnimator.ofFloat(nightFrameLayout, "alpha", 1.0F, 0.0F);

        fadeInAnim2.setDuration(1000);//动画持续的时间

        fadeInAnim2.start();
        nightFrameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black20));

        // After the fade-in ends, a second 1 s fade removes the image, so the whole effect takes
        // about 2 s.
        fadeInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ValueAnimator fadeInAnim = ObjectAnimator.ofFloat(dayView, "alpha", 1.0F, 0.0F);

                fadeInAnim.setDuration(1000);//动画持续的时间

                fadeInAnim.start();
                fadeInAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try {
                            dayView.setVisibility(View.GONE);
                            // After the image is hidden the tint goes back to transparent,
                            // matching the day setting.
                            nightFrameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent)); //默认透明颜色
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //显示夜间模式
    public void showNightAnimator() {
        // Built and added once, like the day image; later calls reuse it.
        if (null == nightView) {
            nightView = new FrameLayout(this);
            nightView.setBackgroundResource(R.mipmap.bg_style_night);
            FrameLayout contentView = findViewById(android.R.id.content);
            contentView.addView(nightView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        nightView.setVisibility(View.VISIBLE);

        // The night image fades in over 1 s; only when that ends do its fade-out and the tint's
        // fade-in start together.
        ValueAnimator fadeInAnim = ObjectAnimator.ofFloat(nightView, "alpha", 0.0F, 1.0F);

        fadeInAnim.setDuration(1000);//动画持续的时间

        fadeInAnim.start();

        // The tint fades from alpha 0 to 1 with the black20 colour, undoing the alpha 0 that
        // showDayAnimator leaves, so night ends darkened about 2 s after the call.
        fadeInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    ValueAnimator fadeInAnim = ObjectAnimator.ofFloat(nightView, "alpha", 1.0F, 0.0F);

                    fadeInAnim.setDuration(1000);//动画持续的时间
                    fadeInAnim.start();
                    fadeInAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            nightView.setVisibility(View.GONE);
                        }
                    });

                    ValueAnimator fadeInAnim2 = ObjectAnimator.ofFloat(nightFrameLayout, "alpha", 0.0F, 1.0F);

                    fadeInAnim2.setDuration(1000);//动画持续的时间

                    fadeInAnim2.start();
                    nightFrameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black20));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both toolbar helpers remove content insets and show the title and back area only if the
     * layout has views with those ids; this one hides the keyboard before going back.
     */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setContentInsetsAbsolute(0, 0);
        TextView tvTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);

        }
        View viewFinish = toolbar.findViewById(R.id.rl_finish);
        if (viewFinish != null) {
            viewFinish.setVisibility(View.VISIBLE);
            viewFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftKeyboard();
                    onBackPressed();
                }
            });
        }
    }

    /**
     * This one does not hide the keyboard, and it calls finish or finishAndGoToMain directly
     * instead of onBackPressed.
     */
    public void setBaseBackToolbar(Toolbar toolbar, String title, final boolean isGotoMain) {
        toolbar.setContentInsetsAbsolute(0, 0);
        TextView tvTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        View viewFinish = toolbar.findViewById(R.id.rl_finish);
        if (viewFinish != null) {
            viewFinish.setVisibility(View.VISIBLE);
            viewFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isGotoMain) {
                        finishAndGoToMain();
                    } else {
                        finish();
                    }

                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back always closes the whole activity.
        finish();
    }

    /**
     * Order of preference: our own ad, then the cloud ad, then the interstitial. The first of the
     * two with a non-empty attachment list takes its branch even when its URL is empty, in which
     * case nothing is shown.
     */
    public void setAdContent(QfAdEntity qfAdEntity, QfAdEntity cloudAdEntity, GdtAdEntity gdtEntity) {
        if (qfAdEntity != null && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0) {
            if (!StringUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                showGlobalDialog(qfAdEntity);
            }
        } else if (cloudAdEntity != null && cloudAdEntity.getAttach() != null && cloudAdEntity.getAttach().size() > 0) {
            if (!StringUtils.isEmpty(cloudAdEntity.getAttach().get(0).getUrl())) {
                showGlobalDialog(cloudAdEntity);
            }
        } else {
            if (gdtEntity != null) {
                GDTUtils.showInterstitialAd(this, gdtEntity);
            }
        }
    }

    /**
     * Fetches the global ad feed and keeps the last valid item of each type in the shared fields.
     */
    private synchronized void setGlobalAd() {
        ApiClient.getInstance().create(HomeService.class).getGlobalAd().enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // An empty or missing feed shows nothing, although onAfter still records the
                    // time.
                    if (data.getData() != null && data.getData().getFeed() != null && data.getData().getFeed().size() > 0) {
                        boolean isCloudAd = false;
                        for (ModuleItemEntity m : data.getData().getFeed()) {
                            if (m != null) {
                                switch (m.getType()) {
                                    // Type 500 items count only inside their start and expiry
                                    // window, so an out-of-window item leaves any earlier
                                    // qfAdEntity in place.
                                    case 500:
                                        QfAdEntity qfAdEntity = JsonParser.parseObject(m.getData(), QfAdEntity.class);
                                        if (qfAdEntity != null && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null) {
                                            if (DateUtils.isNowBetween(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())) {
                                                BaseActivity.this.qfAdEntity = qfAdEntity;
                                            }
                                        }
                                        break;
                                    case 501:
                                        GdtAdEntity gdtEntity = JsonParser.parseObject(m.getData(), GdtAdEntity.class);
                                        // Type 501 items need both the ad id and the media id to
                                        // be non-empty.
                                        if (gdtEntity != null && !TextUtils.isEmpty(gdtEntity.getAndroid_ad_id()) && !TextUtils.isEmpty(gdtEntity.getAndroid_media_id())) {
                                            BaseActivity.this.gdtEntity = gdtEntity;
                                        }
                                        break;
                                    // Type 510 items load their content asynchronously, so the
                                    // flag suppresses the immediate display below and the observer
                                    // shows the ad later.
                                    case 510:
                                        isCloudAd = true;
                                        SmartCloudAdEntity smartCloudAdEntity = JsonParser.parseObject(m.getData(), SmartCloudAdEntity.class);
                                        if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                                            // A position type of 0 skips the cloud request, yet
                                            // the flag stays set, so nothing is shown for this
                                            // fetch.
                                            CloudAdUtils.INSTANCE.loadAdContent(smartCloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                                @Override
                                                public void loadEmpty() {
                                                    // With no cloud content, the interstitial is dropped
                                                    // and only our own ad or a stored cloud ad may be
                                                    // shown.
                                                    BaseActivity.this.gdtEntity = null;
                                                    setAdContent(BaseActivity.this.qfAdEntity, BaseActivity.this.cloudAdEntity, null);
                                                }

                                                @Override
                                                public void loadFail() {
                                                }

                                                @Override
                                                public void update(@androidx.annotation.Nullable AdContentEntity adContent) {
                                                    if (adContent != null) {
                                                        // Content with image show type 0 is ignored;
                                                        // otherwise the built entity is marked with content
                                                        // type 1, which showGlobalDialog uses to choose its
                                                        // click reporting.
                                                        if (adContent.getImg_show_type() != 0) {
                                                            BaseActivity.this.cloudAdEntity = CloudAdUtils.INSTANCE.buildQfAdEntity(smartCloudAdEntity, adContent);
                                                            if (BaseActivity.this.cloudAdEntity != null) {
                                                                BaseActivity.this.cloudAdEntity.setAdContentType(1);
                                                            }

                                                            if (BaseActivity.this.cloudAdEntity != null) {
                                                                setAdContent(BaseActivity.this.qfAdEntity, BaseActivity.this.cloudAdEntity, BaseActivity.this.gdtEntity);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                        break;
                                }
                            }
                        }
                        //全局广告位和云广告同时只能展示一方,以全局广告为主
                        if (!isCloudAd) {
                            // Runs when no type 510 item appeared, using whatever the loop stored.
                            setAdContent(BaseActivity.this.qfAdEntity, BaseActivity.this.cloudAdEntity, BaseActivity.this.gdtEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int msgId) {

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {

            }

            @Override
            public void onAfter() {
                // Clears the shared flag and records the time, which restarts the interval that
                // shouldShowGlobalAd measures.
                GlobalAdUtils.setShowing(false);
                recordGlobalLastOpenTime();
            }
        });
    }


    /**
     * Callers have already checked that the attachment list is non-empty, since its first entry is
     * read here.
     */
    private void showGlobalDialog(QfAdEntity qfAdEntity) {
        CommonAttachEntity attachEntity = qfAdEntity.getAttach().get(0);
        // The dialog is attached to whichever activity is on top of the stack, which may not be
        // this one, and is sized from the first attachment.
        GlobalAdDialog dialog = new GlobalAdDialog(ActivityStackUtils.getTopActivity(), attachEntity.getWidth(), attachEntity.getHeight());
        dialog.showAd(attachEntity.getUrl(), qfAdEntity);
        dialog.getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getAdImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openLink(mContext, qfAdEntity.getDirect(), 0);
                // A click opens the ad's link, then reports it: content type 0 sends the "2" event
                // through AdTrackUtils when the ad id is non-zero, and any other content type goes
                // to the cloud statistics.
                if (qfAdEntity.getAdContentType() == 0) {
                    if (qfAdEntity.getAd_id() != 0) {
                        AdTrackUtils.report(mContext, qfAdEntity.getAd_type(), "2", String.valueOf(qfAdEntity.getAd_id()));
                        AdTrackUtils.reportEvent(qfAdEntity.getAd_id(), "2", qfAdEntity.getName());
                    }
                } else {
                    CloudAdUtils.INSTANCE.reportAdStatistics(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * The time and screen checks both have to pass; the screen checked is the top of the activity
     * stack, not necessarily this activity.
     */
    public boolean shouldShowGlobalAd() {
        Long fistOpenDate = PreferenceHelper.getInstance().getLong("newfirstOpenDate", 0L);
        Long nowTime = new Date().getTime();
        LogUtils.d("上次打开的时间：" + fistOpenDate + " 当前时间：" + nowTime);
        // Compares milliseconds since the last fetch with the configured interval; with no stored
        // time the default 0 makes the gap the whole epoch time, so the first check passes for any
        // interval below that.
        boolean timecheck = (nowTime - fistOpenDate) > AppConfig.getInstance().getAdInterval();
        // The start, guide, system-post and system-web screens never trigger the ad.
        Activity activity = ActivityStackUtils.getTopActivity();
        if (timecheck
                && !(activity instanceof StartActivity)
                && !(activity instanceof SystemPostActivity)
                && !(activity instanceof GuideActivity)
                && !(activity instanceof SystemWebviewActivity)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the current epoch milliseconds under the key that shouldShowGlobalAd reads.
     */
    private void recordGlobalLastOpenTime() {
        Long nowTime = new Date().getTime();
        PreferenceHelper.getInstance().putLong("newfirstOpenDate", nowTime);
    }

}
