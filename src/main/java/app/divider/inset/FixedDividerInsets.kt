package app.divider.inset

import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * [DividerInsetProvider] having [insetStart] and [insetEnd] values
 * for every divider.
 *
 * @property insetStart The start inset for the dividers.
 * @property insetEnd The end inset for the dividers.
 */
class FixedDividerInsets(
    @Px @VisibleForTesting val insetStart: Int,
    @Px @VisibleForTesting val insetEnd: Int
) : DividerInsetProvider {
    /**
     * Both insets ignore grid and divider, so every divider gets the same pixel values. Negative
     * values are not rejected.
     */
    @Px
    override fun getInsetStart(grid: Grid, divider: Divider): Int = insetStart
    @Px
    override fun getInsetEnd(grid: Grid, divider: Divider): Int = insetEnd

}
