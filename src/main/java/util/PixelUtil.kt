/*
 * Converts dp to px with rounding: 3 dp at density 1.5 is 4.5 + 0.5, which gives 5.
 */
package util

import android.content.Context

object PixelUtil {
    fun dip2pxInt(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
