/*
 * Checks a user's account details page as it is reached from their profile. accountOf opens the
 * profile through the router, waits for its IP place, taps the more-info row and builds the
 * details activity from the started intent. The tests log in first, then compare a personal
 * account with a company one, move a company auth between users on the server, and follow the
 * account settings' institution row to its web page.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Setting.SettingAccountActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Reads the current text of the TextView with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A user's page (as a link opens it) shows the IP's place; its more-info row opens the account's details. */
    private static AccountInfoActivity accountOf(int uid, String ipPlace) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the profile; the intent it starts is taken from the shadow and built
        // as the real profile activity.
        UrlRouter.openTargetByType(from, 4, 0, uid, "", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The wait compares the label's full text, prefix included, so callers pass ipPlace as
        // IP归属地： followed by the place.
        SiteClient.waitUntil(() -> page.findViewById(R.id.tv_ip_address) != null && ipPlace.equals(text(page, R.id.tv_ip_address)));
        page.findViewById(R.id.ll_more_info).performClick();
        return Robolectric.buildActivity(AccountInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /** A person's details say 个人; a company account's (阿杰) list its type and auth (user/organ-group) with the IP's place. */
    @Test
    public void aUsersPageShowsTheIpsPlaceAndItsMoreInfoRowOpensTheAccountsDetails() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        // uid 1 is 小林, whose details are a person's, with 广东 as the IP place.
        AccountInfoActivity person = accountOf(1, "IP归属地：广东");
        SiteClient.waitUntil(() -> "广东".equals(text(person, R.id.ip_accountinfo)));
        assertEquals("个人", text(person, R.id.type_accountinfo));
        assertEquals("小林", text(person, R.id.username_accountinfo));

        AccountInfoActivity company = accountOf(2, "IP归属地：四川");
        View rows = company.findViewById(R.id.rv_accountinfo);
        SiteClient.waitUntil(() -> SiteClient.shows(rows, "四川"));
        // A company's details are rows in a list rather than the person's fixed fields, so they
        // are checked as shown texts.
        assertTrue(SiteClient.texts(rows).containsAll(java.util.List.of("账号类型", "企业", "认证", "认证商家", "IP归属地")));
        // For a company the personal section is hidden and the auth section is shown.
        assertEquals(View.GONE, company.findViewById(R.id.personal_accountinfo).getVisibility());
        assertEquals(View.VISIBLE, company.findViewById(R.id.auth_layout_accountinfo).getVisibility());
    }

    /** The site's staff move the company auth 认证商家 from 阿杰 to 小雨: 小雨's details are a company's with it, 阿杰's a person's. */
    @Test
    public void theCompanyAccountIsTheOneHoldingTheCompanyAuth() throws Exception {
        ForumServer server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // Removes auth 21 from uid 2 and grants it to uid 3, the move described in the comment
        // above, so the company account becomes uid 3.
        server.setAuth(2, 21, false);
        server.setAuth(3, 21, true);
        AccountInfoActivity company = accountOf(3, "IP归属地：浙江");
        View rows = company.findViewById(R.id.rv_accountinfo);
        SiteClient.waitUntil(() -> SiteClient.shows(rows, "浙江"));
        assertTrue(SiteClient.texts(rows).containsAll(java.util.List.of("账号类型", "企业", "认证", "认证商家")));

        AccountInfoActivity person = accountOf(2, "IP归属地：四川");
        SiteClient.waitUntil(() -> "四川".equals(text(person, R.id.ip_accountinfo)));
        assertEquals("个人", text(person, R.id.type_accountinfo));
    }

    /** The account settings' institution row (auth/institution-auth-info) opens the signed-in company's auth page. */
    @Test
    public void theAccountSettingsInstitutionRowOpensTheCompanysAuthPage() throws Exception {
        ForumServer server = SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        // The row is tapped only after the settings page has loaded the institution info, since it
        // opens the page that info leads to.
        SiteClient.waitUntil(() -> account.institutionAuthInfo != null);
        SiteClient.pause();
        account.findViewById(R.id.ll_institution_auth).performClick();
        SystemWebviewActivity page = Robolectric.buildActivity(SystemWebviewActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        WebView web = (WebView) page.getIWebview().getIView();
        // The url carries uid 2, the signed-in 阿杰, and the wait ends once the WebView has been
        // asked to load it.
        SiteClient.waitUntil(() -> (server.baseUrl() + "auth/institution?uid=2").equals(shadowOf(web).getLastLoadedUrl()));
    }
}
