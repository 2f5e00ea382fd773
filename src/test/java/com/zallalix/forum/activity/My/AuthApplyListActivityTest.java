/*
 * Covers two screens reached from the settings. The account settings' auth center lists the site's
 * auths along with their states, and the explain page's licence row opens the licence images. Each
 * test starts the server, opens the first screen, clicks a row and builds the next activity from
 * the intent recorded by the shadow.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Setting.CredentialsImageActivity;
import com.zallalix.forum.activity.Setting.ExplainActivity;
import com.zallalix.forum.activity.Setting.SettingAccountActivity;
import com.zallalix.forum.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthApplyListActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theAccountSettingsAuthCenterListsTheSitesAuthsAndTheOneHeld() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        // The row is tapped at once; the auth names are awaited on the next page, after its list
        // loads.
        account.findViewById(R.id.ll_person_auth_center).performClick();
        AuthApplyListActivity auths = Robolectric.buildActivity(AuthApplyListActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        View page = auths.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "认证摄影师"));
        assertTrue(SiteClient.shows(page, "美食达人"));
        // Both the held state and the apply state show, so the list carries the auth 小林 holds
        // alongside ones still to apply for.
        assertTrue(SiteClient.shows(page, "已认证"));
        assertTrue(SiteClient.shows(page, "申请认证"));
    }

    @Test
    public void theSitesLicencesShowOnTheExplainPage() throws Exception {
        SiteClient.start();
        // The fetching flag is reset before register is called, and the wait below ends once the
        // server's two licence images have been stored in the settings.
        BaseSettingUtils.setFetching(BaseSettingUtils.getInstance(), false);
        BaseSettingUtils.getInstance().register(success -> { });
        SiteClient.waitUntil(() -> BaseSettingUtils.getInstance().getQualityCertImages().size() == 2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_app_explain).performClick();
        ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The explain page's credentials row is visible once the settings hold the licence images.
        assertTrue(explain.findViewById(R.id.explain_credentials).isShown());
        explain.findViewById(R.id.explain_credentials).performClick();
        CredentialsImageActivity credentials = Robolectric.buildActivity(CredentialsImageActivity.class, shadowOf(explain).getNextStartedActivity()).setup().get();
        // The licence page is identified by its toolbar title.
        assertEquals("相关许可证", ((android.widget.TextView) credentials.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The list has one item for each of the two licence images fetched above.
        assertEquals(2, credentials.recyclerView.getRecycleView().getAdapter().getItemCount());
    }
}
