package calc

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Exact decimal arithmetic for the layout sums of the video screens.
 */
object ArithUtil {
    /** v1 / v2 rounded half up to scale decimals, e.g. div(1080, 720, 1) = 1.5. */
    fun div(v1: Int, v2: Int, scale: Int): Double =
        BigDecimal(v1).divide(BigDecimal(v2), scale, RoundingMode.HALF_UP).toDouble()
}
