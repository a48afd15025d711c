/*
 * Joins two inset sources into one whose every side is the larger of the two, so content clears
 * both at once. Equality and hashing are based on the ordered pair.
 */
package app.lambdas

import androidx.compose.foundation.layout.WindowInsets as MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Combines two policies, taking the larger value of both for every measurement.
 */
class UnionMeasure(
    val first: MeasurePolicy,
    val second: MeasurePolicy
) : MeasurePolicy {

    /**
     * For example, a top of 24 from one source and 0 from the other gives 24.
     */
    override fun getTop(density: Density): Int =
        maxOf(first.getTop(density), second.getTop(density))

    override fun getBottom(density: Density): Int =
        maxOf(first.getBottom(density), second.getBottom(density))

    /**
     * The layout direction is passed through unchanged, so each source resolves left and right
     * itself.
     */
    override fun getLeft(density: Density, direction: LayoutDirection): Int =
        maxOf(
            first.getLeft(density, direction),
            second.getLeft(density, direction)
        )

    override fun getRight(density: Density, direction: LayoutDirection): Int =
        maxOf(
            first.getRight(density, direction),
            second.getRight(density, direction)
        )

    /**
     * Equality depends on order, so swapping the two sources gives a different value even though
     * every side is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionMeasure) return false
        return other.first == first && other.second == second

    }

    /**
     * The hash weights second by 31, which matches the order-sensitive equals.
     */
    override fun hashCode(): Int = first.hashCode() + second.hashCode() * 31

    override fun toString(): String = "($first ∪ $second)"
}
