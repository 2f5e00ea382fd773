/*
 * Lets the user choose between standard and older display mode, and applies the choice only when
 * the screen is left. init reads the saved "is_old_mode" flag into both oldMode and wasOldMode,
 * and marks the current choice with one of two arrows. The two row listeners change only the
 * in-memory oldMode and the arrows. The swipe gesture, the finish row and the back key all go
 * through onBackPressed. If oldMode differs from wasOldMode there, it saves the flag, sets the
 * font scale and relaunches MainTabActivity before finishing.
 */
package com.zallalix.forum.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.wedgit.slideback.SwipePanel;

import preference.PreferenceHelper;

public class SettingOlderModeActivity extends BaseActivity {


    public RelativeLayout rlFinish;
    public ImageView icArrowStandard;
    public ImageView icArrowOlder;
    public RelativeLayout rlOlder;
    public RelativeLayout rlStandard;
    public Toolbar toolbar;
    /**
     * Selection shown on screen; the row clicks change it, and it is written to preferences only
     * in onBackPressed.
     */
    public boolean oldMode = false;

    /**
     * Loaded value, left unchanged so onBackPressed can tell whether the user really switched. For
     * example, start false, tap older then standard: both are false, so nothing is saved or
     * restarted.
     */
    public boolean wasOldMode = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_older_mode);

        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel view, int direction) {
                // Closes the swipe panel before the back handling decides whether to restart.
                view.close(true);
                onBackPressed();
            }
        });

        // Defaults to standard mode when the flag was never saved.
        oldMode = PreferenceHelper.getInstance().getBoolean("is_old_mode", false);
        wasOldMode = oldMode;

        toolbar = findViewById(R.id.tool_bar);
        rlFinish = findViewById(R.id.rl_finish);
        rlStandard = findViewById(R.id.rl_standard);
        icArrowStandard = findViewById(R.id.ic_arrow_standard);
        rlOlder = findViewById(R.id.rl_older);
        icArrowOlder = findViewById(R.id.ic_arrow_older);

        // Exactly one arrow is visible, marking the saved mode.
        if(oldMode){
            icArrowOlder.setVisibility(View.VISIBLE);
            icArrowStandard.setVisibility(View.GONE);
        }else {
            icArrowOlder.setVisibility(View.GONE);
            icArrowStandard.setVisibility(View.VISIBLE);
        }

        // Tapping a row only changes the pending selection; persisting waits until exit.
        rlStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldMode = false;
                icArrowOlder.setVisibility(View.GONE);
                icArrowStandard.setVisibility(View.VISIBLE);
            }
        });
        rlOlder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldMode = true;
                icArrowOlder.setVisibility(View.VISIBLE);
                icArrowStandard.setVisibility(View.GONE);
            }
        });

        setSupportActionBar(toolbar);
        // Removes the toolbar's default content insets so the custom layout sits flush with its
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Apply the new mode only if it changed, then restart the main screen
        if(wasOldMode!=oldMode){
            PreferenceHelper.getInstance().putBoolean("is_old_mode",oldMode);
            if(oldMode){
                // Older mode uses a 1.48 font scale, while standard resets it to 1.0.
                FontScaleUtils.setFontScale(1.48f);
            }else {
                FontScaleUtils.setFontScale(1.0f);
            }
            PreferenceHelper.getInstance().putBoolean("isUserEditFont", true);
            Intent intent = new Intent(mContext, MainTabActivity.class);
            // CLEAR_TOP finishes activities stacked above an existing MainTabActivity instead of
            // stacking a new copy; the restart extra travels with the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        // Runs in every case, whether or not a restart was started.
        finish();
    }
}
