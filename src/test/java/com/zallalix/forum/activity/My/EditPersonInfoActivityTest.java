/*
 * Exercises the dating profile editor end to end against the local forum server, adding an upload
 * server for the photo test. Setup starts the server, logs in one account and clears
 * MyApplication.mTags, and the tag test clears it again before reopening the editor. openEditor
 * builds the editor with the extras the meeting page's edit entrance uses and waits until the name
 * has loaded. save clicks save and, when that starts the upload service, runs the service's work
 * directly on the test thread. The tests cover the meeting name and tags, photos picked, uploaded,
 * shown and removed, and chosen fields appearing on the dating page and on another user's meeting
 * cards.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ImageTypeBitmapFactory;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.activity.DatingHomeActivity;
import com.zallalix.forum.activity.DatingPhotoActivity;
import com.zallalix.forum.activity.NewFriendMeetActivity;
import com.zallalix.forum.activity.photo.refactor.NewPhotoActivity;
import com.zallalix.forum.service.UpLoadService;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.ListOptionDialog;
import com.zallalix.forum.wedgit.OptionDialog;

import java.io.File;

import forumserver.ForumServer;
import uploadserver.UploadServer;

/**
 * A dating profile edited from the meeting page's edit entrance: its meeting name, then its character tags; its photos
 * (picked, uploaded, saved, shown on the dating page and in its album, one removed again).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditPersonInfoActivityTest {

    /**
     * Kept so the photo test can hand the forum server to SiteClient.startUploads.
     */
    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
        // Tests that need another account log in again over this default login.
        SiteClient.logIn("小雨", "yu789");
        MyApplication.mTags.clear();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** The profile editor as the meeting page's edit entrance opens it. */
    private static ActivityController<EditPersonInfoActivity> openEditor() throws Exception {
        // The extras type 2 and refresh true are passed as given, and setup takes the editor
        // through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 2).putExtra("refresh", true);
        ActivityController<EditPersonInfoActivity> controller = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup();
        // Text in the name view marks the profile as loaded; callers read the editor's fields only
        // after this wait.
        SiteClient.waitUntil(() -> controller.get().tv_name.length() > 0);
        return controller;
    }

    @Test
    public void theMeetingNameAndTagsAreSavedAndShown() throws Exception {
        ActivityController<EditPersonInfoActivity> controller = openEditor();
        EditPersonInfoActivity editor = controller.get();
        // The name view is filled from the logged-in account's saved profile.
        assertEquals("小雨", editor.tv_name.getText().toString());

        editor.findViewById(R.id.rl_nick).performClick();
        // The name editor is built from the intent that the name row started.
        EditDatingNameActivity name = Robolectric.buildActivity(EditDatingNameActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        EditText field = name.findViewById(R.id.et_edit_datingname);
        // A one-character name shows the low-limit toast at once and keeps the commit button
        // disabled; the two-character name typed next enables it again.
        field.setText("雨");
        assertEquals(name.getString(R.string.low_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(!name.findViewById(R.id.tv_commit_edit_datingname).isEnabled());
        field.setText("晚风");
        SiteClient.pause();
        name.findViewById(R.id.tv_commit_edit_datingname).performClick();
        // After the name editor finishes, the assertion checks that the profile editor already
        // shows the new name, with no reload.
        SiteClient.waitUntil(name::isFinishing);
        assertEquals("晚风", editor.tv_name.getText().toString());

        editor.findViewById(R.id.tv_label).performClick();
        CharacterTagsActivity tags = Robolectric.buildActivity(CharacterTagsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Tags come from the server, so the test waits until a choice is present before clicking
        // any.
        SiteClient.waitUntil(() -> SiteClient.shows(tags.tagsLayout, "旅行"));
        // Tags are found by their exact text and clicked to select them; two are chosen before
        // saving.
        SiteClient.find(tags.tagsLayout, view -> view instanceof TextView && "旅行".equals(((TextView) view).getText().toString())).performClick();
        SiteClient.find(tags.tagsLayout, view -> view instanceof TextView && "摄影".equals(((TextView) view).getText().toString())).performClick();
        tags.findViewById(R.id.tv_save).performClick();
        SiteClient.waitUntil(tags::isFinishing);
        // Pausing and resuming the editor comes before the wait for the saved tags to appear in
        // lab_tags.
        controller.pause().resume();
        SiteClient.waitUntil(() -> SiteClient.shows(editor.lab_tags, "旅行"));
        SiteClient.severalRowsShow(editor.lab_tags);
        assertTrue(SiteClient.shows(editor.lab_tags, "摄影"));

        // opened again, the profile holds both
        MyApplication.mTags.clear();
        // Because the shared tags were cleared, the tags the reopened editor shows come from the
        // server's saved profile, not from memory.
        EditPersonInfoActivity again = openEditor().get();
        SiteClient.waitUntil(() -> SiteClient.shows(again.lab_tags, "旅行"));
        assertEquals("晚风", again.tv_name.getText().toString());
    }

    /** A tap on a list's row, as a finger gives it (down, then up). */
    private static void tap(RecyclerView list, int position) {
        // The row must already be laid out, or findViewByPosition finds nothing.
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches the row's centre; for example, a row with left 0 and width 300 gets x = 150.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up are sent at the same point 50 ms apart, so the list sees a tap rather than a
        // drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The save button; the upload service it starts runs as the system runs it. */
    private static void save(EditPersonInfoActivity editor) {
        SiteClient.pause();
        editor.findViewById(R.id.ll_save).performClick();
        // Null when save starts no upload, as in the photo test's first save, which only shows a
        // toast.
        Intent upload = shadowOf(editor).getNextStartedService();
        if (upload != null) {
            // (not through the controller, which first runs the main looper: the screen checks there for the uploads' end)
            Robolectric.buildIntentService(UpLoadService.class, upload).get().onHandleIntent(upload);
        }
    }

    /** The pictures' type decoded as on a device: the app compresses them before it uploads them, which reads it. */
    @Test
    @Config(shadows = ImageTypeBitmapFactory.class)
    public void photosPickedAreUploadedSavedAndShownOnTheDatingPageAndInItsAlbum() throws Exception {
        // Logs in a different account from setup's, then starts the upload server alongside a chat
        // server and the forum server.
        SiteClient.logIn("小林", "lin123");
        UploadServer uploads = SiteClient.startUploads(SiteClient.startChat(), server);
        EditPersonInfoActivity editor = openEditor().get();
        // Saving with no photos only shows the missing-photo toast.
        save(editor);
        assertEquals("交友照片没有上传哦！", ShadowToast.getTextOfLatestToast());

        // the add tile opens the album, where two pictures are ticked and confirmed
        SiteClient.pause();
        // Position 0 is the add tile; tapping it must start NewPhotoActivity.
        tap(editor.rv_content, 0);
        assertEquals(NewPhotoActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Instead of driving the album screen, two generated 300x400 PNGs are put into the shared
        // selector's selected files, and commit is then called with a freshly built
        // NewPhotoActivity.
        PictureSelector selector = PictureSelector.InstanceHolder.getInstance();
        for (String name : new String[]{"one", "two"}) {
            FileEntity picked = new FileEntity();
            picked.setPath(SiteClient.picture(name + ".png", 300, 400).getPath());
            selector.selectedFiles.add(picked);
        }
        NewPhotoActivity.commit(Robolectric.buildActivity(NewPhotoActivity.class).setup().get(), selector);
        // Three items means the two picked photos plus the add tile at position 0.
        SiteClient.waitUntil(() -> editor.rv_content.getAdapter().getItemCount() == 3);
        save(editor);
        // (the screen polls for its uploads' end with a message to itself, which an idled looper runs on without end
        // if one fails: the messages are run one at a time, a bounded number, so that fails rather than hangs)
        for (int i = 0; i < 15000 && !editor.isFinishing(); i++) {
            // The loop is bounded at 15000 rounds, each sleeping 1 ms so background uploads can
            // progress between single main-looper tasks; that is at least about 15 seconds before
            // the assertion below fails.
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The editor finishes only after the uploads and the save have completed.
        assertTrue(editor.isFinishing());

        // the dating page shows them; the editor's album preview lists them, a photo tapped there opens large
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The dating page is reached through the router from a throwaway activity, so it gets the
        // intent the link produces.
        from.startActivity(UrlRouter.createRouteIntent(from, "forum://meetprofile?uid=1&need_login=true", null));
        DatingHomeActivity page = Robolectric.buildActivity(DatingHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits for the text 1/2 in the page's list; after one photo is removed, the same check
        // expects 1/1.
        SiteClient.waitUntil(() -> SiteClient.shows(page.findViewById(R.id.recycler_view), "1/2"));
        EditPersonInfoActivity again = openEditor().get();
        SiteClient.waitUntil(() -> again.rv_content.getAdapter().getItemCount() == 3);
        again.findViewById(R.id.tv_preview_ablum).performClick();
        DatingalbumActivity album = Robolectric.buildActivity(DatingalbumActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        // The album holds only the two photos, with no add tile; the test also waits until
        // SiteClient.loaded reports the second photo's URL for the upload server.
        SiteClient.waitUntil(() -> grid.getAdapter().getItemCount() == 2 && SiteClient.loaded(uploads, album.getPhotos().get(1).getUrl()));
        grid.getLayoutManager().findViewByPosition(1).performClick();
        DatingPhotoActivity photo = Robolectric.buildActivity(DatingPhotoActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        // The large viewer must hold both photos and open at the tapped one, position 1.
        SiteClient.waitUntil(() -> photo.getBinding().viewPager.getAdapter().getItemCount() == 2 && photo.getBinding().viewPager.getCurrentItem() == 1);

        // one removed and saved: the dating page shows the other
        again.rv_content.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_delete).performClick();
        // The photo at row 1 was deleted, and saving again must finish the editor before a new
        // dating page is built from the first page's intent.
        save(again);
        SiteClient.waitUntil(again::isFinishing);
        DatingHomeActivity after = Robolectric.buildActivity(DatingHomeActivity.class, page.getIntent()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(after.findViewById(R.id.recycler_view), "1/1"));
    }

    @Test
    public void theProfilesFieldsChosenAndSavedShowOnTheDatingPage() throws Exception {
        SiteClient.logIn("阿杰", "jie456");
        EditPersonInfoActivity editor = openEditor().get();
        // This account's seeded height reads 178CM before any edit.
        assertEquals("178CM", ((TextView) editor.findViewById(R.id.tv_stature)).getText().toString());
        editor.findViewById(R.id.rl_stature).performClick();
        ((ListOptionDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        SiteClient.pause();
        editor.findViewById(R.id.rl_profession).performClick();
        ((OptionDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("教师", ((TextView) editor.findViewById(R.id.tv_profession)).getText().toString());
        save(editor);
        SiteClient.waitUntil(editor::isFinishing);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        from.startActivity(UrlRouter.createRouteIntent(from, "forum://meetprofile?uid=2&need_login=true", null));
        DatingHomeActivity page = Robolectric.buildActivity(DatingHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Both chosen values must appear on this account's own dating page, opened with uid 2.
        SiteClient.waitUntil(() -> SiteClient.shows(page.findViewById(R.id.recycler_view), "教师")
                && SiteClient.shows(page.findViewById(R.id.recycler_view), "175CM"));
        EditPersonInfoActivity again = openEditor().get();
        // The reopened editor loads the saved height from the server.
        assertEquals("175CM", ((TextView) again.findViewById(R.id.tv_stature)).getText().toString());

        // another user's meeting cards show them too
        SiteClient.logIn("小林", "lin123");
        // After logging in as another account, the meeting cards are opened with openByTypeCode
        // and code 18; a card text ending in the height and profession joined by middle dots shows
        // that the saved fields reach other users.
        UrlRouter.openByTypeCode(from, 18, "", "", "", 0, "");
        NewFriendMeetActivity cards = Robolectric.buildActivity(NewFriendMeetActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.texts(cards.findViewById(R.id.rv_content)).stream().anyMatch(text -> text.endsWith("·175CM·教师")));
    }
}
