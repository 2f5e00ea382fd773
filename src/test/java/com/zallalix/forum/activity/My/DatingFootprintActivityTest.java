package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.DatingHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import forumserver.ForumServer;

/** A visit to a dating page is listed among the caller's footprints (the visitors of one's own page are for meeting VIPs). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DatingFootprintActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aVisitedDatingPageIsListed() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        DatingHomeActivity page = SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=1");
        SiteClient.scrollUntilShown(page.findViewById(R.id.recycler_view), "设计师");

        DatingFootprintActivity footprints = SiteClient.open(DatingFootprintActivity.class, "forum://meet_visitor?need_login=true");
        View pages = footprints.findViewById(R.id.d);
        SiteClient.waitUntil(() -> SiteClient.shows(pages, "小林"));
        assertTrue(!SiteClient.shows(pages, "小雨"));
    }

    /** The footprints end with the list footer's word, their rows with none; with none yet the page is empty, without a footer. */
    @Test
    public void theFootprintsEndWithTheFootersWord() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        View none = SiteClient.open(DatingFootprintActivity.class, "forum://meet_visitor?need_login=true").getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(none, "暂无数据"));
        assertTrue(SiteClient.texts(none).toString(), !SiteClient.shows(none, "没有更多"));

        for (String uid : new String[]{"1", "3"}) {
            SiteClient.open(DatingHomeActivity.class, "forum://meetprofile?uid=" + uid);
        }
        DatingFootprintActivity footprints = SiteClient.open(DatingFootprintActivity.class, "forum://meet_visitor?need_login=true");
        RecyclerView list = footprints.findViewById(R.id.rv_dating_footprint);
        SiteClient.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        SiteClient.pause();
        View footer = SiteClient.find(list, v -> v.getId() == R.id.tv_footer_nomore && v.isShown());
        assertTrue(SiteClient.texts(list).toString(), SiteClient.shows(list, "小林") && SiteClient.shows(list, "没有更多") && footer.getHeight() > 0);
        // a visitor's row shows no spinner of its own, the footer's only word is the footer's
        assertTrue(SiteClient.find(list, v -> v instanceof android.widget.ProgressBar && v.isShown()) == null);
        assertTrue(footer.getParent() != SiteClient.find(list, v -> v.getId() == R.id.avatar_item_dating_footprint).getParent());
    }
}
