package com.zallalix.forum.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.im.path.AppPaths;
import image.BitmapCompressor;

/**
 * Editing pictures: in the album the user opens a ticked picture, taps edit, turns the picture in
 * the editor and confirms; saveEdits writes the turned picture to the edit folder and the
 * caller gets that file, its shape kept.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEditPicListActivityTest {

    private File picture;
    private final List<FileEntity> result = new ArrayList<>();

    /** The album's picture ticked, opened, and the editor opened from the preview's edit button. */
    private NewEditPicListActivity openEditor() throws Exception {
        NewPhotoActivityTest.MediaStoreRows store = NewPhotoActivityTest.mediaStore();
        picture = NewPhotoActivityTest.addPicture(store, "street.png", 1000);
        NewPhotoActivity album = NewPhotoActivityTest.openAlbum(result);
        View cell = NewPhotoActivityTest.cell(album, 1);
        cell.findViewById(R.id.id_item_select).performClick();
        cell.findViewById(R.id.item_image).performClick();

        NewFilePhotoSeeSelectedActivity preview = Robolectric.buildActivity(NewFilePhotoSeeSelectedActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        preview.tv_edit.performClick();
        return Robolectric.buildActivity(NewEditPicListActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theTurnedPictureIsSavedAndHandedBack() throws Exception {
        NewEditPicListActivity editor = openEditor();
        editor.adapter.pageViews.get(0).findViewById(R.id.iv_rotate).performClick();
        editor.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, result.size());
        String saved = result.get(0).getPath();
        assertNotEquals(picture.getPath(), saved);
        assertEquals(AppPaths.INSTANCE.getEDIT_IMAGE_DIR(), new File(saved).getParent() + File.separator);
        // the 40 x 30 picture, edited at the editor's bound of 1024 with its shape kept, turned
        assertEquals(768, BitmapCompressor.getImageInfo(saved).getWidth());
        assertEquals(1024, result.get(0).getHeight());
    }

    @Test
    public void aPictureLeftAsItWasGoesBackUnsaved() throws Exception {
        NewEditPicListActivity editor = openEditor();
        editor.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, result.size());
        assertEquals(picture.getPath(), result.get(0).getPath());
        assertEquals(0, new File(AppPaths.INSTANCE.getEDIT_IMAGE_DIR()).list().length);
    }
}
