package divider.size

import android.graphics.drawable.Drawable
import androidx.annotation.Px
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * Provider interface that computes the size of a divider in pixels.
 */
public interface DividerSizeProvider {
  /**
   * Called for each divider with its drawable; the result is a size in pixels.
   */
  @Px
  public fun computeSize(
    grid: Grid,
    divider: Divider,
    dividerDrawable: Drawable,
  ): Int
}
