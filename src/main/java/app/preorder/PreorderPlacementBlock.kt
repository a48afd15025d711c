/*
 * Places the three measured groups: swipe children at x = mainWidth minus the rounded offset, and
 * main and scrim children at the origin. With equal zIndex, later placement draws on top, so scrim
 * covers main and main covers swipe.
 */
package app.preorder

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class PreorderPlacementBlock(
    val swipePlaceables: ArrayList<Placeable>,
    val mainPlaceables: ArrayList<Placeable>,
    val scrimPlaceables: ArrayList<Placeable>,
    val mainWidth: Int,
    val offset: Float,
) : (Any?) -> Any? {
    override fun invoke(layout: Any?): Any? {
        val placementScope = layout as Placeable.PlacementScope
        for (p in swipePlaceables) {
            // shifted left from the right edge by the swipe offset
            val shift = offset.roundToInt()
            // For example, width 1080 and offset 200.4 give x = 880.
            with(placementScope) { p.placeRelative(mainWidth - shift, 0, 0.0f) }
        }

        for (p in mainPlaceables) {
            with(placementScope) { p.placeRelative(0, 0, 0.0f) }
        }

        for (p in scrimPlaceables) {
            with(placementScope) { p.placeRelative(0, 0, 0.0f) }
        }
        return Unit
    }
}
