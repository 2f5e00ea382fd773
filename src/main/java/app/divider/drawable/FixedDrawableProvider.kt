package app.divider.drawable

import android.graphics.drawable.Drawable
import androidx.annotation.VisibleForTesting
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * [DividerDrawableProvider] which provides always the same [Drawable].
 *
 * @property drawable the [Drawable] to use for each divider.
 */
class FixedDrawableProvider(@get:VisibleForTesting val drawable: Drawable) : DividerDrawableProvider {
    /**
     * Ignores grid and divider, so every divider shares this one instance and any state set on it
     * applies to all of them.
     */
    override fun provideDrawable(grid: Grid, divider: Divider): Drawable = drawable
}
