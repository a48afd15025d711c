/*
 * Subtracts one MeasurePolicy2 from another, side by side and in pixels, never going below zero.
 * Each getter asks both operands with the same density, and also the same layout direction for
 * left and right. Equality and hashing depend on both operands and on their order.
 */
package app.lambdas

import androidx.compose.foundation.layout.WindowInsets as MeasurePolicy2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PaddingDifference(
    val minuend: MeasurePolicy2,
    val subtrahend: MeasurePolicy2,
) : MeasurePolicy2 {

    /**
     * Example: a minuend top of 24 and a subtrahend top of 32 give -8, which takeIf rejects, so
     * the result is 0. Swapped, they give 8.
     */
    override fun getTop(density: Density): Int =
        (minuend.getTop(density) - subtrahend.getTop(density))
            .takeIf { it >= 0 } ?: 0

    override fun getBottom(density: Density): Int =
        (minuend.getBottom(density) - subtrahend.getBottom(density))
            .takeIf { it >= 0 } ?: 0

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.getLeft(density, layoutDirection) - subtrahend.getLeft(density, layoutDirection))
            .takeIf { it >= 0 } ?: 0

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        (minuend.getRight(density, layoutDirection) - subtrahend.getRight(density, layoutDirection))
            .takeIf { it >= 0 } ?: 0

    /**
     * Order matters: a minus b is not equal to b minus a. hashCode below weights the minuend by 31
     * so that it stays consistent with this.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) || (
                (other is PaddingDifference) &&
                        (other.minuend == minuend) &&
                        (other.subtrahend == subtrahend)
                )

    override fun hashCode(): Int = minuend.hashCode() * 31 + subtrahend.hashCode()

    override fun toString(): String = "($minuend - $subtrahend)"
}
