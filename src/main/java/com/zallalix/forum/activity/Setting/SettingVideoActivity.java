/*
 * Shows and saves the video autoplay switch. init binds the views, sets up the toolbar, registers
 * the listeners, then sets the toggle from the "wifi_video" preference. Each toggle change saves
 * the new state at once and posts an AutoPlayVideoEvent on the app bus, so other screens can
 * follow the setting.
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
import com.zallalix.forum.wedgit.ToggleButton;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.event.pai.AutoPlayVideoEvent;

import preference.PreferenceHelper;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.setting_video_togglebutton)
    ToggleButton btn_video;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        setSlideBack();
        setupToolbar();
        initListener();
        initVideoToggle();
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);

        btn_video.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Saved immediately on each change, so leaving the screen needs no extra step.
                PreferenceHelper.getInstance().putBoolean("wifi_video",on);
                AutoPlayVideoEvent videoEvent = new AutoPlayVideoEvent();
                videoEvent.setAutoPlay(on);
                // Broadcasts the new state through the application bus.
                MyApplication.getBus().post(videoEvent);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Removes the default content insets so the custom toolbar layout sits flush.
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initVideoToggle() {
        // Defaults to off when the preference was never saved.
        boolean wifiVideo= PreferenceHelper.getInstance().getBoolean("wifi_video",false);
        if (wifiVideo) {
            btn_video.setToggleOn();
        } else {
            btn_video.setToggleOff();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the finish row is handled here; the toggle has its own listener.
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
