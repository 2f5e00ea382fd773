/*
 * Notification settings screen with two toggles: do-not-disturb, held by ForegroundState, and
 * push, stored in the "open_umeng_push" preference. init binds the views, registers on the event
 * bus once, attaches the listeners through initToolbar and then sets each toggle's starting state.
 * A BooleanFlag event that is enabled runs the platform SDK setup.
 */
package com.zallalix.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.util.ForegroundState;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.wedgit.ToggleButton;
import com.zallalix.forum.base.BaseActivity;

import app.entity.BooleanFlag;

import preference.PreferenceHelper;

public class SettingNotificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.setting_umeng_push)
    ToggleButton btn_umeng_push;
    @BindView(R.id.setting_nodisturb)
    ToggleButton btn_nodisturb;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_notification);
        ButterKnife.bind(this);
        // The isRegistered check keeps a second registration from happening if init runs again for
        // the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        setSlideBack();
        initToolbar();

        initToggleStates();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_nodisturb.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Each toggle change is written through at once; there is no save step when
                // leaving the screen.
                if (on) {
                    ForegroundState.setNoDisturb(true);
                } else {
                    ForegroundState.setNoDisturb(false);
                }
            }
        });

        btn_umeng_push.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    PreferenceHelper.getInstance().putBoolean("open_umeng_push", true);
                } else {
                    PreferenceHelper.getInstance().putBoolean("open_umeng_push", false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    public void onEvent(BooleanFlag booleanFlag) {
        if (booleanFlag.isEnabled()) {
            // Only an enabled flag triggers SDK setup, passing false as the second argument; a
            // disabled flag does nothing here.
            X5WebViewInit.initPlatformSdks(getApplicationContext(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // initListener runs before initToggleStates in init, so the listeners are already attached
        // when the starting states are set.
        initListener();
    }

    private void initToggleStates() {
        if (ForegroundState.isNoDisturb()) {
            btn_nodisturb.setToggleOn();
        } else {
            btn_nodisturb.setToggleOff();
        }
        // Push defaults to on when the preference has never been written.
        if (PreferenceHelper.getInstance().getBoolean("open_umeng_push", true)) {
            btn_umeng_push.setToggleOn();
        } else {
            btn_umeng_push.setToggleOff();
        }
    }
}
