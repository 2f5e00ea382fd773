package com.zallalix.forum.activity.Setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.zallalix.forum.R;

import preference.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingVideoActivityTest {

    @Test
    public void theAutoPlaySwitchIsKeptForTheNextVisit() {
        SettingVideoActivity settings = Robolectric.buildActivity(SettingVideoActivity.class).setup().get();
        settings.findViewById(R.id.setting_video_togglebutton).performClick();
        assertTrue(PreferenceHelper.getInstance().getBoolean("wifi_video", false));

        // the next visit's switch starts on: a tap turns it off
        SettingVideoActivity again = Robolectric.buildActivity(SettingVideoActivity.class).setup().get();
        again.findViewById(R.id.setting_video_togglebutton).performClick();
        assertFalse(PreferenceHelper.getInstance().getBoolean("wifi_video", true));
    }
}
