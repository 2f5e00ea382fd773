package divider.size

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid

/**
 * Default size resolver for drawable dividers.
 *
 * @param context the context used to retrieve the default size.
 * @param dividerSize if this is `null`, this resolver uses the size of the drawable or the size retrieved by the context.
 * Otherwise, this size in pixels will be used for every divider.
 */
public class DividerSizeResolver(
  context: Context,
  @Px
  @VisibleForTesting
  public val dividerSize: Int?,
) : DividerSizeProvider {
  /**
   * Default size of a divider.
   * This size is set once in the constructor from the resources.
   */
  @Px
  private val defaultSize = run {
    // Read once when constructed; later resource changes are not seen.
    context.defaultDividerSize()
  }

  @Px
  override fun computeSize(
    grid: Grid,
    divider: Divider,
    dividerDrawable: Drawable,
  ): Int {
    // If an override is set, it has the priority over any other operation.
    val dividerSize = dividerSize
    // A fixed size wins even when the drawable declares its own size.
    if (dividerSize != null) return dividerSize
    // Compute the size of a divider based on the one defined in the Drawable.
    // In case the Drawable doesn't declare an intrinsic size, return the default divider size.
    val drawableSize = when {
      (divider.orientation.isHorizontal()) -> dividerDrawable.intrinsicHeight
      else -> dividerDrawable.intrinsicWidth
    }
    // Horizontal dividers use the drawable's height, others its width; -1 means no intrinsic size.
    return when {
      // Return the default size only when there's no preferred size declared in the drawable.
      (drawableSize == -1) -> defaultSize
      else -> drawableSize
    }
  }
}
