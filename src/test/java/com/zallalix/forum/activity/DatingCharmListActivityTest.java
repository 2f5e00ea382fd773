package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import api.PaiFriendApi;
import forumserver.ForumServer;
import network.ApiClient;

/** The charm rank puts the user with the most likes first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DatingCharmListActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aLikedUserLeadsTheCharmRank() throws Exception {
        SiteClient.logIn("小林", "lin123");
        ApiClient.getInstance().create(PaiFriendApi.class).chooseMeet(2, 0, 1, 1).execute();

        DatingCharmListActivity rank = SiteClient.open(DatingCharmListActivity.class, "forum://meetcharmrank?need_login=true");
        View pages = rank.findViewById(R.id.view_pager);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "魅力值1"));
        assertEquals("阿杰", SiteClient.texts(pages).get(0));
        // a row is its content's height: the next ranked user shows on the same screen
        assertTrue(SiteClient.texts(pages).toString(), SiteClient.shows(pages, "小林"));
        // and so is the footer after the rows, not a screen-high blank
        View footer = (View) SiteClient.find(pages, v -> v.getId() == R.id.ll_footer).getParent();
        assertTrue(footer.getHeight() + " of " + pages.getHeight(), footer.getHeight() < pages.getHeight() / 2);
    }
}
