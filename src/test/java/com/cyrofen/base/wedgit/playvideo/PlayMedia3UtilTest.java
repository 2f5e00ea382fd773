/*
 * Checks that the process-wide video helper releases the player held for one render view when
 * another view is attached, and once more on an explicit release, counting both through its
 * release listener. The helper and the video cache outlive a single test. For that reason the test
 * first releases any player left over, and the @After step releases the cache and clears it.
 */
package com.cyrofen.base.wedgit.playvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import androidx.media3.datasource.cache.SimpleCache;
import player.CacheHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayMedia3UtilTest {

    /** The video cache is kept for the process; this test's app folder goes away with it. */
    @After
    public void dropTheVideoCache() throws Exception {
        // The cache is a private static field, so it is reached by reflection. It is released and
        // then set to null, so that no later test finds a cache tied to this test's folder.
        Field field = CacheHolder.class.getDeclaredField("cache");
        field.setAccessible(true);
        ((SimpleCache) field.get(null)).release();
        field.set(null, null);
    }

    @Test
    public void attachingAnotherViewReleasesThePlayerOfTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        ExoRenderView first = new ExoRenderView(app);
        ExoRenderView second = new ExoRenderView(app);
        // A one-element array lets the lambda increase the count.
        int[] released = {0};
        PlayMedia3Util util = PlayMedia3Util.getInstance();
        util.release(); // a player an earlier test's screen left (the util is kept for the process)
        util.setReleaseListener(() -> released[0]++);

        util.attachView(first, ExoRenderView.ScaleType.FIT, true);
        // The clip path lies under the app's cache folder. Only which view holds the player and
        // the release count are asserted, not playback.
        util.playUrl(app.getCacheDir() + "/clip.mp4", true);
        util.resume();
        assertSame(first, util.getRenderView());
        assertEquals(0, released[0]);

        util.attachView(second, ExoRenderView.ScaleType.FILL, false);
        assertSame(second, util.getRenderView());
        assertEquals(1, released[0]);

        // The explicit release clears the render view and brings the count from 1 to 2.
        util.release();
        assertNull(util.getRenderView());
        assertEquals(2, released[0]);
    }
}
