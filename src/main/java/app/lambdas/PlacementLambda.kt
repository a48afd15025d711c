/*
 * Places the measured children from startIndex up to but not including endIndex. Each child's
 * cross position comes from its alignment (from its parent data, or else measurePolicy's default)
 * applied to the space left beside it, plus the slot's base offset. Its main position comes from
 * positions, indexed relative to startIndex.
 */
package app.lambdas

import app.layout.Placeable
import app.units.LayoutDirection

class PlacementLambda(
    val baseOffsets: IntArray?,
    val slot: Int,
    val startIndex: Int,
    val endIndex: Int,
    val children: Array<Placeable?>,
    val measurePolicy: ItemMetrics,
    val availableSize: Int,
    val layoutDirection: LayoutDirection,
    val positions: IntArray
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        val offset = if (baseOffsets == null) 0 else baseOffsets[slot]
        for (i in startIndex..<endIndex) {
            val child = children[i]!!
            val currentMetrics = measurePolicy
            val parentData = child.parentData as? ScopeUpdateHolder
            val c = parentData?.alignment
            val align = c ?: currentMetrics.defaultAlignment()
            val size = currentMetrics.sizeOf(child)
            // Example: availableSize 100, child size 40 and offset 8 → align receives 60 free
            // units, and 8 is added to its result.
            val aligned =
                align.align(availableSize - size, layoutDirection) + offset
            // When isReversed is true the coordinates swap, so positions supplies the first
            // coordinate.
            if (currentMetrics.isReversed()) {
                p1.place(child, positions[i - startIndex], aligned)
            } else {
                p1.place(child, aligned, positions[i - startIndex])
            }
        }
    }
}
