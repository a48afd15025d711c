package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

internal fun LazyListScope.IndicatorRowContent(
    itemCount: Int,
    shape: Shape,
    selectedPage: Int,
    activeColor: Color,
    inactiveColor: Color,
    borderColor: Color,
    indicatorState: State<PagerIndicatorState>
) {
    // This adds one item per index below itemCount, and a count of 0 adds none. Every item shares
    // the same indicatorState.
    items(itemCount) {
        PagerIndicatorItem(shape, selectedPage, activeColor, inactiveColor, borderColor, indicatorState)(this, it)
    }
}
