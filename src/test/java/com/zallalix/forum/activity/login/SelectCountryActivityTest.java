/*
 * Checks the country row of the SMS login page. SiteClient supplies a page backed by the site's
 * country list. Each loop round clicks the row, builds the picker from the intent the page
 * started, waits for the list, picks a country, and checks the name and dial code written back
 * into tv_country and tv_phone. A second round picks again, so the second pick must overwrite the
 * first.
 */
package com.zallalix.forum.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theSmsLoginsCountryRowListsTheSitesCountriesAndAPickFillsTheDialCode() throws Exception {
        ForumServer server = SiteClient.start();
        LoginSmsActivity sms = SiteClient.smsLoginPageWithTheSitesCountries(server);

        // twice: a second pick changes the first (the list then comes from the cache or the site again)
        for (String[] country : new String[][]{{"日本", "+81"}, {"美国", "+1"}}) {
            SiteClient.pause();
            sms.findViewById(R.id.rl_country).performClick();
            // The picker is built from the SMS page's next started intent, the one the row click
            // just started.
            SelectCountryActivity picker = Robolectric.buildActivity(SelectCountryActivity.class, shadowOf(sms).getNextStartedActivity()).setup().get();
            View content = picker.findViewById(R.id.ilv_content);
            SiteClient.waitUntil(() -> SiteClient.shows(content, country[0]));
            // The list must hold index letters next to names and dial codes, for example A, 澳大利亚
            // and +61.
            assertTrue(SiteClient.texts(content).containsAll(java.util.List.of("A", "澳大利亚", "+61", "M", "美国", "R", "日本", "+81")));
            View list = content;
            // Only the 日本 round goes through the search bar; the 美国 round picks straight from the
            // full list.
            if ("日本".equals(country[0])) {
                // the search bar finds the listed countries only; the first is picked from its results
                SiteClient.find(content, v -> v.getId() == R.id.rl_searchbar).performClick();
                ((android.widget.EditText) picker.findViewById(R.id.edit_country_name)).setText("火星");
                // 火星 is not among the listed countries, so the picker shows 没有搜索结果.
                assertTrue(SiteClient.shows(picker.getWindow().getDecorView(), "没有搜索结果"));
                ((android.widget.EditText) picker.findViewById(R.id.edit_country_name)).setText("日");
                // Results appear in recyclerView, so the row is looked up there instead of the
                // full list.
                list = picker.findViewById(R.id.recyclerView);
                SiteClient.pause();
                // The results must be laid out with a non-zero height and show exactly +81 and 日本.
                assertTrue(list.getHeight() > 0 && SiteClient.texts(list).equals(java.util.List.of("+81", "日本")));
            }
            View row = SiteClient.find(list, v -> v instanceof TextView && country[0].equals(((TextView) v).getText().toString()));
            ((View) row.getParent()).performClick();
            assertTrue(picker.isFinishing());
            assertEquals(country[0], ((TextView) sms.findViewById(R.id.tv_country)).getText().toString());
            assertEquals(country[1], ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString());
        }
    }
}
