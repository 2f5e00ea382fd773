package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import forumserver.ForumServer;

/** A dating profile edited from the meeting page's edit entrance: its meeting name, then its character tags. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditPersonInfoActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        MyApplication.mTags.clear();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The profile editor as the meeting page's edit entrance opens it. */
    private static ActivityController<EditPersonInfoActivity> openEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 2).putExtra("refresh", true);
        ActivityController<EditPersonInfoActivity> controller = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup();
        SiteClient.waitUntil(() -> controller.get().tv_name.length() > 0);
        return controller;
    }

    @Test
    public void theMeetingNameAndTagsAreSavedAndShown() throws Exception {
        ActivityController<EditPersonInfoActivity> controller = openEditor();
        EditPersonInfoActivity editor = controller.get();
        assertEquals("小雨", editor.tv_name.getText().toString());

        editor.findViewById(R.id.rl_nick).performClick();
        EditDatingNameActivity name = Robolectric.buildActivity(EditDatingNameActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        EditText field = name.findViewById(R.id.et_edit_datingname);
        field.setText("雨");
        assertEquals(name.getString(R.string.low_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(!name.findViewById(R.id.tv_commit_edit_datingname).isEnabled());
        field.setText("晚风");
        SiteClient.pause();
        name.findViewById(R.id.tv_commit_edit_datingname).performClick();
        SiteClient.waitUntil(name::isFinishing);
        assertEquals("晚风", editor.tv_name.getText().toString());

        editor.findViewById(R.id.tv_label).performClick();
        CharacterTagsActivity tags = Robolectric.buildActivity(CharacterTagsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(tags.tagsLayout, "旅行"));
        SiteClient.find(tags.tagsLayout, view -> view instanceof TextView && "旅行".equals(((TextView) view).getText().toString())).performClick();
        tags.findViewById(R.id.tv_save).performClick();
        SiteClient.waitUntil(tags::isFinishing);
        controller.pause().resume();
        SiteClient.waitUntil(() -> SiteClient.shows(editor.lab_tags, "旅行"));

        // opened again, the profile holds both
        MyApplication.mTags.clear();
        EditPersonInfoActivity again = openEditor().get();
        SiteClient.waitUntil(() -> SiteClient.shows(again.lab_tags, "旅行"));
        assertEquals("晚风", again.tv_name.getText().toString());
    }
}
