/*
 * Lazily builds one shared media cache in the app's cache directory, using least-recently-used
 * eviction capped at 300 × 1024 × 1024 = 314,572,800 bytes. Later calls return the stored
 * instance, and their context is ignored.
 */
package player

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

@SuppressLint("UnsafeOptInUsageError")
object CacheHolder {
    private var cache: SimpleCache? = null
    fun getOrCreateCache(context: Context): SimpleCache =
        cache ?: run {
            val dir = File(context.cacheDir, "exo_cache")
            val evictor = LeastRecentlyUsedCacheEvictor(300L * 1024 * 1024) // 300MB
            val dbProvider = ExoDatabaseProvider(context)
            SimpleCache(dir, evictor, dbProvider).also { cache = it }
        }
}
