/*
 * Computes the padding left after taking one MeasurePolicy2 away from another, side by side, and
 * clamps any negative side to zero. Equality, hashing and text output depend only on the two
 * operands.
 */
package app.lambdas

import unit.Density
import unit.LayoutDirection

class PaddingDifference(
    val minuend: MeasurePolicy2,
    val subtrahend: MeasurePolicy2,
) : MeasurePolicy2 {

    /**
     * Example: minuend top 10 and subtrahend top 16 give -6, which takeIf rejects, so 0 is
     * returned; 16 minus 10 gives 6. The other three sides follow the same rule.
     */
    override fun top(density: Density): Int =
        (minuend.top(density) - subtrahend.top(density))
            .takeIf { it >= 0 } ?: 0

    override fun bottom(density: Density): Int =
        (minuend.bottom(density) - subtrahend.bottom(density))
            .takeIf { it >= 0 } ?: 0

    /**
     * Both operands resolve start and end with the same layoutDirection before subtracting, so the
     * result is direction-aware.
     */
    override fun start(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.start(density, layoutDirection) - subtrahend.start(density, layoutDirection))
            .takeIf { it >= 0 } ?: 0

    override fun end(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.end(density, layoutDirection) - subtrahend.end(density, layoutDirection))
            .takeIf { it >= 0 } ?: 0

    override fun equals(other: Any?): Boolean =
        (this === other) || (
                (other is PaddingDifference) &&
                        (other.minuend == minuend) &&
                        (other.subtrahend == subtrahend)
                )

    /**
     * Order matters: swapping minuend and subtrahend usually changes the hash, as it changes
     * equality.
     */
    override fun hashCode(): Int = minuend.hashCode() * 31 + subtrahend.hashCode()

    override fun toString(): String = "($minuend - $subtrahend)"
}
