/*
 * Adapts a PaddingValues measured in Dp to the per-side pixel getters of MeasurePolicy2. Each side
 * is converted with the given density and rounded. Left and right are resolved through the layout
 * direction, so start and end padding swap sides in right-to-left layouts. Equality and hashing
 * follow the wrapped paddingValues.
 */
package app.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets as MeasurePolicy2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PaddingValuesImpl(
    val paddingValues: PaddingValues
) : MeasurePolicy2 {

    /**
     * roundToPx rounds to the nearest pixel. For example, 4.dp at density 2.5 becomes 10 px, and
     * 3.dp gives 7.5, which rounds to 8.
     */
    override fun getTop(density: Density): Int = with(density) { paddingValues.calculateTopPadding().roundToPx() }

    override fun getBottom(density: Density): Int = with(density) { paddingValues.calculateBottomPadding().roundToPx() }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        with(density) { paddingValues.calculateLeftPadding(layoutDirection).roundToPx() }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        with(density) { paddingValues.calculateRightPadding(layoutDirection).roundToPx() }

    override fun equals(other: Any?): Boolean =
        (this === other) || ((other is PaddingValuesImpl) && (other.paddingValues == paddingValues))

    override fun hashCode(): Int = paddingValues.hashCode()

    override fun toString(): String {
        // Sides are always resolved left-to-right here, so the printed start is the left value and
        // end is the right. In a right-to-left layout the getters return these two swapped.
        val layoutDirection = LayoutDirection.Ltr
        val start = paddingValues.calculateLeftPadding(layoutDirection)
        val top = paddingValues.calculateTopPadding()
        val end = paddingValues.calculateRightPadding(layoutDirection)
        val bottom = paddingValues.calculateBottomPadding()
        return "PaddingValues($start, $top, $end, $bottom)"
    }

}
