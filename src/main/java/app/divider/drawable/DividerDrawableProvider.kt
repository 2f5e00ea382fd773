package app.divider.drawable

import android.graphics.drawable.Drawable
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * [DividerDrawableProvider] providing a [Drawable] for each divider.
 */
interface DividerDrawableProvider {
    /**
     * Returns the [Drawable] for the given [divider].
     *
     * @param grid the grid the divider belongs to.
     * @param divider the divider that needs to be drawn.
     * @return the [Drawable] for the given [divider].
     */
    fun provideDrawable(grid: Grid, divider: Divider): Drawable
}
