@file:JvmName("PagerIndicatorCalls")

package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors

/**
 * [PagerIndicator] under the argument order its restart lambda (PagerIndicatorRestart) replays: modifier and pager
 * state first, then page count and selected index; widths as plain dp floats, colours packed. [defaults] is the
 * call's defaults mask laid out over that order (bit 0 modifier ... bit 11 trackColor); a masked argument takes
 * PagerIndicator's own default (the same values as its parameter list). Java cannot name the mangled
 * PagerIndicator (PagerIndicator-ioS3l8c).
 */
@Composable
@JvmName("PagerIndicator")
fun pagerIndicatorInRestartOrder(
    modifier: Modifier?,
    pagerState: LazyListState?,
    pageCount: Int,
    selectedIndex: Int,
    indicatorShape: Shape?,
    indicatorWidth: Float,
    fixedWidth: Boolean,
    maxIndicators: Int?,
    spacing: Float,
    activeColor: Long,
    inactiveColor: Long,
    trackColor: Long,
    defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    val colors = LocalAppColors.current
    val defaultState = rememberLazyListState()
    PagerIndicator(
        pageCount = pageCount,
        currentPage = selectedIndex,
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        pagerState = if (given(1) && pagerState != null) pagerState else defaultState,
        indicatorShape = if (given(4) && indicatorShape != null) indicatorShape else RoundedCornerShape(4.dp),
        indicatorWidth = if (given(5)) indicatorWidth.dp else 20.dp,
        fixedWidth = if (given(6)) fixedWidth else false,
        maxVisibleCount = if (given(7)) maxIndicators else null,
        spacing = if (given(8)) spacing.dp else 4.dp,
        activeColor = if (given(9)) Color(activeColor.toULong()) else colors.indicatorActive,
        inactiveColor = if (given(10)) Color(inactiveColor.toULong()) else colors.indicatorInactive,
        trackColor = if (given(11)) Color(trackColor.toULong()) else colors.indicatorTrack,
    )
}
