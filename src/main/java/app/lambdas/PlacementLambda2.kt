/*
 * Places each measured child: x comes from the child's own alignment or the policy's within the
 * given width, y from the offsets entry at the same index.
 */
package app.lambdas

import layout.MeasureLayoutScope
import layout.Placeable

class PlacementLambda2(
    val children: Array<Placeable?>,
    val placementPolicy: BoxMeasurePolicy2,
    val width: Int,
    val measureScope: MeasureLayoutScope,
    val offsets: IntArray,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        value as Placeable.PlacementScope

        var i = 0
        for (group in children) {
            val i1 = i + 1
            // Every child must be non-null, and offsets needs one entry per child.
            group!!
            val holder = group.parentData as? ScopeUpdateHolder
            val layoutDirection = measureScope.layoutDirection
            // Both alignments get width minus child width as free space; e.g. width 100 and a
            // 40-wide child leave 60.
            val handler = holder?.crossAxisAlignment

            // A child's own alignment wins over the policy's default alignment
            Placeable.PlacementScope.place(
                value,
                group,
                handler?.align(width - group.width, layoutDirection)
                    ?: placementPolicy.alignment.align(0, width - group.width, layoutDirection),
                offsets[i],
            )
            i = i1
        }

        return Unit
    }
}
