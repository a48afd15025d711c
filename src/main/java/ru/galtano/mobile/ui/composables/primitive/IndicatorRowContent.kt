package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun LazyListScope.IndicatorRowContent(
    itemCount: Int,
    shape: Shape,
    spacing: Int,
    activeColor: Color,
    inactiveColor: Color,
    borderColor: Color,
    selectedIndex: MutableState<Int>
) {
    // This adds one item per index below itemCount, and a count of 0 adds none. Every item shares
    // the same selectedIndex state.
    items(itemCount) {
        PagerIndicatorItem(shape, spacing, activeColor, inactiveColor, borderColor, selectedIndex)
    }
}
