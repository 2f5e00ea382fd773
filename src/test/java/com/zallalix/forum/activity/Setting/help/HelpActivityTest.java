/*
 * Taps the help page's title to open the debug info page, which must take five taps, not four. It
 * then checks that the device row opens the detail page with type 2, and that the X5 row opens the
 * X5 settings page.
 */
package com.zallalix.forum.activity.Setting.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.DebugDetailInfoActivity;
import com.zallalix.forum.activity.DebugInfoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void fiveTapsOnTheTitleOpenTheDebugPagesWhoseRowsOpenTheirDetails() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // a device has been up a while: the taps' window does not reach back to its start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Four taps fall short, so no activity has been started yet; the fifth tap below opens the
        // debug page.
        for (int i = 0; i < 4; i++) {
            help.findViewById(R.id.tv_setting).performClick();
        }
        assertNull(shadowOf(help).getNextStartedActivity());
        help.findViewById(R.id.tv_setting).performClick();
        DebugInfoActivity debug = Robolectric.buildActivity(DebugInfoActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();

        debug.findViewById(R.id.rl_device_debuginfo).performClick();
        Intent detail = shadowOf(debug).getNextStartedActivity();
        assertEquals(DebugDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra's default is 0, so reading 2 shows the device row really set the type.
        assertEquals(2, detail.getIntExtra("type", 0));
        // Building the detail page checks only that it sets up without failing on that intent.
        Robolectric.buildActivity(DebugDetailInfoActivity.class, detail).setup();

        debug.findViewById(R.id.rl_x5_setting).performClick();
        assertEquals(X5SettingActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }
}
