/*
 * Turns a post and a ShareEntity into a share poster and checks the dialog it shows. After
 * showPoster, the test idles the looper and finds the dialog fragment by tag. It reads the author
 * name and content from the dialog's views. One more second of fake time is then run, after which
 * the share bar must be visible and the same ShareEntity must carry a .jpg image path.
 */
package com.zallalix.forum.wedgit.postview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.zallalix.forum.R;

import app.config2.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewSharePosterViewTest {

    @Test
    public void aPostBecomesAPosterReadyToShare() {
        // Both setup calls run before any poster code, since showPoster and the image file checked
        // at the end come after them.
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        AppConstants.initDirectories();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonUserEntity author = new CommonUserEntity();
        author.setUsername("poster author");
        author.setSignature("a line about me");
        author.setAvatar("");
        PaiNewDetailEntity post = new PaiNewDetailEntity();
        post.setAuthor(author);
        post.setContent("what I saw today");
        ShareEntity share = new ShareEntity();
        share.setLink("https://forum.example/p/1");

        NewSharePosterView posterView = new NewSharePosterView();
        // The same share object is checked at the end, so whatever the poster writes into it shows
        // up there.
        posterView.initFromPost(post, share, false);
        posterView.showPoster(activity);
        // Running the looper lets the dialog's fragment transaction complete, so the tag lookup
        // below can find it.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SharePosterDialog");
        assertNotNull(dialog);
        View root = dialog.requireView();
        assertEquals("poster author", ((TextView) root.findViewById(R.id.tv_username)).getText().toString());
        // The check uses contains, so extra text around the post content still passes.
        assertTrue(((TextView) root.findViewById(R.id.tv_content)).getText().toString().contains("what I saw today"));

        // The poster is drawn after a short delay and handed to the share bar as an image file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_share).getVisibility());
        // The image URL now names a .jpg file, not the page link set on the share earlier.
        assertTrue(share.getImageUrl().endsWith(".jpg"));
    }
}
