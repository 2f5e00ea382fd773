package com.zallalix.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;

import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking a video: the album lists the device's videos beside the pictures; a tapped video opens
 * in NewViewVideoActivity. One longer than the limit (10 s while the site has set none) shows why
 * and can only go to the video editor, which opens on it; a short one is chosen and goes back with its length and
 * size read from the file.
 */
@RunWith(RobolectricTestRunner.class)
public class NewViewVideoActivityTest {

    @Test
    public void aShortVideoIsChosenAndALongOneOnlyGoesToTheEditor() throws Exception {
        BaseSettingUtils.setSettingData(null);
        NewPhotoActivityTest.MediaStoreRows store = NewPhotoActivityTest.mediaStore();
        File clip = NewPhotoActivityTest.addVideo(store, "clip.mp4", 2000, 8000);
        NewPhotoActivityTest.addVideo(store, "concert.mp4", 1000, 60000);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        List<FileEntity> result = new ArrayList<>();
        NewPhotoActivity album = NewPhotoActivityTest.openAlbum(
                PictureSelector.obtain().setMode(-1).setMaxNum(9).setNeedUpload(false).setPhotoOnly(false), result);

        NewViewVideoActivity concert = openVideo(album, 2);
        assertEquals(View.GONE, concert.btnCommit.getVisibility());
        assertEquals("只能分享10s内的视频，请编辑后分享", concert.tvReasonDetail.getText().toString());
        concert.tvEditRight.performClick();
        NewEditVideoActivity editor = Robolectric.buildActivity(NewEditVideoActivity.class, shadowOf(concert).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(editor.btnCommit::hasOnClickListeners); // the editor measured the video and is ready
        assertEquals(concert.video.getPath(), editor.videoEntity.getPath());

        openVideo(album, 1).btnCommit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.size());
        assertEquals(clip.getPath(), result.get(0).getPath());
        assertEquals(8000, result.get(0).getDuration());
        assertEquals(720, result.get(0).getWidth());
    }

    private static NewViewVideoActivity openVideo(NewPhotoActivity album, int cell) {
        NewPhotoActivityTest.cell(album, cell).findViewById(R.id.item_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(NewViewVideoActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
    }
}
