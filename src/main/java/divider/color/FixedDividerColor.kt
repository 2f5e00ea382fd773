package divider.color

import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * A [DividerColorProvider] that returns a fixed tint color.
 *
 * @param dividerTintColor the tint color returned for every divider, or null.
 */
class FixedDividerColor(
    @ColorInt @VisibleForTesting val dividerTintColor: Int?
) : DividerColorProvider {
    @ColorInt
    override fun colorFor(grid: Grid, divider: Divider): Int? {
        // The same value is returned regardless of grid or divider position, including null for
        // every divider.
        return dividerTintColor
    }
}
