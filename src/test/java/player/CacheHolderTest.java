/*
 * Checks that CacheHolder.INSTANCE returns the same SimpleCache on repeated calls. The cache
 * folder exo_cache under the app cache directory must also be locked, as SimpleCache does for a
 * folder it is using.
 */
package player;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.media3.datasource.cache.SimpleCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheHolderTest {

    @Test
    public void theVideoCacheIsMadeOnceInTheAppCacheDir() {
        Application app = RuntimeEnvironment.getApplication();

        SimpleCache first = CacheHolder.INSTANCE.getOrCreateCache(app);
        SimpleCache second = CacheHolder.INSTANCE.getOrCreateCache(app);

        assertSame(first, second);
        assertTrue(SimpleCache.isCacheFolderLocked(new File(app.getCacheDir(), "exo_cache")));
        // Releasing unlocks the folder, so a later SimpleCache on it in the same process is not
        // refused.
        first.release();
    }
}
