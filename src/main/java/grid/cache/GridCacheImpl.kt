/*
 * Single-slot cache holding one divider Grid for one span count and item count; each put replaces
 * the previous entry.
 */
package grid.cache

import com.fondesa.recyclerviewdivider.Grid

internal class GridCacheImpl : GridCache {

    private var entry: CacheEntry? = null

    override fun get(spanCount: Int, itemCount: Int): Grid? {
        val cached = entry ?: return null
        // A hit requires both counts to match; cached (3, 10) queried with (3, 11) returns null.
        return if (cached.spanCount == spanCount && cached.itemCount == itemCount) {
            cached.grid
        } else {
            null
        }
    }

    override fun put(spanCount: Int, itemCount: Int, grid: Grid) {
        entry = CacheEntry(spanCount, itemCount, grid)
    }

    override fun clear() {
        entry = null
    }

    private data class CacheEntry(
        val spanCount: Int,
        val itemCount: Int,
        val grid: Grid
    )
}
