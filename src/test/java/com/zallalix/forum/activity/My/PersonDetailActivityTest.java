package com.zallalix.forum.activity.My;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.TripleTextDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import forumserver.ForumServer;

/**
 * The profile page (PersonDetailActivity) shows what the user changes on the screens it opens: a
 * birthday saved on the birthday screen; a name the site's web page changed shows there and on the
 * user's own page; how complete the profile is, which a gender chosen there raises.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonDetailActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aBirthdaySavedOnItsScreenShowsOnTheProfilePage() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        BirthdaySetActivity birthdayScreen = Robolectric.buildActivity(BirthdaySetActivity.class).setup().get();

        birthdayScreen.birthday = "1990-05-20";
        birthdayScreen.findViewById(R.id.tv_save_birthday).performClick();
        SiteClient.waitUntil(() -> ((TextView) profile.findViewById(R.id.tv_birthday)).getText().toString().equals("1990-05-20"));
    }

    @Test
    public void aNameChangedOnTheSitesWebPageShowsOnTheProfileAndTheUsersOwnPage() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, 1, "", "");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.findViewById(R.id.tv_title_username), "小林"));

        new WebAppInterface(profile, null, false, 0, 0).afterChangeName("林小林", "1");
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_username), "林小林")
                && SiteClient.shows(home.findViewById(R.id.tv_title_username), "林小林"));
    }

    @Test
    public void theProfilePageShowsHowCompleteTheProfileIsAndAGenderChosenThereRaisesIt() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_percent), "0%")
                && SiteClient.shows(profile.findViewById(R.id.tv_username), "小林"));

        profile.findViewById(R.id.gender_view).performClick();
        ((TripleTextDialog) ShadowDialog.getLatestDialog()).firstText.performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_percent), "33%"));
    }
}
