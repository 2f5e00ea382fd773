package com.zallalix.forum.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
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

/** The matchmaker page, opened by its link, shows the site's matchmaker (init/index). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MatchmakerActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theMatchmakersWechatAccountIsShown() throws Exception {
        // a new site: an earlier test's settings are gone; the app fetches this site's
        BaseSettingUtils.setSettingData(null);
        BaseSettingUtils.setFetching(BaseSettingUtils.getInstance(), false);
        SiteClient.start();
        BaseSettingUtils.getInstance().fetchSettings();
        SiteClient.waitUntil(() -> !BaseSettingUtils.getInstance().getMatchmakerWechatAccount().isEmpty());

        // its link (meetmatchmaker) opens the page for a site whose matchmaker has one (jiaoyou_matchmaker_type 1)
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(UrlRouter.createRouteIntent(home, "forum://meetmatchmaker", null));
        MatchmakerActivity matchmaker = Robolectric.buildActivity(MatchmakerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) matchmaker.findViewById(R.id.tv_wxaccount_matchmaker)).getText().toString().contains("bendi_hongniang"));
    }
}
