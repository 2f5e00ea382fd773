package com.zallalix.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Taking a photo from the album: the camera cell opens NewCameraActivity; the user chooses a
 * photo (not a video) and it hands the system camera a file of the app's (through the app's FileProvider); the camera writes the photo
 * there, the user goes on from the photo's screen and the photo goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCameraActivityTest {

    @Test
    public void aPhotoTakenWithTheSystemCameraGoesBackToTheCaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        NewPhotoActivityTest.mediaStore();
        List<FileEntity> result = new ArrayList<>();
        NewPhotoActivity album = NewPhotoActivityTest.openAlbum(result);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NewPhotoActivityTest.cell(album, 0).findViewById(R.id.item_take_photo_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewCameraActivity camera = Robolectric.buildActivity(NewCameraActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SiteClient.find(camera.chooserDialog.getWindow().getDecorView(),
                view -> view instanceof TextView && "拍照".contentEquals(((TextView) view).getText())).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zallalix.forum.fileprovider", output.getAuthority());
        // the camera writes the photo where the uri points: the app's file behind its provider
        try (OutputStream photo = new FileOutputStream(camera.photoFile)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(camera).receiveResult(capture.intent, android.app.Activity.RESULT_OK, null);

        NewPublishEditPhotoActivity photo = Robolectric.buildActivity(NewPublishEditPhotoActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        photo.imvNextStep.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.size());
        assertEquals(camera.photoFile.getAbsolutePath(), result.get(0).getPath());
        assertEquals(64, result.get(0).getWidth());
    }
}
