package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.lazy.LazyListState

/**
 * Прокручивает список индикаторов к выбранной странице.
 */
internal suspend fun PagerIndicatorScrollEffect(
    pagerState: LazyListState,
    selectedPage: Int,
) {
    // Suspends until the scroll animation finishes, so it must run from a coroutine such as
    // LaunchedEffect.
    pagerState.animateScrollToItem(selectedPage)
}
