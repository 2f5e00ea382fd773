/*
 * Lets the user choose an app-wide font scale from eight fixed steps and previews the choice on
 * sample text before applying it. init reads the saved scale from PreferenceHelper into fontSize,
 * and initSeekBar then places the thumb on the matching step. Dragging snaps progress to the
 * nearest multiple of 10, maps it to a scale and resizes the preview TextViews. onBackPressed
 * applies the scale and restarts MainTabActivity only when the chosen value differs from the
 * current FontScaleUtils scale.
 */
package com.zallalix.forum.activity.Setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import user.UserManager;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.ScreenUtils;
import com.cyrofen.base.wedgit.slideback.SwipePanel;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import me.jessyan.autosize.AutoSizeConfig;

import preference.PreferenceHelper;

public class SettingAppFontSizeActivity extends BaseActivity {

    public SeekBar seekBar;
    /**
     * Scale currently selected on the seek bar; onBackPressed compares it with the active scale to
     * decide whether to apply it.
     */
    public float fontSize = 1;
    public static final float fontSize_0_9 = 0.9f;
    public static final float fontSize_default = 1;
    public static final float fontSize_3 = 1.08f;
    public static final float fontSize_4 = 1.16f;
    public static final float fontSize_5 = 1.24f;
    public static final float fontSize_1_32 = 1.32f;
    public static final float fontSize_1_4 = 1.4f;
    public static final float fontSize_8 = 1.48f;
    /**
     * Scale read from the "font" preference when the screen opens, defaulting to 1 when nothing is
     * stored.
     */
    public float baseFontSize = 1;  //基础倍数
    public Toolbar toolbar;
    public RelativeLayout rl_finish;
    public ImageView avatar;
    public TextView title, content1, content2, content3;
    /**
     * Last snapped seek bar position, written in onStopTrackingTouch.
     */
    public int progress;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settingappfontsize);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel panel, int direction) {
                panel.close(true);
                onBackPressed();
            }
        });
        seekBar = findViewById(R.id.seekBar);
        toolbar = findViewById(R.id.tool_bar);
        rl_finish = findViewById(R.id.rl_finish);
        avatar = findViewById(R.id.iv_userhead);
        title = findViewById(R.id.tv_title);
        content1 = findViewById(R.id.tv_content1);
        content2 = findViewById(R.id.tv_content2);
        content3 = findViewById(R.id.tv_content3);
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Must run before initSeekBar, because initSeekBar picks the starting thumb position from
        // fontSize.
        baseFontSize = PreferenceHelper.getInstance().getFloat("font", 1f);  //读取基础字体倍数
        fontSize = baseFontSize; //初始化font的大小
        initSeekBar();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Logged-in users see their avatar URI in the preview, others see the default avatar, both
        // with a grey placeholder; the "" + concatenation turns a null avatar into the text "null"
        // rather than passing null to Uri.parse.
        if (UserManager.getInstance().isLogin()) {
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.placeholderId = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            ImageLoader.INSTANCE.loadUriWith(avatar, Uri.parse("" + UserManager.getInstance().getAvatar()), options.build());
        } else {
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.placeholderId = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            ImageLoader.INSTANCE.loadResourceWith(avatar, R.mipmap.icon_default_avatar, options.build());
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Exact float comparison: leaving without moving the slider keeps fontSize equal to the
        // stored scale, so nothing is applied and no restart happens.
        if (FontScaleUtils.getFontScale() != fontSize) {  //如果改变了
            FontScaleUtils.setFontScale(fontSize);
            // Records that the user chose the font size, separate from the scale value itself.
            PreferenceHelper.getInstance().putBoolean("isUserEditFont", true);
            // CLEAR_TOP together with the "restart" extra brings MainTabActivity back to the top
            // of the stack, and finish() then closes this screen.
            Intent i = new Intent(mContext, MainTabActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("restart", true);
            startActivity(i);
        }
        finish();
    }

    public final void initSeekBar() {
        // Max 70 gives eight snap points (0, 10, …, 70), one for each scale constant from 0.9 to
        // 1.48.
        seekBar.setMax(70);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rounds to the nearest multiple of 10 with halves rounding up; the parameter
                // progress hides the field of the same name here. Example: 47 gives scale 4 and
                // remainder 7, so progress becomes 50 and the scale 1.32, while 44 becomes 40 and
                // 1.24.
                int scale = progress / 10;
                int remainder = progress % 10;

                if (remainder >= 5) {
                    progress = scale * 10 + 10;
                } else {
                    progress = scale * 10;
                }
                switch (progress) {
                    case 0:
                        fontSize = fontSize_0_9;
                        break;
                    case 10:
                        fontSize = fontSize_default;
                        break;
                    case 20:
                        fontSize = fontSize_3;
                        break;
                    case 30:
                        fontSize = fontSize_4;
                        break;
                    case 40:
                        fontSize = fontSize_5;
                        break;
                    case 50:
                        fontSize = fontSize_1_32;
                        break;
                    case 60:
                        fontSize = fontSize_1_4;
                        break;
                    case 70:
                        fontSize = fontSize_8;
                        break;
                    default:
                        fontSize = fontSize_default;
                        break;
                }
                //动态修改字体
                float dimen = ScreenUtils.getScreenWidth() / AutoSizeConfig.getInstance().getInitDensity();
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 21 * dimen);
                content1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 17 * dimen);
                content2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 17 * dimen);
                content3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * 17 * dimen);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Moves the released thumb onto the nearest step so that it matches the size
                // already previewed, for example from 65 to 70.
                progress = seekBar.getProgress();
                int scale = progress / 10;
                int remainder = progress % 10;
                if (remainder >= 5) {
                    progress = scale * 10 + 10;
                } else {
                    progress = scale * 10;
                }
                seekBar.setProgress(progress);
            }
        });
        // Turns the saved scale back into a thumb position. Matching is exact, so any stored value
        // that is not one of the eight constants shows position 10 (scale 1), while fontSize keeps
        // the stored value until the slider moves.
        if (fontSize == 0.9f) {
            seekBar.setProgress(0);
        } else if (fontSize == 1) {
            seekBar.setProgress(10);
        } else if (fontSize == 1.08f) {
            seekBar.setProgress(20);
        } else if (fontSize == 1.16f) {
            seekBar.setProgress(30);
        } else if (fontSize == 1.24f) {
            seekBar.setProgress(40);
        } else if (fontSize == 1.32f) {
            seekBar.setProgress(50);
        } else if (fontSize == 1.4f) {
            seekBar.setProgress(60);
        } else if (fontSize == 1.48f) {
            seekBar.setProgress(70);
        } else {
            seekBar.setProgress(10);
        }
    }
}
