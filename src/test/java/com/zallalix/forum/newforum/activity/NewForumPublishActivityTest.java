package com.zallalix.forum.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import forumserver.ForumServer;

/**
 * The block editor (a publish mode of the site): opened for a board, it names the board the
 * server gave and starts with one text block; the block's edit button opens the block's page with
 * the board's first reward step, which a new block has.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewForumPublishActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theEditorOpensOnTheBoardWithATextBlockThatCanBeEdited() throws Exception {
        server = SiteClient.start();
        Activity board = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublishActivity.navToActivityWithFid(board, 11);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> editor.publishForumTitle.length() > 0 && editor.findViewById(R.id.iv_bianji) != null);
        assertEquals("美食天地", editor.publishForumTitle.getText().toString());

        editor.findViewById(R.id.iv_bianji).performClick();
        ForumDetailEditActivity block = Robolectric.buildActivity(ForumDetailEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        assertEquals("不设置", block.tvDashangPermission.getText().toString());
    }
}
