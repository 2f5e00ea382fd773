/*
 * Exercises the photo album screen under Robolectric against a fake media store. MediaStoreRows is
 * registered under the MediaStore authority and serves rows that addPicture and addVideo write
 * next to real files in the app's cache directory. openAlbum starts the album through
 * PictureSelector from a bare caller activity, then runs the main looper until the album's file
 * list has filled. Each test then clicks cells built by cell() and checks the commit button text,
 * toasts and dialogs, and the entities handed to the selector's callback. The tests that expect
 * pictures fill the store before opening the album, because the list is read while openAlbum
 * waits.
 */
package com.zallalix.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.ImageTypeBitmapFactory;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionRequest2;

/**
 * Picking photos: a screen asks PictureSelector for pictures (no upload), the album lists the
 * device's images from the media store newest first, the user ticks two and confirms, and the
 * ticked pictures go back to the caller in the order they were ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPhotoActivityTest {

    /** The device's media store: the images and videos the test put there. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Image rows hold id, path, size and date in that order, as addPicture writes them.
         */
        final List<Object[]> images = new ArrayList<>();
        /**
         * Video rows carry a fifth value, the duration in milliseconds.
         */
        final List<Object[]> videos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row's values are matched to the caller's projection by position, so a row must
            // have as many values as the projection has columns. Selection, arguments and sort
            // order are ignored, so any ordering the album shows is its own.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external video URI gets the video rows; every other URI, the image one
            // included, gets the image rows.
            for (Object[] row : uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? videos : images) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Returning true lets Robolectric's create() finish building the provider.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes change nothing: insert gives no URI, and delete and update report zero rows, so
         * only queries matter.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Puts a picture on the device and in the media store (columns: id, path, size, date). */
    public static File addPicture(MediaStoreRows store, String name, long date) throws Exception {
        // Reusing a name overwrites the file, but it still adds a second row that points at it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 40×30 size is what the first test later reads back as a width of 40.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Ids are 1-based by insertion: the first picture gets 1 and the third gets 3. The size is
        // read after the file is written, so it matches the bytes on disk.
        store.images.add(new Object[]{store.images.size() + 1, file.getPath(), file.length(), date});
        return file;
    }

    /** Puts a video of the given length (ms) on the device and in the media store. */
    public static File addVideo(MediaStoreRows store, String name, long date, long duration) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The content is only filler, so any duration or dimensions the app needs have to be
        // registered separately, as the video test does with ShadowMediaMetadataRetriever.
        java.nio.file.Files.write(file.toPath(), new byte[2048]);
        store.videos.add(new Object[]{store.videos.size() + 1, file.getPath(), file.length(), date, duration});
        return file;
    }

    /**
     * Building the provider with MediaStore.AUTHORITY sends the app's media queries to this
     * instance, and returning it lets a test add rows afterwards.
     */
    public static MediaStoreRows mediaStore() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(MediaStoreRows.class).create(info).get();
    }

    /** Opens the album the way the app's callers do (pictures, no upload); the picked files land in result. */
    public static NewPhotoActivity openAlbum(List<FileEntity> result) throws InterruptedException {
        // Mode -1 with a maximum of 9 is why two ticks read "完成(2/9)".
        return openAlbum(PictureSelector.obtain().setMode(-1).setMaxNum(9).setNeedUpload(false), result);
    }

    public static NewPhotoActivity openAlbum(PictureSelector selector, List<FileEntity> result) throws InterruptedException {
        // the user agreed to the privacy terms at the start (StartActivity then runs lateInit)
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
        // The caller is built and resumed first, because the album's intent is read back from this
        // activity's queue of started intents.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback appends the picked entities to the caller's list.
        selector.select(result::addAll);
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Polls up to 100 times, 20 ms apart, for about 2 s in all, idling the main looper so that
        // results posted by the album are delivered. It stops as soon as files is non-empty; with
        // an empty store it runs the full 100 rounds and returns an album with no files.
        for (int i = 0; i < 100 && album.files.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return album;
    }

    /** A cell of the album's grid as the grid shows it (cell 0 is the camera). */
    public static View cell(NewPhotoActivity album, int position) {
        // A null convertView makes each call build a fresh view. Clicking the same cell twice
        // therefore needs the same returned view, as the limit test keeps it. Cell 0 is the
        // camera, so the picture at list index i sits at position i + 1.
        return album.adapter.getView(position, null, album.gridView);
    }

    @Test
    public void theTickedPicturesOfTheDevicesAlbumGoBackToTheCaller() throws Exception {
        MediaStoreRows store = mediaStore();
        File old = addPicture(store, "old.png", 1000);
        File newest = addPicture(store, "newest.png", 3000);
        addPicture(store, "middle.png", 2000);
        List<FileEntity> result = new ArrayList<>();
        NewPhotoActivity album = openAlbum(result);

        // Three pictures plus the camera cell give 4.
        assertEquals(4, album.adapter.getCount());
        // The rows go in as dates 1000, 3000 and 2000, and the provider keeps that order. Seeing
        // 3000 first shows that the album sorts them: position 1 is newest, 2 is middle and 3 is
        // old.
        assertEquals(newest.getPath(), album.files.get(0).getPath());
        // Old (position 3) is ticked before newest (position 1). The result's order, old then
        // newest, shows the tick order rather than the grid order.
        cell(album, 3).findViewById(R.id.id_item_select).performClick();
        cell(album, 1).findViewById(R.id.id_item_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成(2/9)", album.btn_commit.getText().toString());

        album.btn_commit.performClick();
        // The callback is delivered through the main looper, so the looper is idled before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, result.size());
        assertEquals(old.getPath(), result.get(0).getPath());
        assertEquals(newest.getPath(), result.get(1).getPath());
        assertEquals(40, result.get(0).getWidth());
        assertTrue(album.isFinishing());
    }

    /** The picture's type decoded as on a device: the app reads it when it compresses the picture. */
    @Test
    @Config(shadows = ImageTypeBitmapFactory.class)
    public void aBigPictureComesBackCompressedToTheShortEdgeLimit() throws Exception {
        MediaStoreRows store = mediaStore();
        // a square photo twice the app's 1080 short edge on each side
        File photo = SiteClient.picture("square.png", 2160, 2160);
        // Added directly as a row with id 1; the date is a long to match the column addPicture
        // stores.
        store.images.add(new Object[]{1, photo.getPath(), photo.length(), 1000L});
        List<FileEntity> result = new ArrayList<>();
        // as the stickers page's add cell asks (AddClickListener): one picture, compressed before it is handed back
        NewPhotoActivity album = openAlbum(PictureSelector.obtain().setMode(0).setShowCameraEntry(true).setMaxNum(1), result);

        // Position 1 is the only picture, next to the camera cell.
        cell(album, 1).findViewById(R.id.id_item_select).performClick();
        album.btn_commit.performClick();
        // The result arrives only after compression, so the test waits for it instead of idling
        // the looper once.
        SiteClient.waitUntil(() -> !result.isEmpty());
        // A 2160-pixel short edge is scaled to 1080, which halves both sides of the square.
        assertEquals(1080, result.get(0).getWidth());
        assertEquals(1080, result.get(0).getHeight());
    }

    @Test
    public void cancelClosesTheAlbumWithNothingPicked() {
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<FileEntity> result = new ArrayList<>();
        PictureSelector.obtain().setMode(-1).setMaxNum(9).setNeedUpload(false).select(result::addAll);
        // No store and no wait for files are needed, because the test only cancels.
        ActivityController<NewPhotoActivity> album = Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(caller).getNextStartedActivity()).setup();

        SiteClient.tap(album.get().findViewById(R.id.rl_finish));
        assertTrue(album.get().isFinishing());
        // Driving the album through to destroy shows that cancelling finishes it without calling
        // back, so result stays empty.
        album.pause().stop().destroy();
        assertTrue(album.get().isDestroyed());
        assertTrue(result.isEmpty());
    }

    @Test
    public void aPickOverTheLimitIsRefusedUntilAnotherIsUnticked() throws Exception {
        MediaStoreRows store = mediaStore();
        addPicture(store, "first.png", 2000);
        // The dates place first (2000) at position 1 and second (1000) at position 2.
        File second = addPicture(store, "second.png", 1000);
        List<FileEntity> result = new ArrayList<>();
        NewPhotoActivity album = openAlbum(PictureSelector.obtain().setMode(-1).setMaxNum(1).setNeedUpload(false), result);
        // This view is kept so that the later click unticks the same cell.
        View first = cell(album, 1);

        first.findViewById(R.id.id_item_select).performClick();
        // With one already ticked and a maximum of 1, this tick is refused with the tips toast
        // formatted with "1".
        cell(album, 2).findViewById(R.id.id_item_select).performClick();
        assertEquals(album.getString(R.string.add_image_tips, "1"), ShadowToast.getTextOfLatestToast());
        // Unticking frees the slot, so the next tick on position 2 is accepted.
        first.findViewById(R.id.id_item_select).performClick();
        cell(album, 2).findViewById(R.id.id_item_select).performClick();
        album.btn_commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.size());
        assertEquals(second.getPath(), result.get(0).getPath());
    }

    @Test
    public void aRefusedRecordingPermissionAsksToOpenTheSettings() throws Exception {
        List<FileEntity> result = new ArrayList<>();
        // the video album: its camera records with sound
        NewPhotoActivity album = openAlbum(PictureSelector.obtain().setMode(1).setMaxNum(1).setNeedUpload(false), result);
        SiteClient.pause();
        // Cell 0 is the camera entry; tapping it first shows an explanation dialog, which is
        // confirmed below.
        cell(album, 0).findViewById(R.id.item_take_photo_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).btnConfirm.performClick();
        // the user refuses the system's request
        album.getSupportFragmentManager().findFragmentByTag(PermissionRequest2.RequestFragment.TAG).onRequestPermissionsResult(PermissionRequest2.RequestFragment.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After the refusal, idling lets the album show its follow-up dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        // The dialog's texts are its title followed by the cancel button and the button that opens
        // the settings.
        assertEquals(Arrays.asList("请授予录音权限", "取消", "去设置"), SiteClient.texts(settings.getWindow().getDecorView()));
        SiteClient.tap(((Custom2btnDialog) settings).btnConfirm);
        // Confirming launches the system's app-details settings screen for the album.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(album).getNextStartedActivity().getAction());
    }
}
