/*
 * Robolectric tests that open the about and explain screens by clicking rows of SettingActivity.
 * Each test builds the activity the click started from the recorded intent. They check the texts
 * on the page and the "url" extra handed to the next screen. They also fetch that url through the
 * app's own ApiClient from the forum server SiteClient starts, and expect status 200 and the
 * page's title in the body.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Setting.ExplainActivity;
import com.zallalix.forum.base.retrofit.HostManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config2.AppConstants;
import forumserver.ForumServer;
import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aboutShowsTheAppAndTheSitesAgreementsEachOpeningItsPage() throws Exception {
        // The returned server supplies baseUrl(), which the expected links are built from.
        ForumServer server = SiteClient.start();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_app_info).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        View page = about.getWindow().getDecorView();
        // The page fills in asynchronously, so the test waits for one text before asserting the
        // others.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "隐私政策"));
        assertTrue(SiteClient.shows(page, AppConstants.appName + " V" + AppConstants.versionName));
        assertTrue(SiteClient.shows(page, "用户协议"));

        // contentEquals compares against any CharSequence, so a styled label still matches.
        SiteClient.find(page, v -> v instanceof TextView && "隐私政策".contentEquals(((TextView) v).getText())).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        // The link is expected under the running server's base url, not under a fixed address.
        assertEquals(server.baseUrl() + "wap/privacy-policy", web.getExtras().getString("url"));
        assertTrue(fetch(server.baseUrl() + "wap/privacy-policy").contains("隐私政策"));
    }

    @Test
    public void thePolicyLinksArePagesOfTheSite() throws Exception {
        ForumServer server = SiteClient.start();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_app_explain).performClick();
        ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        explain.findViewById(R.id.explain_yinsi).performClick();
        String policy = shadowOf(explain).getNextStartedActivity().getExtras().getString("url");
        // The explain screen hands the privacy_policy string resource on unchanged.
        assertEquals(explain.getString(R.string.privacy_policy), policy);
        // the resource names the site's page on this machine; here it is served on the test's port
        assertTrue(fetch(policy.replace(explain.getString(R.string.host), HostManager.HOST)).contains("隐私政策"));

        SiteClient.pause();
        explain.findViewById(R.id.setting_sdk_collect_info).performClick();
        String sdks = shadowOf(explain).getNextStartedActivity().getExtras().getString("url");
        assertTrue(fetch(sdks).contains("第三方SDK目录"));
        assertEquals(server.baseUrl() + "wap/download/third-party-sdk-instruction", sdks);
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the response; a non-200 status fails the assertion before the
        // body is read.
        try (Response response = ApiClient.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
