/*
 * Caches decoded bitmaps under string keys in one lazily created shared LRU cache, evicting the
 * least recently used entries once their total size exceeds an eighth of the maximum heap.
 */
package app.image2;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class BitmapCache {
    public LruCache<String, Bitmap> cache = null;

    public BitmapCache() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // For example, a 256 MB heap limit gives a 33554432-byte budget.
        int cacheSize = (int) (maxMemory / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Counts each entry in bytes, so it uses the same units as the budget.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static BitmapCache instance = null;

    /**
     * Synchronized so two threads calling first cannot create separate caches.
     */
    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public Bitmap putBitmap(String key, Bitmap value) {
        return cache.put(key, value);
    }
}
