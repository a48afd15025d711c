/*
 * Presents two inset sources as one policy whose every side is the sum of the matching sides of
 * first and second.
 */
package app.lambdas

import androidx.compose.foundation.layout.WindowInsets as MeasurePolicy2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SumMeasurePolicy(
        @JvmField val first: PaddingValuesImpl,
        @JvmField val second: MeasurePolicy2,
) : MeasurePolicy2 {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SumMeasurePolicy) return false
        if (other.first != first) return false
        if (other.second != second) return false
        return true
    }

    /**
     * Multiplies second's hash by 31 and adds the hash of first's paddingValues rather than of
     * first itself.
     */
    override fun hashCode(): Int {
        var result = first.paddingValues.hashCode()
        result = second.hashCode() * 31 + result
        return result
    }

    override fun toString(): String {
        return "($first + $second)"
    }

    /**
     * For example, first top 4 and second top 6 give 10, and the same density is passed to both.
     */
    override fun getTop(density: Density): Int = first.getTop(density) + second.getTop(density)
    override fun getBottom(density: Density): Int = first.getBottom(density) + second.getBottom(density)
    /**
     * Both parts receive the layout direction, so each resolves its own start and end mapping
     * before the values are added.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = first.getLeft(density, layoutDirection) +

            second.getLeft(density, layoutDirection)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = first.getRight(density, layoutDirection) +

            second.getRight(density, layoutDirection)
}
