package app.myreviews

import androidx.compose.foundation.lazy.LazyListState

/**
 * It suspends, so it must be launched from a coroutine scope.
 */
suspend fun ReviewsFilterChipRowCoroutine(listState: LazyListState, index: Int) {

            listState.animateScrollToItem(index, 0)

    }
