/*
 * Shows a cloud-game web page whose URL is fetched from CloudGameApi using the intent extras
 * "history" and "show_type". setAppTheme stores those extras in fields that init and getData read.
 * When no user is logged in, the loading view shows a login prompt instead of fetching. Otherwise
 * getData puts a SystemWebViewFragment in cloud-game mode into the container and shows a one-time
 * disclaimer. Login and logout events on the application bus re-run getData, and the back key is
 * offered to the web page before the activity handles it.
 */
package com.zallalix.forum.activity.quavomex;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.CloudGameApi;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.CloudDataEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.webviewlibrary.SystemWebViewFragment;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import callback.ApiCallback;

import retrofit2.Call;

import user.UserManager;

import preference.PreferenceHelper;

public class CloudGameActivity extends BaseActivity {

    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;

    public String title;
    public Fragment webFragment;
    public String url;
    /**
     * history and showType are filled only in setAppTheme and default to 0. A value of 1 in either
     * one gives a dark background and light status-bar icons, and both are sent to the server
     * unchanged.
     */
    public int history;
    public int showType;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        // Registering lets the login and logout handlers below receive events; onDestroy
        // unregisters to match.
        MyApplication.getBus().register(this);// 注册EventBus
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar is hidden, so the title set below is not visible unless the toolbar is shown
        // again.
        toolbar.setVisibility(View.GONE);
        if (history == 1) {
            title = "我玩过的游戏";
        } else {
            title = "云游戏";
        }
        root.setBackgroundColor(Color.WHITE);
        // For example, showType=1 with history=0 still selects the dark background, because either
        // flag is enough.
        if (1 == showType || 1 == history) {
            root.setBackgroundColor(Color.parseColor("#2D313D"));
        }
        titleTv.setText(title);

        // When logged out, nothing is fetched. The empty state offers the login page, and a later
        // LoginEvent triggers getData.
        if (!UserManager.getInstance().isLogin()) {
            //提示登录
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtils.openLoginPage(mContext);
                }
            });
        } else {
            getData();
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void setAppTheme() {
        // Reads the extras that init and getData depend on, with 0 when absent.
        history = getIntent().getIntExtra("history", 0);
        showType = getIntent().getIntExtra("show_type", 0);
        if (1 == showType || 1 == history) {
            setStatusBarIconDark(false);
        } else {
            setStatusBarIconDark(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Re-fetches once the user logs in, replacing the login prompt with the game page.
     */
    public void onEvent(LoginEvent event) {
        getData();
    }

    /**
     * Also re-fetches on logout; getData itself does not check the login state.
     */
    public void onEventMainThread(LoginOutEvent event) {
        getData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 改写物理按键——返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The cast relies on getData being the only place that assigns webFragment. When the
            // page consumes the back key, the activity does not finish.
            if (webFragment != null && ((SystemWebViewFragment) webFragment).handleBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getData() {
        mLoadingView.showLoading(false);
        CloudGameApi cloudGameApi = ApiClient.getInstance().create(CloudGameApi.class);
        // Each failure path leads to showFail: an empty link, a transport failure and a
        // non-success server return.
        cloudGameApi.getCloudGameData(showType, history).enqueue(new ApiCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CloudDataEntity.DataEntity> data) {
                // An empty or null link is passed to showFail as -1, which selects the generic
                // message rather than a numeric code.
                url = data.getData().getLink();
                if (!TextUtils.isEmpty(url)) {
                    webFragment = SystemWebViewFragment.newInstanceWithToolbar(url, "", false, false);
                    ((SystemWebViewFragment) webFragment).setCloudGameMode(true);
                    // commitNow attaches the fragment synchronously, so it is in place before the
                    // loading view is dismissed and the disclaimer appears.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, webFragment)
                            .commitNow();
                    mLoadingView.dismissLoadingView();
                    showDisclaimer(mContext);
                } else {
                    showFail(-1);
                }
            }

            @Override
            public void onFail(Call call, Throwable t, int errorCode) {
                showFail(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> data, int errorCode) {
                showFail(errorCode);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    // Shown only once; the stored flag is cleared on first display
    public static void showDisclaimer(Context context) {
        // A missing key reads as true. The flag is written false before the dialog is built, and
        // it is stored separately from the novel disclaimer's flag.
        if (PreferenceHelper.getInstance().getBoolean("isShowDisclaimer_Game", true)) {
            PreferenceHelper.getInstance().putBoolean("isShowDisclaimer_Game", false);
            OneButtonDialog dialog = OneButtonDialog.create(context);
            dialog.setTitleText("免责申明");
            dialog.setContentText("本服务由闪电玩提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司。");
            dialog.setOkText("我知道了");
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Touching outside the dialog does not close it; the OK button dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    // 加载错误提示
    private void showFail(int errorCode) {
        // -1 is the value getData passes for an empty link and shows a text message; any other
        // code is shown through showFailedWithCode.
        if (errorCode == -1) {
            mLoadingView.showFailedWithMessage(false, "出错啦~");
        } else {
            mLoadingView.showFailedWithCode(false, errorCode);
        }
        // Tapping the failure view retries the whole fetch, including showing the loading state
        // again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

}
