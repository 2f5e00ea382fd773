/*
 * Turns off the like notice on the chat notice settings page, then reopens the page. It checks
 * that the like notice stays off and the comment notice stays on. Each toggle is found beside its
 * title text, and its state is read by reflection from the ToggleButton's toggleOn field.
 */
package com.zallalix.forum.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.SettingActivity;
import com.zallalix.forum.wedgit.ToggleButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingEMChatActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The settings' chat notice row lists the notice kinds (message/alert-list); one turned off stays off when the page opens again. */
    @Test
    public void aNoticeKindTurnedOffStaysOff() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_message).performClick();
        SettingEMChatActivity page = Robolectric.buildActivity(SettingEMChatActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(page.getWindow().getDecorView(), "点赞提醒"));
        assertEquals(true, toggleOf(page, "点赞提醒"));
        toggle(page, "点赞提醒").performClick();
        SiteClient.pause();

        // The second page is built directly, not through settings, so its toggle states come from
        // what the first page saved.
        SettingEMChatActivity again = Robolectric.buildActivity(SettingEMChatActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(again.getWindow().getDecorView(), "点赞提醒"));
        assertEquals(false, toggleOf(again, "点赞提醒"));
        // 评论提醒 still reads true, so turning one kind off leaves the others as they were.
        assertEquals(true, toggleOf(again, "评论提醒"));
    }

    private static ToggleButton toggle(SettingEMChatActivity page, String title) {
        View title_ = SiteClient.find(page.getWindow().getDecorView(), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString()));
        // The toggle is looked up inside the title's parent, so the title and its toggle must
        // share one row layout.
        return ((View) title_.getParent()).findViewById(R.id.setting_togglebutton);
    }

    private static boolean toggleOf(SettingEMChatActivity page, String title) {
        return ReflectionHelpers.getField(toggle(page, title), "toggleOn");
    }
}
