/*
 * Tests of Forum_AllActivity, which is opened the way the app opens it: UrlRouter.openByTypeCode
 * with type 19 from a bare host activity, then built from the intent the host started. The page
 * shows groups in one RecyclerView and the chosen group's boards in another. The tests wait for
 * row texts through waitForTexts, tap groups, boards and follow buttons, and read the follow
 * button's look from the resource its background was created from. A fresh page is built to show
 * that a follow is kept on the server.
 */
package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import forumserver.ForumServer;

/**
 * All boards (the link type 19 the app routes): the server's groups on the left, the boards of the
 * chosen group on the right; a tapped board opens its threads; a board's follow button follows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Forum_AllActivityTest {

    /**
     * The server the current test started; these tests use its default groups and boards.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theServersBoardsAreListedByGroupAndATappedBoardOpensItsThreads() throws Exception {
        server = SiteClient.start();
        // openByTypeCode starts activities from a host, so a plain Activity is built only to
        // receive the started intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(host, 19, "", "", "", 0, "");
        Forum_AllActivity activity = Robolectric.buildActivity(Forum_AllActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView groups = activity.findViewById(R.id.parent_fourm_recyclerview);
        RecyclerView boards = activity.findViewById(R.id.child_forum_recyclerview);

        // Before any tap the first group is chosen, so the right list already shows its two
        // boards.
        assertEquals(Arrays.asList("本地生活", "兴趣爱好"), waitForTexts(groups, R.id.tv_parent_title, 2));
        assertEquals(Arrays.asList("美食天地", "租房买房"), waitForTexts(boards, R.id.child_forum_title, 2));

        // Tapping the second group's container reloads the right list, which the next wait sees
        // drop to one row.
        groups.getChildAt(1).findViewById(R.id.rl_parent_container).performClick();
        assertEquals(Arrays.asList("摄影"), waitForTexts(boards, R.id.child_forum_title, 1));

        boards.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        // The single board of the second group is opened with fid 21.
        assertEquals("21", opened.getStringExtra("fid"));
    }

    @Test
    public void aBoardsFollowButtonFollowsItAndAFreshAllBoardsPageShowsItFollowed() throws Exception {
        server = SiteClient.start();
        // The follow request is sent as the logged-in user.
        SiteClient.logIn("小林", "lin123");
        RecyclerView boards = openAllBoards().findViewById(R.id.child_forum_recyclerview);
        waitForTexts(boards, R.id.child_forum_title, 2);
        // An unfollowed board's button shows the selector drawable.
        assertEquals(R.drawable.selector_plat_collect, followLook(boards, 0));

        boards.getChildAt(0).findViewById(R.id.img_btn_follow).performClick();
        // The icon changes only after the server answers, so the test waits for it.
        SiteClient.waitUntil(() -> followLook(boards, 0) == R.mipmap.icon_plat_has_collected);

        // A new page reads the follow state again, so the first board shows as followed and the
        // second does not.
        RecyclerView again = openAllBoards().findViewById(R.id.child_forum_recyclerview);
        waitForTexts(again, R.id.child_forum_title, 2);
        assertEquals(R.mipmap.icon_plat_has_collected, followLook(again, 0));
        assertEquals(R.drawable.selector_plat_collect, followLook(again, 1));
    }

    private static Forum_AllActivity openAllBoards() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openByTypeCode(host, 19, "", "", "", 0, "");
        return Robolectric.buildActivity(Forum_AllActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The drawable the row's follow button shows. */
    private static int followLook(RecyclerView list, int row) {
        // Robolectric's shadow drawable records the resource id it was built from, which is
        // compared with drawable and mipmap ids.
        return shadowOf(list.getChildAt(row).findViewById(R.id.img_btn_follow).getBackground()).getCreatedFromResId();
    }

    /** The texts of the rows' text views (textId), once the list shows this many rows. */
    private static List<String> waitForTexts(RecyclerView list, int textId, int rows) throws InterruptedException {
        // The texts are re-read on every check, and read once more for the return, so the result
        // reflects the rows at the moment the count matched.
        SiteClient.waitUntil(() -> texts(list, textId).size() == rows);
        return texts(list, textId);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int c = 0; c < list.getChildCount(); c++) {
            // Rows without a TextView under textId are left out, so the count covers only rows
            // that have one.
            View text = list.getChildAt(c).findViewById(textId);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }
}
