/*
 * Shows a switch bound to BaseSettingUtils' use-X5-core flag, a row that opens a fixed web page in
 * SystemWebviewActivity, and a row that acts as back. init sets the layout, then initView looks up
 * the views and registers the activity as click listener for both rows. setupToggle then applies
 * the stored flag to the switch before attaching the listener that saves changes.
 */
package com.zallalix.forum.activity.Setting.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.ToggleButton;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

public class X5SettingActivity extends BaseActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public ToggleButton useX5Toggle;
    public RelativeLayout checkX5Layout;
    public RelativeLayout finishLayout;
    @Override
    public void setAppTheme() {

    }
    
    /**
     * Must run after setContentView, since findViewById returns null for ids not in the current
     * layout.
     */
    private void initView() {
        toolbar = findViewById(R.id.tool_bar);
        useX5Toggle = findViewById(R.id.tb_usex5);
        checkX5Layout = findViewById(R.id.rl_check_x5);
        finishLayout = findViewById(R.id.rl_finish);

        checkX5Layout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
    }

    /**
     * Needs initView to have run first, because it dereferences toolbar and useX5Toggle.
     */
    private void setupToggle() {
        toolbar.setContentInsetsAbsolute(0, 0);

        if (BaseSettingUtils.getInstance().isUseX5Core()) {
            useX5Toggle.turnOn();
        }else {
            useX5Toggle.turnOff();
        }
        useX5Toggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {

            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    BaseSettingUtils.getInstance().setUseX5Core(true);
                }else {
                    BaseSettingUtils.getInstance().setUseX5Core(false);
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5setting);
        initView();
        setupToggle();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_check_x5) {
            SystemWebviewActivity.jump(this, "https://soft.imtt.qq.com/browser/tes/feedback.html");
        } else if (id == R.id.rl_finish) {
            this.onBackPressed();
        }
    }
}
