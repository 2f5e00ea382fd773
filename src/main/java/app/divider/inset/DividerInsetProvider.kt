package app.divider.inset

import androidx.annotation.Px
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * [DividerInsetProvider] used to declare the start and end inset for each divider.
 */
interface DividerInsetProvider {
    /**
     * Returns the start inset for the given [divider].
     *
     * @param grid the grid the divider belongs to.
     * @param divider the divider to be drawn.
     * @return the start inset for the [divider] passed as parameter.
     */
    @Px
    fun getInsetStart(grid: Grid, divider: Divider): Int

    /**
     * Returns the end inset for the given [divider].
     *
     * @param grid the grid the divider belongs to.
     * @param divider the divider to be drawn.
     * @return the end inset for the [divider] passed as parameter.
     */
    @Px
    fun getInsetEnd(grid: Grid, divider: Divider): Int
}
