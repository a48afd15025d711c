package app.lambdas

import androidx.compose.ui.layout.Placeable

/**
 * Places the measured child at (x, y): CachedMeasureModifier's placement, which shifts the child by
 * its start and top padding.
 */
class CachedPlacement(
    private val x: Int,
    private val y: Int,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(x, y) }
    }
}
