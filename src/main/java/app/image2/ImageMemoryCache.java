/*
 * Holds one shared LRU cache of bitmaps keyed by URL, sized to one eighth of the VM's maximum
 * heap; getInstance lazily creates the shared instance under a lock.
 */
package app.image2;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class ImageMemoryCache {
    public LruCache<String, Bitmap> cache = null;
    public static ImageMemoryCache instance;

    public ImageMemoryCache() {
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Entries are weighed in bytes, so the cache limit above is a byte budget rather
                // than an entry count.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static synchronized ImageMemoryCache getInstance() {
        if (instance == null) {
            instance = new ImageMemoryCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    public Bitmap putBitmap(String url, Bitmap bitmap) {
        // Returns the bitmap previously stored under the same key, or null.
        return cache.put(url, bitmap);
    }
}
