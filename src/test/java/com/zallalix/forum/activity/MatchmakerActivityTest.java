package com.zallalix.forum.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The matchmaker page, from its link, shows the site's matchmaker (init/index). */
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

        // as its link's handler opens it for a site whose matchmaker has a page (jiaoyou_matchmaker_type 1)
        MatchmakerActivity matchmaker = Robolectric.buildActivity(MatchmakerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchmakerActivity.class)).setup().get();
        assertTrue(((TextView) matchmaker.findViewById(R.id.tv_wxaccount_matchmaker)).getText().toString().contains("bendi_hongniang"));
    }
}
