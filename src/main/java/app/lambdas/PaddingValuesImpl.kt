/*
 * Adapts PaddingValues to MeasurePolicy2 by converting each side to pixels through the given
 * Density. Start and end are looked up for the layout direction passed in. Equality and hash
 * depend only on the wrapped paddingValues, so two wrappers of equal values compare equal and hash
 * alike.
 */
package app.lambdas

import unit.Density
import unit.LayoutDirection

class PaddingValuesImpl(
    val paddingValues: PaddingValues
) : MeasurePolicy2 {

    override fun top(density: Density): Int = density.toPixels(paddingValues.top())

    override fun bottom(density: Density): Int = density.toPixels(paddingValues.bottom())

    override fun start(density: Density, layoutDirection: LayoutDirection): Int =
        density.toPixels(paddingValues.start(layoutDirection))

    override fun end(density: Density, layoutDirection: LayoutDirection): Int =
        density.toPixels(paddingValues.end(layoutDirection))

    override fun equals(other: Any?): Boolean =
        (this === other) || ((other is PaddingValuesImpl) && (other.paddingValues == paddingValues))

    override fun hashCode(): Int = paddingValues.hashCode()

    /**
     * Sides are always resolved as left-to-right here and printed in start, top, end, bottom
     * order, without pixel conversion, because no Density is available.
     */
    override fun toString(): String {
        val layoutDirection = LayoutDirection.Ltr
        val start = paddingValues.start(layoutDirection)
        val top = paddingValues.top()
        val end = paddingValues.end(layoutDirection)
        val bottom = paddingValues.bottom()
        return "PaddingValues($start, $top, $end, $bottom)"
    }

}
