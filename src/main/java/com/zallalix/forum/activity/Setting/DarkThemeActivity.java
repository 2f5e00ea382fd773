/*
 * Lets the user pick follow-system, light or night display mode and, on confirm, restarts the main
 * tab screen with that choice. The screen starts from AppCompatDelegate's current default mode.
 * The toggle and the two text rows each write selectedMode and call updateSelection, which moves
 * the check icon and, through setFollowSystem, shows or hides the manual choices. The confirm
 * button compares selectedMode with initialMode: only a real change opens a two-button dialog that
 * restarts MainTabActivity with the new_mode extra; otherwise the screen just closes.
 */
package com.zallalix.forum.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;
import com.zallalix.forum.base.BaseActivity;
import androidx.appcompat.app.AppCompatDelegate;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;

    /**
     * Tinted check mark drawn at the right end of whichever of the light or night rows is
     * selected.
     */
    public Drawable checkedIcon;
    /**
     * Read once when the activity object is created, so it holds the mode in force before any
     * change made on this screen.
     */
    public int initialMode = AppCompatDelegate.getDefaultNightMode();
    // -100 means no mode has been chosen yet
    public int selectedMode = -100;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();
        checkedIcon = DrawableTintUtil.tint(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        // setCompoundDrawables draws a drawable with the bounds it already has, so they are set
        // here to the icon's minimum size; without this the icon would get empty bounds.
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
        // Reflects the mode in force on entry; a mode other than -1, 1 or 2 matches no case and
        // leaves the views as laid out.
        updateSelection(initialMode);
        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed: -100 means the user has touched nothing, and picking the
                // mode already in force needs no restart. Example: initialMode 1, the user taps
                // night so selectedMode becomes 2, and the dialog appears.
                if (initialMode != selectedMode && selectedMode != -100) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // CLEAR_TOP brings back an existing MainTabActivity and drops the
                            // screens above it; the restart and new_mode extras carry the request
                            // and the chosen mode to it.
                            Intent intent = new Intent(mContext, MainTabActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);
                            intent.putExtra("new_mode", selectedMode);
                            startActivity(intent);
                            finish();
                        }
                    });
                    dialog.negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.showMessage("新的设置需要重启app才能生效", "确定", "取消");
                } else {
                    finish();
                }
            }
        });

        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean toggleState) {
                // Toggling on means follow system (-1); toggling off always falls back to light
                // (1), even if night was chosen before.
                if (toggleState) {
                    selectedMode = -1;
                } else {
                    selectedMode = 1;
                }
                updateSelection(selectedMode);
            }
        });

        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 1;
                updateSelection(selectedMode);
            }
        });

        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 2;
                updateSelection(selectedMode);
            }
        });
    }

    // -1: follow system, 1: light, 2: night
    public final void updateSelection(int mode) {
        // The values match AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_NO and
        // MODE_NIGHT_YES. For -1 only the toggle and the list visibility change; the check icons
        // keep their last state but are hidden along with llChoose.
        switch (mode) {
            case -1:
                setFollowSystem(true);
                break;
            case 1:
                setFollowSystem(false);
                tvWhite.setCompoundDrawables(null, null, checkedIcon, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                setFollowSystem(false);
                tvNight.setCompoundDrawables(null, null, checkedIcon, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    /**
     * Keeps the toggle and the manual light/night list in step: the list is visible only when
     * follow-system is off.
     */
    public final void setFollowSystem(boolean b) {
        if (b) {
            tlbFollowSystem.toggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.toggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAppTheme() {

    }
}
