/*
 * Measures the bottom slot first, then subcomposes the main slot through InsetContent, which
 * receives those bottom placeables and their tallest height. BottomAlignedLayout then places both
 * sets inside a box sized from the main content alone. The bottom slot must be measured first
 * because its results feed the main slot.
 */
package app.core2

import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import app.about.InsetContent
import androidx.compose.ui.unit.Constraints

/** Измеряет [bottomContent] и [content] и размещает [bottomContent] у нижнего края области [content] */
internal class BottomSubcomposeLayout(
    private val bottomContent: @Composable () -> Unit,
    private val content: @Composable (PaddingValues) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult = with(scope) {
        val layoutWidth = constraints.maxWidth
        // Zeroing the minimums lets children measure smaller than the parent's minimum, while the
        // max bounds still apply.
        val childrenContentConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val measuredBottomContentPlaceables = subcompose(
            slotId = FilterType.Bottom,
            content = bottomContent
        )
        val bottomContentPlaceables = measuredBottomContentPlaceables
            .map { measureable ->
                measureable.measure(childrenContentConstraints)
            }

        // This is null when the bottom slot emits nothing. The same value goes to InsetContent and
        // is used as the gap.
        val maxBottomItemHeight: Int? = bottomContentPlaceables.maxByOrNull { it.height }?.height

        val scrollableContent = InsetContent(
            scope,
            ArrayList(bottomContentPlaceables),
            maxBottomItemHeight,
            content as Function3<*, *, *, *>
        )
        val measuredScrollableContent = subcompose(
            slotId = FilterType.Main,
            content = scrollableContent as @Composable () -> Unit
        )
        val contentPlaceables = measuredScrollableContent
            .map { measureable ->
                measureable.measure(childrenContentConstraints)
            }
        // Only the main children set the height, so bottom heights are not added. For example,
        // main children of 300 and 500 give 500, and with no main children the height is 0.
        val layoutHeight = contentPlaceables.maxByOrNull { it.height }?.height ?: 0
        val bottomAlignedLayout = BottomAlignedLayout(
            topPlaceables = contentPlaceables,
            bottomPlaceables = bottomContentPlaceables,
            layoutHeight = layoutHeight,
            gap = maxBottomItemHeight
        )
        layout(
            width = layoutWidth,
            height = layoutHeight,
            placementBlock = bottomAlignedLayout
        )
    }
}
