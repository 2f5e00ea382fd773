package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aUsersPageShowsTheIpsPlaceAndItsMoreInfoRowOpensTheAccountsDetails() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, 2, "", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> page.findViewById(R.id.tv_ip_address) != null && "IP归属地：四川".equals(text(page, R.id.tv_ip_address)));

        page.findViewById(R.id.ll_more_info).performClick();
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> "四川".equals(text(info, R.id.ip_accountinfo)));
        assertEquals("个人", text(info, R.id.type_accountinfo));
        assertEquals("阿杰", text(info, R.id.username_accountinfo));
    }
}
