package com.zallalix.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Seeing a reply's pictures: the viewer is started with the list of pictures and the one tapped.
 * Android writes the intent to a parcel on its way to the new screen, so the list must survive it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveChatActivityTest {

    @Test
    public void showsTheTappedPictureOfTheList() {
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        for (String src : new String[]{"http://127.0.0.1/a.png", "http://127.0.0.1/b.png"}) {
            PhotoPreviewEntity photo = new PhotoPreviewEntity();
            photo.src = src;
            photos.add(photo);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSeeAndSaveChatActivity.navToActivity(caller, photos, 1, false);

        Parcel parcel = Parcel.obtain();
        shadowOf(caller).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, delivered).setup().get();

        assertFalse(viewer.isFinishing());
        assertEquals("2/2", viewer.tv_num.getText().toString());
        assertEquals(1, viewer.viewpager.getCurrentItem());
    }
}
