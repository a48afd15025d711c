/*
 * Draws one bar of a pager indicator. The bar's colour depends on where its page number falls
 * relative to the selected page, and its width comes from shared indicator state. An instance is
 * invoked like a function once per page.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal class PagerIndicatorItem(
    private val valueShape: Shape,
    private val selectedPage: Int,
    private val valuePastColor: Color,
    private val valueCurrentColor: Color,
    private val valueFutureColor: Color,
    private val _state: State<PagerIndicatorState>,
) {

    @Composable
    operator fun invoke(
        page: LazyItemScope,
        pageNumber: Int,
    ) {
        // Reading the State inside this composable subscribes it, so a change in the indicator
        // size recomposes the bar.
        val state by _state

        // With selectedPage 2, page 3 gets valuePastColor, page 2 gets valueCurrentColor and page
        // 1 gets valueFutureColor.
        val color: Color = when {
            pageNumber > selectedPage -> valuePastColor
            pageNumber == selectedPage -> valueCurrentColor
            else -> valueFutureColor
        }

        // roundedIndicatorSize is taken as dp for the width, and the bar fills the full height of
        // its row.
        Box(
            modifier = Modifier
                .fillMaxHeight(1f)
                .width(state.roundedIndicatorSize.dp)
                .clip(valueShape)
                .background(
                    color = color,
                    shape = valueShape
                )
        )
    }
}
