/*
 * Merges two measure policies into one in which every intrinsic size is the larger of the two
 * results. It has order-sensitive value equality, so unions built from equal policies compare
 * equal.
 */
package app.lambdas

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Combines two policies, taking the larger value of both for every measurement.
 */
class UnionMeasure(
    val first: MeasurePolicy,
    val second: MeasurePolicy
) : MeasurePolicy {

    override fun minIntrinsicWidth(density: Density): Int =
        maxOf(first.minIntrinsicWidth(density), second.minIntrinsicWidth(density))

    override fun minIntrinsicHeight(density: Density): Int =
        maxOf(first.minIntrinsicHeight(density), second.minIntrinsicHeight(density))

    override fun maxIntrinsicWidth(density: Density, direction: LayoutDirection): Int =
        maxOf(
            first.maxIntrinsicWidth(density, direction),
            second.maxIntrinsicWidth(density, direction)
        )

    override fun maxIntrinsicHeight(density: Density, direction: LayoutDirection): Int =
        maxOf(
            first.maxIntrinsicHeight(density, direction),
            second.maxIntrinsicHeight(density, direction)
        )

    /**
     * Equality keeps order: (a ∪ b) equals (b ∪ a) only when a equals b.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionMeasure) return false
        return other.first == first && other.second == second

    }

    /**
     * The second hash is weighted by 31 to match the ordered equality. For example, hashes 1 and 2
     * give 1 + 2 × 31 = 63.
     */
    override fun hashCode(): Int = first.hashCode() + second.hashCode() * 31

    override fun toString(): String = "($first ∪ $second)"
}
