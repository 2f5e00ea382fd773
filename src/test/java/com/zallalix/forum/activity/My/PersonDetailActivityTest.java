/*
 * Each test starts a server, logs in as uid 1 and builds the profile screen before making its
 * change, so the check is that an already open profile updates rather than one loaded after the
 * change. Screens are built directly with Robolectric, or through the router for the user's own
 * page, and results are polled with waitUntil because they come back from the server. The avatar
 * test also starts a chat server and an upload server linked to the forum server and checks the
 * uploaded file by the URL the profile ends up holding.
 */
package com.zallalix.forum.activity.My;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.NewCropImageActivity;
import com.zallalix.forum.activity.photo.refactor.NewPhotoActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import forumserver.ForumServer;
import uploadserver.UploadServer;

/**
 * The profile page (PersonDetailActivity) shows what the user changes on the screens it opens: a
 * birthday saved on the birthday screen; a name the site's web page changed shows there and on the
 * user's own page; how complete the profile is, which a gender chosen there raises.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonDetailActivityTest {

    /**
     * Set in each test from SiteClient.start; none of the tests read it afterwards.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aBirthdaySavedOnItsScreenShowsOnTheProfilePage() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // Both screens are built without an intent; the profile is built first, so the save has to
        // reach a screen that is already open.
        BirthdaySetActivity birthdayScreen = Robolectric.buildActivity(BirthdaySetActivity.class).setup().get();

        // The field is set directly rather than through a picker, so only the save path is
        // exercised.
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
        // Opens the uid 1 page like a type 4 user entry, which must also update after the rename.
        UrlRouter.openTargetByType(from, 4, 0, 1, "", "");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.findViewById(R.id.tv_title_username), "小林"));

        // Calls afterChangeName as the site's web page would, with the new name and "1", on an
        // interface built around the profile screen.
        new WebAppInterface(profile, null, false, 0, 0).afterChangeName("林小林", "1");
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_username), "林小林")
                && SiteClient.shows(home.findViewById(R.id.tv_title_username), "林小林"));
    }

    @Test
    public void theProfilePageShowsHowCompleteTheProfileIsAndAGenderChosenThereRaisesIt() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // The profile starts at 0% complete, waited for together with the username so the data has
        // loaded.
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_percent), "0%")
                && SiteClient.shows(profile.findViewById(R.id.tv_username), "小林"));

        // The gender row opens a TripleTextDialog; choosing its first option has to raise the
        // percentage from 0% to 33%.
        profile.findViewById(R.id.gender_view).performClick();
        ((TripleTextDialog) ShadowDialog.getLatestDialog()).firstText.performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(profile.findViewById(R.id.tv_percent), "33%"));
    }

    @Test
    public void anAvatarPickedAndCroppedIsUploadedAndShowsOnTheUsersPage() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // The upload server is started with the chat and forum servers it is given.
        UploadServer uploads = SiteClient.startUploads(SiteClient.startChat(), server);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        SiteClient.pause();
        // The avatar tap comes before the selector is filled; the album screen below is built
        // directly rather than from a started intent.
        profile.findViewById(R.id.avatar_view).performClick();

        // The album: a picture ticked and confirmed; the crop screen opens and crops it.
        PictureSelector selector = PictureSelector.InstanceHolder.getInstance();
        // The selector's list is filled directly with a 200 by 200 picture, as a ticked album item
        // would be.
        FileEntity picked = new FileEntity();
        picked.setPath(SiteClient.picture("me.png", 200, 200).getPath());
        picked.setType(0);
        selector.selectedFiles.add(picked);
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class).setup().get();
        NewPhotoActivity.commit(album, selector);
        // The media and storage permissions are granted before the crop screen is built from the
        // album's started intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewCropImageActivity crop = Robolectric.buildActivity(NewCropImageActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        crop.findViewById(R.id.btn_ok).performClick();
        // Waits until the upload server has the file at the profile's new avatarUrl.
        SiteClient.waitUntil(() -> SiteClient.loaded(uploads, profile.avatarUrl));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openTargetByType(from, 4, 0, 1, "", "");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The user's own page must use the same avatar URL and have an image drawn in its top
        // avatar.
        SiteClient.waitUntil(() -> profile.avatarUrl.equals(home.headAvatar) && home.ivTopAvatar.getDrawable() != null);
    }
}
