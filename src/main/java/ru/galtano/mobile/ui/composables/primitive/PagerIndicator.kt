/*
 * Draws a row of page indicators whose count and width follow the measured row width.
 * onSizeChanged stores the width in containerWidth, and the first LaunchedEffect turns it into a
 * PagerIndicatorState held in layoutState. The LazyRow takes its start and end paddings from that
 * state, and IndicatorRowContent is handed the same state. A second effect scrolls pagerState
 * whenever currentPage changes.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors

/**
 * Полоска индикаторов страниц пейджера: столько отрезков, сколько помещается по ширине
 * (не больше maxVisibleCount и pageCount), список прокручивается к текущей странице.
 */
@Composable
fun PagerIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    pagerState: LazyListState = rememberLazyListState(),
    indicatorShape: Shape = RoundedCornerShape(4.dp),
    indicatorWidth: Dp = 20.dp,
    fixedWidth: Boolean = false,
    maxVisibleCount: Int? = null,
    spacing: Dp = 4.dp,
    activeColor: Color = LocalAppColors.current.indicatorActive,
    inactiveColor: Color = LocalAppColors.current.indicatorInactive,
    trackColor: Color = LocalAppColors.current.indicatorTrack,
) {
    // Pixels per dp, used to turn the measured pixel width into dp and back.
    val density = LocalDensity.current.density
    // Holds the measured width in pixels, 0 until the first layout; the effect below reruns
    // whenever it changes.
    val containerWidth = remember { mutableIntStateOf(0) }
    val layoutState = remember { mutableStateOf(PagerIndicatorState.EMPTY) }
    // Same computation as PagerIndicatorLayoutCoroutine: indicator count, width rounded down to whole
    // pixels, and the free space split into start/end paddings.
    LaunchedEffect(containerWidth.intValue, density, spacing, indicatorWidth, maxVisibleCount, pageCount, fixedWidth) {
        val widthDp = containerWidth.intValue / density
        // For example, 360 px at density 2 gives 180 dp, and with 20 dp indicators and 4 dp
        // spacing (180+4)/(20+4)=7.66 yields 7, which a pageCount of 5 then caps to 5.
        var count = ((widthDp + spacing.value) / (indicatorWidth.value + spacing.value)).toInt()
        if (maxVisibleCount != null && maxVisibleCount < count) count = maxVisibleCount
        if (pageCount < count) count = pageCount
        val totalSpacing = spacing.value * (count - 1)
        // Continuing the example, (180-16)/5=32.8 dp is 65.6 px, floored to 65 px, which is 32.5
        // dp. Snapping to whole pixels leaves the remainder to freeSpace: 180-16-162.5=1.5 dp.
        val itemWidth = ((if (!fixedWidth) (widthDp - totalSpacing) / count else indicatorWidth.value) * density).toInt() / density
        val freeSpace = widthDp - totalSpacing - count * itemWidth
        // Free space of -1 dp or more is kept; a larger shortfall falls back to EMPTY.
        layoutState.value = if (freeSpace >= -1f) {
            // Start and end get equal halves of the free space, so the indicators sit centred
            // (0.75 dp each in the example).
            val half = freeSpace / 2
            PagerIndicatorState(
                visibleIndicatorsCount = count,
                roundedIndicatorSize = itemWidth,
                addStartPadd = freeSpace - half,
                addEndPadd = half,
            )
        } else {
            PagerIndicatorState.EMPTY
        }
    }
    // Keyed on currentPage only, so a page change cancels any scroll still running and starts one
    // toward the new page.
    LaunchedEffect(currentPage) {
        PagerIndicatorScrollEffect(pagerState, currentPage)
    }
    // With user scrolling off, only the effect above moves the row.
    LazyRow(
        modifier = modifier.onSizeChanged { containerWidth.intValue = it.width },
        state = pagerState,
        contentPadding = PaddingValues(start = layoutState.value.addStartPadd.dp, end = layoutState.value.addEndPadd.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false,
    ) {
        // Pages after the current one take inactiveColor, the current one activeColor, passed ones trackColor.
        IndicatorRowContent(pageCount, indicatorShape, currentPage, inactiveColor, activeColor, trackColor, layoutState)
    }
}
