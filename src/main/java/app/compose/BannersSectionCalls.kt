@file:JvmName("BannersSection")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * showPageDots for the lowered Java callers (GridComposableCallback), which pass the colours as packed longs:
 * the same call with the colours unpacked.
 */
@Composable
@JvmName("showPageDots")
fun showPageDotsWithPackedColors(modifier: Modifier, selectedIndex: Int, progress: Float, count: Int, activeColor: Long, inactiveColor: Long) {
    showPageDots(modifier, selectedIndex, progress, count, Color(activeColor.toULong()), Color(inactiveColor.toULong()))
}
