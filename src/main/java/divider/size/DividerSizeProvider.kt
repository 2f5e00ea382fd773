package divider.size

import android.graphics.drawable.Drawable
import androidx.annotation.Px
import com.fondesa.recyclerviewdivider.f_2
import com.fondesa.recyclerviewdivider.k_2

/**
 * Provider interface that computes the size of a divider in pixels.
 */
public interface DividerSizeProvider {
  /**
   * Called for each divider with its drawable; the result is a size in pixels.
   */
  @Px
  public fun computeSize(
    grid: k_2,
    divider: f_2,
    dividerDrawable: Drawable,
  ): Int
}
