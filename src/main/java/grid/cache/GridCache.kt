/*
 * Contract for caching a divider Grid keyed by span count and item count.
 */
package grid.cache

import com.fondesa.recyclerviewdivider.Grid

interface GridCache {
    fun get(spanCount: Int, itemCount: Int): Grid?
    fun put(spanCount: Int, itemCount: Int, grid: Grid)
    fun clear()
}
