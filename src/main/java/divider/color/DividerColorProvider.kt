package divider.color

import androidx.annotation.ColorInt
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * The interface used to provide the tint color of a divider.
 */
interface DividerColorProvider {
    /**
     * Gets the tint color of a divider.
     *
     * @param grid the information of the grid layout to which the divider ([divider])
     * is going to be applied.
     * @param divider the divider of the [grid] whose tint color is wanted.
     * @return the tint color of the [divider] or null.
     */
    @ColorInt
    fun colorFor(grid: Grid, divider: Divider): Int?
}
