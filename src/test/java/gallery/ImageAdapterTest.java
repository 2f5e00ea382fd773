/*
 * Builds a view holder through the adapter, binds it to the second of two pictures and clicks it.
 * The intent that click starts is then used to launch PhotoSeeAndSaveActivity. The viewer must
 * open on that picture, with a 1-based counter over the full list.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A grid of attached pictures: a tap opens the picture viewer on all of them, at the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

    @Test
    public void aTappedPictureOpensTheViewerAtThatPicture() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ImageAdapter adapter = new ImageAdapter(screen, Arrays.asList(picture("http://127.0.0.1/a.png"), picture("http://127.0.0.1/b.png")));
        // A bare FrameLayout serves as parent and 0 as view type, just enough to inflate one item.
        ImageAdapter.ImageViewHolder second = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        // Position 1 is the second picture, b.png.
        adapter.onBindViewHolder(second, 1);

        second.itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), opened.getComponent().getClassName());
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, opened).setup().get();
        // Pager index 1 is zero-based; the counter shows it plus one over the two pictures, giving
        // "2/2".
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * The URLs point at the local address, and no server is started there in this test, so only
     * the viewer's position and counter are checked.
     */
    private static CommonAttachEntity picture(String url) {
        CommonAttachEntity picture = new CommonAttachEntity();
        picture.setUrl(url);
        picture.setWidth(40);
        picture.setHeight(30);
        return picture;
    }
}
